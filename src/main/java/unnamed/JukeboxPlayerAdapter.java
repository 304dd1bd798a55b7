/*
 * Passes queue-change callbacks on to the session's track collection and the player's events. A
 * position change moves the collection's current index. A UI position change posts the player as
 * next only while the shared JukeboxFingerprinting holds an identified track. A cleared queue
 * posts a sticky queue-list event with state 3.
 */
package unnamed;

import android.content.Context;

final class JukeboxPlayerAdapter extends QueueChangeObserver implements PlaybackController2 {
    private final PlayerEventPoster playerEvents;
    private final Player player;
    private final PlaybackSession helper;
    private final JukeboxFingerprinting fingerprinting;

    public JukeboxPlayerAdapter(Context context, TrackDatabase trackDatabase, PlayerEventPoster playerEvents,
                                Player player, PlaybackSession helper, JukeboxFingerprinting fingerprinting) {
        super(context, trackDatabase);
        this.playerEvents = playerEvents;
        this.player = player;
        this.helper = helper;
        this.fingerprinting = fingerprinting;
    }

    @Override
    public final void onPositionChanged(int position) {
        TrackCollection adapter = this.helper.getAdapter();
        adapter.setCurrentIndex(position);
    }

    @Override
    public final void onUiPositionChanged() {
        // Reposts only for identified live tracks. Plain queue playback produces no event here.
        if (fingerprinting.fingerprintedTrack != null) {
            this.player.getQueueAdapter().getCurrentIndex();
            this.playerEvents.postNext(this.player);
        }
    }

    @Override
    public final void onQueueCleared() {
        PlayerEventPoster events = this.playerEvents;
        QueueListEvent event = QueueListEvent.ofState(3);

        events.postSticky(this.player, event);
    }

    @Override
    public final void notifyListeners() {
        // No-op
    }
}
