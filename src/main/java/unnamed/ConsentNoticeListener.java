/*
 * Adds a callback for accepting the notice to the consent switch listener.
 */
package unnamed;

public interface ConsentNoticeListener extends ConsentSwitchItem.ConsentSwitchListener {
    void onNoticeAccepted();
}
