/*
 * Wraps another progress listener and forwards detailed position updates only while the connection
 * check passes.
 */
package unnamed;

public final class GatedProgressListener implements ProgressListener {


    private ConnectionChecker gate;
    private ProgressListener delegate;

    public GatedProgressListener(ConnectionChecker gate, ProgressListener delegate) {
        this.gate = gate;
        this.delegate = delegate;
    }

    @Override
    public void onPositionDetailed(int position, boolean stillOnOldTrack) {
        if (gate.isConnected()) {
            delegate.onPositionDetailed(position, stillOnOldTrack);
        }
    }

    @Override
    public void onPosition(int positionInTrackMs) {
        // Plain position updates bypass the gate and always reach the delegate.
        delegate.onPosition(positionInTrackMs);
    }
}
