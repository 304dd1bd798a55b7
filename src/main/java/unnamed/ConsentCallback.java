/*
 * Declares the two consent outcomes, accept and refuse, as separate callbacks.
 */
package unnamed;

public interface ConsentCallback {
    void onAccept();

    void onRefuse();
}
