/*
 * Receives player position reports, with detailed ones flagged for bad connections.
 */
package unnamed;

public interface ProgressListener {

    void onPosition(int position);

    void onPositionDetailed(int position, boolean isBadConnection);
}
