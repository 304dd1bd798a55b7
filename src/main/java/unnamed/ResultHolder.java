/*
 * Holds one TrackContainerId given to its constructor.
 */
package unnamed;

public final class ResultHolder {
    private final TrackContainerId result;

    public ResultHolder(TrackContainerId result) {
        this.result = result;
    }
}
