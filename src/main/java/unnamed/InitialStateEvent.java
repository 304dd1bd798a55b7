/*
 * Event whose state its only constructor fixes at 1.
 */
package unnamed;

public final class InitialStateEvent {
    private final int state;

    public InitialStateEvent() {
        this.state = 1;
    }
}
