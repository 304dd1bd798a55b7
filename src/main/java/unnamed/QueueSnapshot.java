/*
 * Snapshot of a playable source with version fixed at 1; fromSource is the only way to create one.
 */
package unnamed;

/**
 * Queue snapshot.
 */
public final class QueueSnapshot {
    public final int version = 1;
    public PlayableContext source;

    private QueueSnapshot() {
    }

    public static QueueSnapshot fromSource(PlayableContext source) {
        QueueSnapshot snapshot = new QueueSnapshot();
        snapshot.source = source;
        return snapshot;
    }
}
