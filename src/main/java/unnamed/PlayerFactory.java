/*
 * Builds players that all share the context, track queue, progress listener, config, event
 * handler, head checker and error logger given to the factory; only the player id differs between
 * them. Because every player registers on the same queue, each one filters queue events down to
 * the track it is currently playing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Creates {@link JukeboxPlayer} instances as {@link TrackPlayer}s.
 */
public final class PlayerFactory implements PlayerFactory2{

    private final   Context                   context;
    private final   TrackQueue playlist;
    private final   ProgressListener          positionListener;
    private final   JukeboxConfig             config;
    private final   SourceFactory              sourceFactory;
    private final   SinkFactory                sinkFactory;
    private final   HandlerThreadFactory       threadFactory;
    private final   HandlerFactory             handlerFactory;
    private final   Handler                   handler;
    private final   FileHeadChecker     urlResolver;
    private final   DefaultErrorLogger requestFactory;

  /** Instantiates a new player factory.
     *
     * @param context the context
     * @param queue the queue
     * @param listener the listener
     * @param config the config
     * @param sourceFactory the source factory
     * @param sinkFactory the sink factory
     * @param threadFactory the thread factory
     * @param handlerFactory the handler factory
     * @param handler the handler
     * @param headChecker the head checker
     */
    public PlayerFactory(   Context context,
                   TrackQueue queue,
                   ProgressListener listener,
                   JukeboxConfig config,
                   SourceFactory sourceFactory,
                   SinkFactory sinkFactory,
                   HandlerThreadFactory threadFactory,
                   HandlerFactory handlerFactory,
                   Handler handler,
                   FileHeadChecker headChecker) {
      // The public constructor supplies a new DefaultErrorLogger, so each factory has its own
      // logger, shared by all of its players.
      this(context,
           queue,
           listener,
           config,
           sourceFactory,
           sinkFactory,
           threadFactory,
           handlerFactory,
           handler,
           headChecker,
           new DefaultErrorLogger());
    }

    /**
     * Stores the dependencies exactly as given; nothing is checked for null here, so a missing
     * dependency only fails once a player uses it.
     */
    private PlayerFactory( Context context,
                   TrackQueue queue,
                   ProgressListener listener,
                   JukeboxConfig config,
                   SourceFactory sourceFactory,
                   SinkFactory sinkFactory,
                   HandlerThreadFactory threadFactory,
                   HandlerFactory handlerFactory,
                   Handler handler,
                   FileHeadChecker headChecker,
                   DefaultErrorLogger requestFactory) {
        this.context            = context;
        this.playlist           = queue;
        this.positionListener   = listener;
        this.config             = config;
        this.sourceFactory      = sourceFactory;
        this.sinkFactory        = sinkFactory;
        this.threadFactory      = threadFactory;
        this.handlerFactory     = handlerFactory;
        this.handler            = handler;
        this.urlResolver        = headChecker;
        this.requestFactory     = requestFactory;
    }

    /**
     * Each call starts a new playback thread inside the JukeboxPlayer constructor and adds a
     * listener to the shared queue, so callers should release players they no longer need. The id
     * appears only in the player's log tag.
     */
    @Override
    public final TrackPlayer createPlayer(int playerId) {

      return new JukeboxPlayer(context,
                               playlist,
                               playerId,
                               positionListener,
                               config,
                               handler,
                               urlResolver,
                               requestFactory);
    }
}
