package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The player factory of the legacy set-up (JukeboxService without the EXOPLAYER_2 flag): the same
 * track players as PlayerFactory, with no handler of the caller's, so their events are delivered
 * on the main looper.
 */
public final class LegacyTrackPlayer implements PlayerFactory2 {
    private final PlayerFactory factory;

    public LegacyTrackPlayer(Context context, TrackQueue queue, ProgressListener listener,
                             JukeboxConfig config, SourceFactory sourceFactory, SinkFactory sinkFactory,
                             HandlerFactory handlerFactory, HandlerThreadFactory threadFactory,
                             FileHeadChecker headChecker) {
        this.factory = new PlayerFactory(context, queue, listener, config, sourceFactory, sinkFactory,
                threadFactory, handlerFactory, new Handler(Looper.getMainLooper()), headChecker);
    }

    @Override
    public TrackPlayer createPlayer(int playerId) {
        return factory.createPlayer(playerId);
    }
}
