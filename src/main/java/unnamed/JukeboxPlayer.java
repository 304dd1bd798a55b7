/*
 * Plays one track at a time through an ExoPlayer with a single audio renderer. prepare either
 * reuses the loaded track or resolves a URL: a direct URL, a source id loaded through the queue,
 * or a HEAD lookup. Tracks that need fetching are requested from the TrackQueue and loaded later,
 * when QueueTrackListener receives progress or ready events. loadTrack builds a media source
 * backed by CachingDataSource, seeks, and starts playback if play was pending. Both ExoPlayer
 * callbacks and public commands go through setState, which reports position to the
 * ProgressListener and posts state changes to the StateChangeListener on the player's own thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.garlemex.core.legacy.cache.download.network.FileHeadRequestError;
import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Random;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

/**
 * Track player built on the ExoPlayer library.
 * <p/>
 * Player states: 0 DEFAULT, 1 FETCHING, 2 BUFFERING, 3 PREPARING, 4 PLAYING, 5 PAUSED,
 * 6 STOPPED, 7 ERROR, 8 TRANSIENT, 9 RELEASED (see {@link #stateName(int)}).
 */
public class JukeboxPlayer implements TrackPlayer {

    private static final String TAG             = JukeboxPlayer.class.getSimpleName();
    /**
     * Share of errors sent to LogReporter. nextDouble is uniform in [0, 1), so about 5% pass the
     * <= 0.05 test.
     */
    private static final double MODULO_SAMPLE   = 0.05;

    private final   Random    random   = new Random();
    /**
     * Set by audioListener to the renderer's audio session id; getBufferedPosition returns it, and
     * the ProgressListener calls receive it.
     */
    private int             position;
    /**
     * Set by isPlaying when it halts a player that was set to play; the next ready callback
     * without playWhenReady then gives STOPPED rather than PAUSED.
     */
    private boolean         resumeAfterTransient;
    /**
     * Play request kept while the track is fetched or loading; loadTrack starts playback through
     * pause() when it is true, and isPlaying clears it.
     */
    private boolean         pendingPlay;
    private Track4         currentTrack;
    /**
     * URL last passed to prepareSource; loadTrack ignores a repeat of it, and prepare clears it so
     * a new track always reloads.
     */
    private String          currentUrl;
    private int             retryCount;
    /**
     * Offset in ms that loadTrack seeks to once the source is prepared.
     */
    private int             seekPosition;
    private int             state;
    private boolean         playRequested;

    /**
     * No-op listeners let callbacks fire before the setters are called.
     */
    private StateChangeListener eventListener   = new NoOpTransitionListener();
    private TrackEventListener  listener        = new NoOpPlayerEventListener();

    private float volume = 1f;

    private final Context                   context;
    private final ProgressListener          positionListener;
    private final TrackQueue playlist;
    private final JukeboxConfig             config;
    private final Handler                   eventHandler;
    private final FileHeadChecker           urlResolver;
    private final DefaultErrorLogger        requestFactory;
    private final TrackListener  trackListener;
    private final HandlerThread             playbackThread;
    private final Handler                   mainHandler;
    private final AudioRendererWrapper      audioRenderer;
    private final ExoPlayer exoPlayer;
    private final String                    jukeboxId;
    private final String                    tag;

    JukeboxPlayer(Context context, TrackQueue playlist, int id,
                  ProgressListener positionListener, JukeboxConfig config,
                  Handler eventHandler, FileHeadChecker urlResolver,
                  DefaultErrorLogger requestFactory) {
        this.context            = context;
        this.positionListener   = positionListener;
        this.playlist           = playlist;
        this.config             = config;
        this.eventHandler       = eventHandler;
        this.urlResolver        = urlResolver;
        this.requestFactory     = requestFactory;

        // Queue events reach QueueTrackListener through a HandlerTrackListener built on
        // eventHandler; release removes this same instance from the queue.
        trackListener = new HandlerTrackListener(this.eventHandler, new QueueTrackListener());

        this.playlist.addListener(trackListener);

        playbackThread  = HandlerThreadFactory.newHandlerThread("AcmePlayer");

        playbackThread.start();

        // mainHandler runs on the started playback thread; renderer callbacks and state-change
        // notifications are posted there.
        mainHandler = HandlerFactory.newHandler(LooperUtils.awaitLooper(playbackThread));

        MediaCodecSelector codecSelector = MediaCodecSelector.DEFAULT;

        // Field initializers run before the constructor body, so audioListener and exoListener
        // below are already set when they are passed on here.
        audioRenderer   = new AudioRendererWrapper(context, codecSelector, mainHandler, audioListener);
        Renderer[] renderers = new Renderer[] {audioRenderer};

        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();

        // ExoPlayer's Util.getLooper gives the calling thread's looper, or the main looper if
        // there is none; the player delivers its listener calls there.
        Looper looper = Util.getLooper();
        BandwidthMeter bandwidthMeter = ExoPlayerFactory.getDefaultBandwidthMeter();

        exoPlayer = new ExoPlayerImpl(renderers, trackSelector, loadControl, bandwidthMeter, Clock.DEFAULT, looper);
        exoPlayer.addListener(exoListener);

        // User-agent string used by the HTTP source of each RoutingDataSource.
        jukeboxId = Util.getUserAgent(this.context, "AcmeJukebox");
        state = 0;

        resumeAfterTransient   = false;
        retryCount             = 3;
        // Example: id 2 gives the tag "JukeboxPlayer[2]".
        tag = TAG + "[" + id + "]";
    }

    
    @Override
    public final void setStateListener(StateChangeListener listener) {
        eventListener = listener;
    }

    
    @Override
    public final void setEventListener(TrackEventListener listener) {
        this.listener = listener;
    }

    
    /**
     * Loads a track or reuses the one already loaded. A new track moves to PREPARING with playback
     * held. If it must be fetched, it waits in FETCHING for QueueTrackListener; otherwise its URL
     * is resolved here and loadTrack runs at once. retry replaces retryCount in every case.
     */
    @Override
    public final void prepare(Track4 track, int position, boolean playAfterPrepare, int retry) {
        Object[] objects = new Object[] {
                track, playAfterPrepare
        };

        retryCount = retry;

        // Same track with a loaded URL: only position and play intent change. Example: from
        // PLAYING with playAfterPrepare true, seekTo2 moves to TRANSIENT, so isReady is false and
        // pause() runs.
        if (track.equals(currentTrack) && currentUrl != null) {
            Object[] values = {
                    stateName(state)
            };
            if (playAfterPrepare) {
                seekTo2(position);

                if (!isReady()) {
                    pause();
                }

            } else {
                // Without play, ExoPlayer is told not to play unless the state is already PLAYING.
                if (!isReady()) {
                    exoPlayer.setPlayWhenReady(false);
                }
            }

            return;
        }

        Object[] loadTrack = {
                track, playAfterPrepare
        };

        setState(3); // PREPARING

        // Kept so the previous track's queue request can be cancelled.
        Track4 currentTrackBak = currentTrack;
        this.currentTrack  = track;
        // Cleared so loadTrack acts even if the new track resolves to the old URL.
        currentUrl         = null;

        seekPosition = position;
        pendingPlay  = playAfterPrepare;

        exoPlayer.setPlayWhenReady(false);

        if (currentTrack.needsFetch()) {
            setState(1); // FETCHING

            // The queue is asked again only when the track really changed; repeated prepare calls
            // for a track being fetched leave its request running.
            if (!currentTrack.equals(currentTrackBak)) {
                playlist.cancel(currentTrackBak);
                playlist.request(currentTrack);
            }
            return;
        }

        playlist.cancel(currentTrackBak);

        // -1 means an unknown length; CachingDataSource then passes data through without caching.
        long        length       = -1;
        String      url          = null;

        if (currentTrack.hasDirectUrl()) {
            url = currentTrack.getUrl();

        } else if (currentTrack.hasSourceId()) {
            // The track is loaded through the queue and its source id is used as the URL; an
            // IllegalStateException leaves url null, which is reported below.
            try {
                playlist.load(currentTrack);
                url = currentTrack.getSourceId();

            } catch (final IllegalStateException e) {

            }

        } else {
            // Otherwise a HEAD lookup supplies the final URL and length; if it fails, the track
            // URL is used with an unknown length.
            try {
                final FileHeadChecker.HeadResult jobResult = urlResolver.fetchHeadMetadata(currentTrack.getUrl(), FileHeadChecker.DEFAULT_USER_AGENT);

                url     = jobResult.url;
                length  = jobResult.length;

            } catch (final FileHeadRequestError e) {

                url = currentTrack.getUrl();
                length = -1;

            }
        }

        if (url != null) {
            // No cache writer on this route; only queue events supply one.
            loadTrack(url, null, length, retryCount);

        } else {
            reportError(new IllegalStateException("The track: [ " + track + " ] url was Null and it should not be"));
        }
    }

    
    /**
     * Sets TRANSIENT and tells ExoPlayer to play when ready, so the next ready callback reports
     * PLAYING. Clearing resumeAfterTransient makes a later ready callback without play give
     * PAUSED, not STOPPED.
     */
    @Override
    public final void pause() {
        setState(8); // TRANSIENT
        resumeAfterTransient = false;
        playRequested        = true;
        exoPlayer.setPlayWhenReady(true);
    }

    
    @Override
    public final void start() {
        // While FETCHING nothing is loaded yet, so the request waits in pendingPlay for loadTrack;
        // in any other state pause() starts playback now.
        if (state == 1) { // FETCHING
            Object[] values = {
                    stateName(state)
            };

            pendingPlay = true;

        } else {

            Object[] values = {
                    stateName(state)
            };

            pause();
        }
    }

    
    @Override
    public final void play() {
        // Unless the state is already PAUSED, moves to TRANSIENT and tells ExoPlayer not to play;
        // with resumeAfterTransient cleared, the ready callback then gives PAUSED.
        if (state != 5) { // PAUSED
            setState(8); // TRANSIENT
            resumeAfterTransient = false;
            exoPlayer.setPlayWhenReady(false);
        }
    }

    
    /**
     * Rewinds to 0 and halts playback, returning whether ExoPlayer had been set to play. In that
     * case the state goes to TRANSIENT with resumeAfterTransient set, so the next ready callback
     * reports STOPPED. In STOPPED it returns false without seeking. pendingPlay, cleared at the
     * top, is what ExoPlayer is finally given.
     */
    @Override
    public final boolean isPlaying() {
        boolean result = false;

        pendingPlay = false;

        if (state == 6) { // STOPPED
            result = false;

        } else {
            final int   position = getCurrentPosition();
            final boolean isPlaying = exoPlayer.getPlayWhenReady();
            Object[]    values = {String.valueOf(position), String.valueOf(isPlaying)};

            if (position != 0)
                seekTo2(0);

            if (isPlaying) {
                setState(8); // TRANSIENT
                resumeAfterTransient = true;
                result = true;

            } else {
                result = false;
            }
        }

        exoPlayer.setPlayWhenReady(pendingPlay);

        return result;
    }

    
    @Override
    public final void reset() {
        playlist.cancel(currentTrack);

        // Halts through isPlaying only when the state is not STOPPED or PAUSED; the queue request
        // is cancelled either way and the track is forgotten.
        if (state != 6 && state != 5) // neither STOPPED nor PAUSED
            isPlaying();

        currentTrack = null;
    }

    
    @Override
    public final void release() {
        // Releases ExoPlayer unless the state is RELEASED, then quits the playback thread;
        // HandlerThread.quit drops messages still queued on it, including pending state
        // notifications.
        if (state != 9) // RELEASED
            exoPlayer.release();

        if (playbackThread.isAlive())
            playbackThread.quit();

        playlist.removeListener(trackListener);
    }

    
    @Override
    public final void seekTo(int position) {
        Object[]    values = {String.valueOf(position)};

        seekTo2(position);
    }

    
    @Override
    public final void setVolume(float volume) {
        this.volume = volume;

        PlayerMessage message = exoPlayer.createMessage(audioRenderer);

        Assertions.checkState(!message.isSent);
        message.type = 2;

        Float obj = this.volume;
        Assertions.checkState(!message.isSent);
        message.payload = obj;

        Assertions.checkState(!message.isSent);

        if (message.positionMs == -9223372036854775807L)
            Assertions.checkArgument(message.deleteAfterDelivery);

        message.isSent = true;
        message.sender.sendMessage(message);
    }

    
    @Override
    public final Track4 getCurrentItem() {
        return currentTrack;
    }

    
    @Override
    public final int getBufferedPosition() {
        return position;
    }

    
    @Override
    public final int getCurrentPosition() {
        return  (int) exoPlayer.getCurrentPosition();
    }

    
    @Override
    public final int getDuration() {
        // ExoPlayer reports an unknown duration as C.TIME_UNSET, which becomes 0 here; the int
        // cast keeps milliseconds exact only up to Integer.MAX_VALUE.
        long temp = exoPlayer.getDuration();
        if (temp == -9223372036854775807L) {
            temp = 0;
        }
        return (int) temp;
    }

    
    @Override
    public final boolean isReady() {
        return state == 4; // PLAYING
    }

    // ExoPlayer listener

    private final com.google.android.exoplayer2.Player.EventListener exoListener = new com.google.android.exoplayer2.Player.EventListener() {

        private int lastState = 1; // Player.STATE_IDLE

        @Override
        public void onLoadingChanged(boolean isLoading) {
            String      tag     = JukeboxPlayer.this.tag;
            Object[]    values  = { isLoading };
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int exoState) {
            String      tag     = JukeboxPlayer.this.tag;
            Object[]    values  = null;
            String      exoStateName;

            switch (exoState) {
                case 4:
                    exoStateName = "Exo.Ended";
                    break;
                case 3:
                    exoStateName = "Exo.Ready";
                    break;
                case 2:
                    exoStateName = "Exo.Buffering";
                    break;
                case 1:
                    exoStateName = "Exo.Idle";
                    break;
                default:
                    exoStateName = "Exo.Unknown:" + String.valueOf(exoState);
            }

            values  = new Object[] { playWhenReady, exoStateName };

            lastState = exoState;

            // ExoPlayer states map as follows: idle changes nothing, buffering gives BUFFERING,
            // ready gives PLAYING, STOPPED or PAUSED, and ended may give STOPPED.
            switch (exoState) {
                case 1: // idle
                    break;

                case 2: // buffering
                    setState(2); // BUFFERING
                    break;

                case 3: { // ready
                    String tag1 = JukeboxPlayer.this.tag;
                    Object[] values1 = { exoPlayer.getCurrentPosition() };

                    // Example: ready without playWhenReady after isPlaying set
                    // resumeAfterTransient gives STOPPED; after play() it gives PAUSED.
                    if (playWhenReady) {
                        setState(4); // PLAYING
                    } else if (resumeAfterTransient) {
                        setState(6); // STOPPED
                    } else {
                        setState(5); // PAUSED
                    }
                    break;
                }

                case 4: { // ended
                    // An end counts only from DEFAULT, PLAYING, PAUSED, ERROR or RELEASED, and
                    // only with a positive duration. Ends reached while seeking, loading or
                    // already stopped are ignored.
                    boolean stateTransient = state == 6 ||
                            state == 1 ||
                            state == 8 ||
                            state == 2 ||
                            state == 3;

                    boolean duration = getDuration() > 0;

                    if (!stateTransient && duration) {
                        String tag1 = JukeboxPlayer.this.tag;

                        final Track4 track = currentTrack;
                        if (track != null)
                            listener.onTrackPrepared(track);

                        setState(6); // STOPPED

                        return;
                    }
                    break;
                }
            }
        }

        
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // A null error is ignored; otherwise the state becomes ERROR before the error is
            // reported.
            if (error == null)
                return;

            String      tag = JukeboxPlayer.this.tag;
            Object[]    values = { error.toString() };

            setState(7); // ERROR

            reportError(error);
        }
    };

    // Audio renderer listener

    private final AudioRendererWrapper.AudioSinkErrorListener audioListener = new AudioRendererWrapper.AudioSinkErrorListener() {

        // Runs on mainHandler's thread through AudioRendererWrapper. The session id is stored in
        // position and, only while ExoPlayer is set to play a current track, sent to the
        // ProgressListener with the track's unavailability flag.
        @Override
        public void onAudioSessionId(int audioSessionId) {
            String      tag         = JukeboxPlayer.this.tag;
            Object[]    values      = { audioSessionId };

            position = audioSessionId;

            if (exoPlayer.getPlayWhenReady() && currentTrack != null) {
                final Track4 track = currentTrack;

                positionListener.
                    onPositionDetailed(position,
                                       isTrackUnavailable(track));
            }
        }

    };

    // Track queue listener

    final class QueueTrackListener implements
        TrackListener {

        /**
         * Events for any track other than the current one are ignored. The queue's volume goes to
         * the event listener, then loadTrack runs with the queue's cache writer. Because loadTrack
         * skips a repeated URL, later progress events for the same URL only update the volume.
         */
        @Override
        public final void onTrackProgress(Track4 track, String url,
                                         CacheWriter sink, long maxBytes, float volume) {
            if (track.equals(currentTrack)) {
                String      tag         = JukeboxPlayer.this.tag;
                Object[]    eventValues = { track, url, maxBytes, volume };

                final Track4 currentTrack = JukeboxPlayer.this.currentTrack;

                assert currentTrack != null;

                JukeboxPlayer.this.listener.onVolumeChanged(currentTrack, volume);

                loadTrack(url, sink, maxBytes, retryCount);
            }
        }

        /**
         * Same as progress but with volume 1; if a progress event already loaded this URL,
         * loadTrack does nothing.
         */
        @Override
        public final void onTrackReady(Track4 track, String url,
                                           CacheWriter sink, long size) {
            if (track.equals(currentTrack)) {
                String      tag         = JukeboxPlayer.this.tag;
                Object[]    eventValues = { track, url, size };

                final Track4 currentTrack = JukeboxPlayer.this.currentTrack;

                assert currentTrack != null;

                JukeboxPlayer.this.listener.onVolumeChanged(currentTrack, 1f);

                loadTrack(url, sink, size, retryCount);
            }
        }

        /**
         * Failures and cancellations are reported only for the current track, and only while
         * ExoPlayer is not set to play.
         */
        @Override
        public final void onTrackFailed(Track4 track, Exception e) {
            if (track.equals(currentTrack) && !exoPlayer.getPlayWhenReady()) {
                String tag = TAG;
                Object[] eventValues = {track};

                reportError(e);
            }
        }

        @Override
        public final void onTrackCancelled(Track4 track, Exception e) {
            if (track.equals(currentTrack) && !exoPlayer.getPlayWhenReady()) {
                String tag = TAG;
                Object[] eventValues = {track};

                reportError(e);
            }
        }

    }

    /**
     * Forwards the given value to onPositionChanged; loadTrack passes the duration. The assert
     * checks only when assertions are enabled.
     */
    private void notifyProgress(int duration) {
        Track4 currentTrack = this.currentTrack;
        assert currentTrack != null;

        listener.onPositionChanged(currentTrack, duration);
    }

    /**
     * Errors with no current track are dropped before logging or notification.
     */
    private void reportError(Exception e) {
        Track4 track = currentTrack;
        if (track == null)
            return;

        logErrorSampled(e);

        listener.onError(track, e);
    }

    private void logErrorSampled(Exception e) {
        // Example: a sample of 0.03 is reported; 0.4 is not.
        double sample   = random.nextDouble();

        if (sample <= MODULO_SAMPLE)
            LogReporter.report(e);
    }

    private void loadTrack(String trackId, CacheWriter sink, long maxBytes, int retryCount) {
        // A repeat of the loaded URL is ignored, so several queue events for one URL prepare the
        // source once.
        if (TextUtils.equals(trackId, currentUrl))
            return;

        Object[]    eventValues = { trackId };

        currentUrl = trackId;

        // prepareSource must come before seekTo2: it replaces PREPARING with TRANSIENT, and
        // seekTo2 does not seek while the state is PREPARING.
        prepareSource(currentUrl, maxBytes, sink, retryCount);
        seekTo2(seekPosition);

        if (pendingPlay) {
            // A pending play starts here through pause(), and the duration is reported;
            // pendingPlay stays set until isPlaying clears it.
            pause();

            notifyProgress(getDuration());
        }
    }

    /**
     * Each call creates one CachingDataSource, and every RoutingDataSource the factory creates
     * wraps that same instance, so they share its buffer and positions. An exception while
     * building or preparing the source is reported and leaves the state at TRANSIENT.
     */
    private void prepareSource(String url, long size, CacheWriter sink, int retry) {
        Object[]    eventValues = {url, size, sink};

        retryCount = retry;

        setState(8); // TRANSIENT

        final long      dataSize         = size;
        final CacheWriter dataBlockWriter  = sink;

        StreamDataSource cachingSource = new CachingDataSource( dataSize, dataBlockWriter, new SystemClock2());

        try {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            DataSource.Factory route = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return new RoutingDataSource(jukeboxId, cachingSource);
                }
            };

            ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(route).setExtractorsFactory(extractorsFactory);
            Uri           uri    = Uri.parse(url);
            ExtractorMediaSource source = factory.createMediaSource(uri);

            exoPlayer.prepare(source);
            // Reapplies the stored volume to the renderer after the new source is prepared.
            setVolume(volume);

        } catch (final Exception e) {
            Object[]    eventValues1 = { e.getMessage() };

            reportError(e);
        }
    }

    /**
     * Clamps to [0, duration]. Example with a 180000 ms duration: -50 gives 0 and 200000 gives
     * 180000. With an unknown duration the seek goes to 0. In PREPARING it returns without
     * seeking; otherwise it moves to TRANSIENT first.
     */
    private void seekTo2(int position) {
        long        durationPosition  = exoPlayer.getDuration();
        long        seekPosition    = 0;

        if (durationPosition != -9223372036854775807L) {
            seekPosition = Math.max(0, position);
            seekPosition = Math.min(seekPosition, durationPosition);
        }

        if (state == 3) { // PREPARING
            return;
        }

        final Object[]  data = { String.valueOf(seekPosition) };

        setState(8); // TRANSIENT

        exoPlayer.seekTo(seekPosition);
    }

    /**
     * Does nothing when the state is unchanged. handleStateChange runs at once on the caller's
     * thread, while the listener is told on mainHandler's thread. That task reads currentTrack and
     * the duration when it runs, so they may belong to a later track; a null track skips the call.
     */
    private void setState(final int state) {
        final Object[]  data  = { stateName(state) };
        final int       oldState = this.state;

        if (state != oldState){
            this.state = state;

            handleStateChange(state);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Track4 track = currentTrack;
                    if (track != null)
                        eventListener.onStateChanged(oldState, state, track, getDuration());
                }
            });
        }
    }

    /**
     * Entering PLAYING with a track sends a detailed position report; entering STOPPED, PAUSED or
     * ERROR sends a plain one.
     */
    private void handleStateChange(int state) {
        final Track4 track = currentTrack;
        if (isReady() && track != null) {
            setPlayWhenReady(true);
            return;
        }

        if (isTerminalState(state)) {
            setPlayWhenReady(false);
        }
    }

    /**
     * Reports only to the ProgressListener; ExoPlayer is not called. With no current track nothing
     * is sent.
     */
    @Override
    public final void setPlayWhenReady(boolean playReady) {
        Track4 track = currentTrack;
        if (track == null) {
            return;
        }

        if (playReady) {
            positionListener.
                onPositionDetailed(position,
                                   isTrackUnavailable(track));
        } else {
            positionListener.onPosition(position);
        }
    }

    /**
     * A track counts as unavailable when it is null, or when it is neither available offline nor
     * streamable.
     */
    private static boolean isTrackUnavailable(Track4 track) {
        return track == null || !(track.isAvailableOffline() || track.isStreamable());
    }

    private static boolean isTerminalState(int state) {
        return state == 6   ||
                state == 5    ||
                state == 7;
    }

    /**
     * Values outside 0 to 9 give "???".
     */
    public static String stateName(int state) {
        switch(state) {
            case 0:
                return "DEFAULT";
            case 1:
                return "FETCHING";
            case 2:
                return "BUFFERING";
            case 3:
                return "PREPARING";
            case 4:
                return "PLAYING";
            case 5:
                return "PAUSED";
            case 6:
                return "STOPPED";
            case 7:
                return "ERROR";
            case 8:
                return "TRANSIENT";
            case 9:
                return "RELEASED";
            default:
                return "???";
        }
    }

    /**
     * Default listener that ignores every callback.
     */
    static final class NoOpTransitionListener implements StateChangeListener {

        @Override
        public void onStateChanged(int prev, int state, Track4 track, int duration) {}
    }

    static final class NoOpPlayerEventListener implements TrackEventListener {

        @Override
        public void onTrackPrepared(Track4 track) {
            //DO NOTHING
        }

        @Override
        public void onPositionChanged(Track4 track, int position) {
            //DO NOTHING
        }

        @Override
        public void onError(Track4 track, Exception e) {
            //DO NOTHING
        }

        @Override
        public void onVolumeChanged(Track4 track, float volume) {
            //DO NOTHING
        }

    }

}
