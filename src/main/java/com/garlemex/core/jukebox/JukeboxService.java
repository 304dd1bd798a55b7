/*
 * Runs as an Android bound service that owns the audio player, the playback queue, the media
 * session, the notification and the home-screen widget, and relays playback events to bound
 * clients as Messenger messages. onCreate wires everything around a worker HandlerThread whose
 * JukeboxMessageHandler both receives client messages and runs the posted state, metadata and
 * transport work. The listener objects take events from the player and queue, store them in
 * mediaTime, duration and playerState, and fan them out through sendToClients, the media session
 * state controller and music broadcasts. The playback controller is built lazily by
 * getPlaybackController and torn down by onStopped, so the next call builds a fresh player.
 * onDestroy undoes the registrations made in onCreate.
 */
package com.garlemex.core.jukebox;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.Glide;
import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.AlbumMessage;
import unnamed.AppRequestBuilder;
import unnamed.AppRequestManager;
import unnamed.AppRequestOptions;
import unnamed.ArtworkExtractor;
import unnamed.AudioEffects;
import unnamed.AudioFocusHandler;
import unnamed.AudioQueueProvider;
import unnamed.AudioQueueUris;
import unnamed.BecomingNoisyReceiver;
import unnamed.BitmapLoader;
import unnamed.ChannelPolicy;
import unnamed.CoverBitmapLoader;
import unnamed.DbBackgroundExecutor;
import unnamed.DefaultHttpRequestFactory;
import unnamed.DirectPlaybackController;
import unnamed.DownloadCallback;
import unnamed.Duration;
import unnamed.DurationFormat;
import unnamed.EqualizerPreferences;
import unnamed.Exo2RendererFactory;
import unnamed.Exo2SourceFactory;
import unnamed.PlayerFactory;
import unnamed.FileHeadChecker;
import unnamed.FlagRegistry;
import unnamed.GatedProgressListener;
import unnamed.HandlerFactory;
import unnamed.HandlerThreadFactory;
import unnamed.IdentifiedMessage;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.JukeboxMessageHandler;
import unnamed.JukeboxQueueManager;
import unnamed.JukeboxWidgetProvider;
import unnamed.LazyValue;
import unnamed.LegacyRendererFactory;
import unnamed.LegacySourceFactory;
import unnamed.LegacyTrackPlayer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LogReporter;
import unnamed.MediaSessionCallback;
import unnamed.MediaSessionProvider;
import unnamed.MediaSessionUpdater;
import unnamed.MediaWidgetPresenter;
import unnamed.MessageFactory;
import unnamed.NotificationConfig;
import unnamed.NotificationContract;
import unnamed.NotificationController;
import androidx.core.util.Pair;
import unnamed.PlainMessage;
import unnamed.PlayableContext;
import unnamed.PlayableSource;
import unnamed.PlaybackControls;
import unnamed.PlaybackController;
import unnamed.PlaybackFlags;
import unnamed.PlaybackHelper;
import unnamed.PlaybackListener;
import unnamed.PlaybackManager;
import unnamed.PlaybackQueue;
import unnamed.PlaybackStateController;
import unnamed.PlaybackStateHolder;
import unnamed.PlayerBroadcaster;
import unnamed.SessionInfo;
import unnamed.QueueManager;
import unnamed.PlayerSetup;
import unnamed.PlayerStateNames;
import unnamed.QueueChangeObserver;
import unnamed.QueueTracksDao;
import unnamed.QueueContentValues;
import unnamed.QueuedPlaybackController;
import unnamed.RemoteMessage;
import unnamed.RemoteMessageHolder;
import unnamed.ResourceProvider;
import unnamed.SeededMessage;
import unnamed.ShortMessage;
import unnamed.SinkFactory;
import unnamed.SleepTimer;
import unnamed.TrackPlaybackManager;
import unnamed.TimestampWindowPolicy;
import unnamed.Track4;
import unnamed.TrackChangeInfo;
import unnamed.TrackContainerId;
import unnamed.Track3;
import unnamed.TrackMessage;
import unnamed.PlayerFactory2;
import unnamed.TrackSourceHolder;
import unnamed.TrackUpdateListener;
import unnamed.TransitionListener;
import unnamed.TransitionOptions;
import unnamed.TransportHandler;
import unnamed.VersionChecker;
import unnamed.WidgetConfigFactory;
import unnamed.WidgetContract;

/**
 * Acts as the controller behind the media session callback, the PlaybackHelper error callbacks and
 * the transport handler, so those helpers call back into the methods below.
 */
public class JukeboxService extends Service implements MediaSessionCallback.Controller, PlaybackHelper.PlaybackCallbacks, TransportHandler.Callbacks {
    static final String TAG = JukeboxService.class.getSimpleName();
    /**
     * Five seconds: skipToPrevious restarts the current track at or past this position instead of
     * moving to the previous one.
     */
    private static final long RESTART_THRESHOLD_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Started first in onCreate; its looper backs messageHandler, so every Runnable posted to
     * messageHandler runs on this single thread in post order.
     */
    private HandlerThread workerThread;
    public JukeboxMessageHandler messageHandler;
    /**
     * Wraps messageHandler; onBind hands out its binder, so client messages arrive on the worker
     * thread.
     */
    private Messenger messenger;

    private AudioQueueProvider queueProvider;
    public TransportHandler transportHandler;
    public ChannelPolicy channelPolicy;
    private PlayerBroadcaster broadcaster;
    private TrackSourceHolder trackSourceHolder;

    /**
     * Registered as a content observer in onCreate and refreshed before each playback state is
     * built; changeListener re-posts the state when the queue content changes.
     */
    private QueueChangeObserver queueObserver;
    private QueueChangeObserver.ChangeListener changeListener;

    // Audio ==================================================
    public AudioFocusHandler audioFocusHandler;
    /**
     * Last audio session id sent to clients; updateAudioSession only sends when the controller
     * reports a different one.
     */
    private int audioSessionId;

    // MediaSession ==================================================
    public MediaSessionCompat mediaSession;
    private MediaSessionCallback mediaSessionCallback;
    public MediaSessionCompat.Token sessionToken;
    private MediaSessionUpdater mediaSessionUpdater;

    // Playback ==================================================
    public QueueManager queue;
    // The Controls interface is the main interface to change player state directly.
    // It also exposes the playback queue for UI feedback.
    public PlaybackControls mediaControls = new PlaybackManager.Empty();
    /**
     * Null until onCreate builds it; the state methods check for null so they do nothing before
     * then.
     */
    public PlaybackStateController mediaSessionStateController;
    public NotificationContract.NotificationListener notificationListener;
    private WidgetContract.WidgetListener widgetPresenter;

    /**
     * Playback position in milliseconds, rounded to whole seconds by onProgress.
     */
    long mediaTime;
    /**
     * Current track duration in milliseconds, set on track change and corrected by updateDuration.
     */
    long duration;

    public SleepTimer sleepTimer;
    public Duration sleepDuration = Duration.ofMillis(0);
    /**
     * A Runnable posted to messageHandler that cancelSleepTimer removes and clears.
     */
    public Runnable pendingRunnable;

    public boolean useLocalArt;
    public String customTitle;
    public String customTitleText;
    public String customArtist;
    public String customAlbum;

    /**
     * Volatile so the unsynchronized first check in getPlaybackController sees a controller fully
     * built by another thread; writes happen under the monitor of this service.
     */
    private volatile PlaybackController playbackController = null;
    /** Looper thread of the current threaded controller, quit in onStopped. */
    private HandlerThread transitionsThread;
    /**
     * Last state code posted through onError or a transition; read when metadata and play state
     * are broadcast and when the queue changes.
     */
    public int playerState;

    //Clients
    public final List<Messenger> messengers = new ArrayList<>();
    /**
     * Holds clients' Messengers; sendToClients sends a copy of each message to every entry.
     */
    private final PlaybackHelper playbackHelper = new PlaybackHelper();

    /**
     * Its running field is set in onDestroy and checked by pushPlaybackState, which stops pushing
     * session state once teardown starts.
     */
    final PlaybackFlags playbackFlags = new PlaybackFlags();
    private final VersionChecker versionChecker = new VersionChecker();
    private final FlagRegistry flagRegistry = new FlagRegistry();

    /** Counted down by a client's message -20 once the work queued before it has run. */
    public final java.util.concurrent.CountDownLatch jukeboxTransactionLatch = new java.util.concurrent.CountDownLatch(1);

    /**
     * Called by the transport handler with an updated track: writes it back to the queue database
     * and tells clients.
     */
    private final TrackUpdateListener trackUpdateListener = new TrackUpdateListener() {
        @Override
        public void onTrackCheck(final Track4 track) {
            // Writes into the queue tracks table, filling only the track's own columns through
            // QueueContentValues.
            AudioQueueProvider provider = JukeboxService.this.queueProvider;
            ContentValues values = new ContentValues();
            QueueContentValues.fillContentValues(values, track, false);
            // Matches the row by media id and audio context id; the values go in as selection
            // arguments, and Locale.US keeps the format independent of the device language.
            provider.resolver.update(provider.uris.tracksUri, values,
                    String.format(Locale.US, "%s=? AND %s=?", QueueTracksDao.QueueTrackColumns.mediaId.name,
                            QueueTracksDao.QueueTrackColumns.audioContextId.name),
                    new String[]{track.getTrackId(), track.getContextKey()});
            // Sends code 208 with the updated track and its encoding so clients can refresh their
            // track info.
            updateMediaInfoMessage(track);
        }
    };

    /**
     * Receives player events and turns each into a state code through onError, metadata posts or
     * client messages.
     */
    private final PlaybackListener playbackListener = new PlaybackListener() {

        @Override
        public void onTrackChanged(Track4 oldTrack, Track4 newTrack) {
            Object[] args = new Object[]{oldTrack, newTrack};
            // Stores the new duration before postMetadata so the session metadata built on the
            // worker thread uses it.
            JukeboxService.this.duration = newTrack.getDuration();
            // Sends full and small artwork taken from the session with playWhenReady true, which
            // the updater gets as forceUpdate.
            postMetadata(newTrack, ArtworkExtractor.getArt(mediaSession, newTrack),
                    ArtworkExtractor.getSmallArt(mediaSession, newTrack), true);
            JukeboxService.this.onError(1, newTrack);
        }

        @Override
        public void onPositionChanged(Track4 track, int mediaDuration) {
            updateDuration(track, mediaDuration);
            JukeboxService.this.onError(0, track);
        }

        // Updates the known duration when it was not known yet or the track reports it as unknown
        private void updateDuration(Track4 track, int mediaDuration) {
            // Only replaces a known duration when the track says its duration is unknown; for
            // example, with duration 0 and a reported 180000, duration becomes 180000 and metadata
            // is re-posted without artwork.
            long current = JukeboxService.this.duration;
            long newDuration = mediaDuration;
            // Equal values are skipped, so repeated progress ticks with the same length post
            // nothing.
            if (current != newDuration && (track.isDurationUnknown() || JukeboxService.this.duration == 0L)) {
                JukeboxService.this.duration = newDuration;
                postMetadata(track, null, null, false);
            }
        }

        @Override
        public void onTrackStarted(Track4 track) {
            JukeboxService.this.onError(7, track);
            audioFocusHandler.abandonFocus();
        }

        @Override
        public void onTrackPaused(Track4 track) {
            JukeboxService.this.onError(3, track);
        }

        @Override
        public void onTrackBuffering(Track4 track) {
            JukeboxService.this.onError(3, track);
        }

        @Override
        public void onTrackEnded(Track4 track) {
            if (track.isPlaceholder() || track.isFallback())
                JukeboxService.this.onError(12, track);
        }

        // Called repeatedly while playing; sends a position message only when the rounded second
        // changes.
        @Override
        public void onProgress(Track4 track, long mediaTime, int duration) {
            // Rounds to the nearest whole second: 12499 becomes 12000 and 12500 becomes 13000.
            long position = (mediaTime + 500) / 1000 * 1000;

            // Limits the media_time message (code 206) to about one per second of playback.
            if (JukeboxService.this.mediaTime != position) {
                JukeboxService.this.mediaTime = position;

                Bundle data = new Bundle(1);
                data.putLong("media_time", JukeboxService.this.mediaTime);
                Message message = Message.obtain(null, 206);
                message.setData(data);
                sendToClients(message);
            }

            // Each tick also corrects the duration if the player learns it late.
            updateDuration(track, duration);
            // For podcast tracks past 30 seconds, every tick re-pushes the session state with
            // freshly filtered actions.
            if (track != null && track.isPodcast() && position >= 30_000)
                refreshPlayback();
        }

        // Forwards the new volume to clients as a progress float under code 202.
        @Override // PlaybackListener
        public void onVolumeChanged(Track4 track, float volume) {
            Object[] args = new Object[]{track.getTitle(), volume};
            final Bundle b = new Bundle(1);
            b.putFloat("progress", volume);
            Message m = Message.obtain(null, 202);
            m.setData(b);
            sendToClients(m);
        }

        // Posts state 10, then sends talk-progress info for the queue's current track and, when
        // seek is set, tells the controls to skip.
        @Override
        public void onTrackReady(Track4 track, boolean seek) {
            JukeboxService.this.onError(10, track);

            // Uses the queue's current track rather than the track argument, so the message
            // reflects what the controls consider current.
            final Track4 currentTrack = currentTrack();
            if (currentTrack != null) {
                final String originId = currentTrack.getOriginId();
                // Tracks without an origin id send nothing; the bundle carries the stored
                // mediaTime and duration, code 219.
                if (originId != null) {
                    final boolean isTalk = currentTrack.isTalk();
                    final long position = JukeboxService.this.mediaTime;
                    final long duration = JukeboxService.this.duration;
                    final Bundle b = new Bundle(4);
                    b.putString("origin_id", originId);
                    b.putLong("position", position);
                    b.putLong("duration", duration);
                    b.putBoolean("is_talk", isTalk);
                    final Message m = Message.obtain(null, 219);
                    m.setData(b);
                    sendToClients(m);
                }
            }

            if (seek)
                mediaControls.skipFrom(false);
        }

        // After a seek: updates duration, posts state 6, reports a changed audio session, then
        // requests audio focus for music.
        @Override
        public void onTrackSeeked(Track4 track, int duration) {
            updateDuration(track, duration);
            JukeboxService.this.onError(6, track);
            updateAudioSession();

            final AudioFocusHandler audioFocusHandler = JukeboxService.this.audioFocusHandler;
            final AudioManager audioManager = audioFocusHandler.audioManager;
            // Focus is requested on each seek with AUDIOFOCUS_GAIN on STREAM_MUSIC.
            final boolean granted = audioManager.requestAudioFocus(audioFocusHandler, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            // On grant all focus-loss flags are cleared, so a later focus change starts from a
            // clean state.
            if (granted) {
                audioFocusHandler.setFocusLost(false);
                audioFocusHandler.ducked = false;
                audioFocusHandler.paused = false;
                audioFocusHandler.wasTransientLoss = false;
            }
            // Without focus the player is paused through the worker thread instead of playing over
            // another app.
            if (!granted) {
                JukeboxService.this.pause();
            }
        }

        @Override
        public void onTrackReset(Track4 track) {
            JukeboxService.this.onError(3, track);
        }

        // Passes the canGoNext flag straight to the controls' skipFrom.
        @Override
        public void onPlaybackToggled(boolean canGoNext) {
            mediaControls.skipFrom(canGoNext);
        }

        @Override
        public void onError(Track4 track, Exception error, boolean stream) {

            final Context context = getApplicationContext();

            final boolean trackManagerEnabled = isSleepTimerArmed(context);
            final boolean exoEnabled = flagRegistry.isEnabled("EXOPLAYER_2");

            PlayerSetup playerSetup = new PlayerSetup(context, trackManagerEnabled,
                    transportHandler, JukeboxService.this.playbackListener, messageHandler, exoEnabled);

            PlaybackHelper helper = playbackHelper;
            Handler handler = mainHandler;
            PlaybackHelper.PlaybackCallbacks callbacks = JukeboxService.this;
            boolean showError = false;
            boolean skipping = false;

            // isNetworkError
            boolean networkError = PlaybackHelper.isNetworkError(error);
            // A network error is hidden only when the queue can go next, has metadata and is a
            // channel or shuffle source.
            if (networkError) {
                PlaybackQueue source = callbacks.getPlayer();
                boolean skippable = source.canGoNext(false, false) && source.getMetadata() != null &&
                        PlaybackHelper.isChannelOrShuffle(source);

                if (skippable) {
                    // For streams the helper is given the track with false here, and true in the
                    // shown-error branch below.
                    if (stream) {
                        helper.postCallback(track, handler, callbacks, false);
                    }
                    // Reports buffering with state 7 to clients while the skip happens.
                    callbacks.onBuffering();
                    skipping = true;
                }
            }

            // Three outcomes: a skippable network error shows nothing; a stream error posts a
            // callback and shows the error; any other error tells the callbacks playback is done
            // and shows it.
            if (skipping) {
                showError = false;
            } else if (stream) {
                helper.postCallback(track, handler, callbacks, true);
                showError = true;
            } else {
                PlaybackHelper.notifyDone(callbacks);
                showError = true;
            }

            if (showError) {
                // Wraps track, error and stream flag; its message is stored as the session state's
                // error text by updateOrigin before the parcel is sent.
                SessionInfo errorInfo = new SessionInfo(track, error, stream);
                updateOrigin(errorInfo.message);
                Bundle data = new Bundle();
                data.putParcelable("player_error", errorInfo);

                Message message = Message.obtain(null, 666);
                message.setData(data);

                sendToClients(message);
            }
        }
    };

    /**
     * Receives queue transitions and end-of-queue events from the PlaybackManager built in
     * onCreate.
     */
    private final TransitionListener transitionListener = new TransitionListener() {
        @Override
        public void onTrackTransition(final Track4 oldTrack, final Track4 currentTrack, final Track4 nextTrack,
                                      final TransitionOptions options, final TrackChangeInfo info) {
            // Stops here when canPlay finds the track's timeline blocked; canPlay has already sent
            // the error code.
            if (!canPlay(currentTrack))
                return;

            // A transition that starts instantly sets state 3; otherwise the previous state is
            // kept.
            playerState = transitionState(options, playerState);
            updateRemoteMessage(playerState, currentTrack);

            // Placeholder or fallback tracks only reach the controller when they start instantly;
            // the transition runs on the worker thread after work already posted there.
            if (!(currentTrack.isPlaceholder() || currentTrack.isFallback()) || options.startInstantly)
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getPlaybackController().transitionTo(currentTrack, nextTrack, options);
                    }
                });

            // Clients get the transition (code 200) even when the controller is not asked to
            // transition.
            sendTransition(options.startInstantly, options.mediaTime, oldTrack, currentTrack, nextTrack, info);
            refreshPlayableState();
        }

        @Override
        public void onTrackChangeInfo(TrackChangeInfo info) {
            sendTrackChangeInfo(info);
        }

        @Override
        public void onPlaybackEnded() {
            sendToClients(Message.obtain(null, 302));
        }

        @Override
        public void onRefresh() {
            refreshPlayableState();
        }

        // Only the Integer half of the pair is used; a null error code sends nothing.
        @Override
        public void onErrorCode(Pair<Long, Integer> timeline) {
            if (timeline.second != null)
                postErrorCode(timeline.second);
        }

        // At the end of playback: pauses the controller, refreshes the notification, sends code
        // 211 and re-posts the playable state.
        @Override
        public void onFinish() {
            getPlaybackController().pause();
            notificationListener.refreshNotification(true);
            sendToClients(Message.obtain(null, 211));
            refreshPlayableState();
        }

        @Override
        public void onPlayPauseRequest(boolean playing) {
            final PlaybackController controller = getPlaybackController();
            // Only acts when the requested state differs from the controller; a matching request
            // re-posts the current state so the UI can resync.
            if (playing != controller.isPlaying()) {
                if (playing)
                    controller.play();
                else
                    controller.pause();
            } else {
                postPlayState(playerState);
            }
        }

        @Override
        public void onUiPositionChanged() {
            refreshPlayback();
        }
    };

    /**
     * Maps audio focus changes to volume levels on the controller: 0.2 when ducking, 0 on
     * transient loss, 1 when either ends.
     */
    private final AudioFocusHandler.FocusListener focusListener = new AudioFocusHandler.FocusListener() {
        @Override
        public void duck() {
            getPlaybackController().setVolume(0.2f);
        }

        @Override
        public void unduck() {
            getPlaybackController().setVolume(1.f);
        }

        @Override
        public void pause() {
            JukeboxService.this.pause();
        }

        // Resuming after focus returns calls setPlaying with transition false.
        @Override
        public void resume() {
            JukeboxService.this.setPlaying(false);
        }

        @Override
        public void onTransientLoss() {
            getPlaybackController().setVolume(0.f);
        }

        @Override
        public void onTransientLossEnd() {
            getPlaybackController().setVolume(1.f);
        }
    };

    private final BroadcastReceiver becomingNoisyReceiver = new BecomingNoisyReceiver();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lets the notification and widget reach the session token and the service; the cast assumes
     * the base context is this service instance.
     */
    private final MediaSessionProvider mediaSessionProvider = new MediaSessionProvider(this) {
        @Override
        public MediaSessionCompat.Token getSessionToken() {
            return ((JukeboxService) getBaseContext()).sessionToken;
        }

        @Override
        public Service getService() {
            return (JukeboxService) getBaseContext();
        }
    };

    /**
     * Copies the given intent, keeping its action and extras, and points the copy at this service
     * class.
     */
    public static Intent newIntent(Context context, Intent intent) {
        Intent serviceIntent = new Intent(intent);
        serviceIntent.setClass(context, JukeboxService.class);
        return serviceIntent;
    }

    /**
     * Updates the remote message for the given track and posts the new play state.
     *
     * @param state the player state
     * @param track the track to be displayed
     */
    public final void postStateChange(final int state, final Track4 track) {
        // The remote message update and the state post both run on the worker thread, in that
        // order, after work already queued there.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                updateRemoteMessage(state, track);
                postPlayState(state);
            }
        });
    }

    /**
     * Builds the RemoteMessage for a track and stores it in the RemoteMessageHolder singleton; a
     * track without a playable context stores null there.
     */
    public final void updateRemoteMessage(int state, Track4 oneTrack) {
        if (oneTrack == null) {
            return;
        }

        PlaybackQueue controls = mediaControls;
        // Visibility, pinned flag and priority all come from the current controls, not from the
        // track.
        boolean selected = controls.isModeOff();
        boolean placeholder = oneTrack.isFallback() || oneTrack.isPlaceholder();
        int priority = controls.getQueueState().getPriority();

        RemoteMessage message = null;

        PlayableContext source = oneTrack.getPlayableContext();
        if (source != null) {
            TrackContainerId containerId = source.getTrackContainer();
            String contextId = source.getContextId();

            String qualityCode = oneTrack.getQualityCode();
            String payload = oneTrack.getPayload();
            // The track's quality code chooses the message type; "5" and "6" share SeededMessage
            // and any other code gives PlainMessage.
            switch (qualityCode) {
                case "2":
                    message = new TrackMessage(payload);
                    break;
                case "4":
                    message = new IdentifiedMessage(payload);
                    break;
                case "3":
                    message = new ShortMessage(payload);
                    break;
                case "5":
                case "6":
                    message = new SeededMessage(payload);
                    break;
                default:
                    message = new PlainMessage(payload);
                    break;
            }

            RemoteMessageHolder holder = RemoteMessageHolder.getInstance();
            // While the holder is ready, any type other than TrackMessage is replaced by an
            // AlbumMessage carrying the holder's context id and titles.
            if (holder.ready && !(message instanceof TrackMessage)) {
                message = new AlbumMessage(holder.contextId);
                message.trackTitle = holder.trackTitle;
                message.artistName = holder.artistName;
                message.albumName = holder.albumName;
            } else {
                message.trackTitle = oneTrack.getTitle();
                message.artistName = oneTrack.getArtistName();
                message.albumName = oneTrack.getAlbumName();
            }

            // Context, container, state and flags are set the same way on whichever message type
            // was chosen.
            message.contextId = contextId;
            message.trackKey = containerId;
            message.index = state;
            message.visible = selected;
            message.pinned = placeholder;
            message.priority = priority;
        }

        RemoteMessageHolder.getInstance().message = message;
    }

    @Override
    public final void setPlaying(boolean transition) {
        // Passing null makes canPlay check the queue's current track, posting its error code when
        // blocked.
        if (canPlay(null)) {
            if (getPlaybackController().hasCurrentItem() &&
                    !getPlaybackController().isLoading()) {
                getPlaybackController().play();
            } else {
                final Track4 currentTrack = currentTrack();
                if (currentTrack != null) {
                    TransitionOptions current = mediaControls.getCurrentContext();
                    // When transition is true, a copy of the current context is made with that
                    // flag as its first argument, keeping mediaTime, origin and trigger.
                    if (transition) {
                        current = new TransitionOptions(transition, current.mediaTime, current.origin, current.trigger);
                    }
                    // Uses the controls' next track so the controller can prepare what follows.
                    getPlaybackController().transitionTo(currentTrack,
                            mediaControls.getNextTrack(), current);
                }
            }
        }
    }

    @Override
    public final void pause() {
        // Posted rather than called so the pause runs on the worker thread after work already
        // queued there.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                getPlaybackController().pause();
            }
        });
    }

    @Override
    public final void stop() {
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                // When the controller reports it did not stop, state 12 is posted directly so
                // clients still see the stop.
                if (!getPlaybackController().stop()) {
                    postPlayState(12);
                }
            }
        });
    }

    @Override
    public final void skipToPrevious() {
        // At 7000 ms the track restarts at 0; at 3000 ms the queue moves back if allowed, telling
        // clients with code 205 before the move.
        if (getPlaybackController().getCurrentPosition() >= RESTART_THRESHOLD_MS) {
            seekTo(0);
        } else {
            if (mediaControls.canGoPrevious(false)) {
                Message message = Message.obtain(null, 205);
                sendToClients(message);
                mediaControls.previous();
            }
        }
    }

    @Override
    public final PlaybackControls getPlayer() {
        return mediaControls;
    }

    @Override
    public final void skipToNext() {
        // Clients get code 204 before the queue moves; nothing happens when the controls refuse.
        if (mediaControls.canGoNext(false, true)) {
            Message message = Message.obtain(null, 204);
            sendToClients(message);
            mediaControls.next();
        }
    }

    @Override
    public final void seekTo(long position) {
        Object[] args = new Object[]{position};

        // A seek first sends talk progress, then seeks the controller, then sends the
        // after-message with the new position.
        if (mediaControls.canSeek(false)) {
            postProgressMessage();

            PlaybackController controller = getPlaybackController();
            // The position is narrowed to int milliseconds for the controller.
            int ms = (int) position;
            controller.seekTo(ms);
            postAfterMessage(ms);
        }
    }

    @Override
    public final PlaybackStateCompat getPlaybackState() {
        PlaybackStateController controller = mediaSessionStateController;
        // Null before onCreate has built the state controller.
        return controller == null ? null : controller.playbackState;
    }

    /**
     * Posts a metadata refresh to the worker thread; art and smallArt may be null to keep the
     * updater from receiving new artwork.
     */
    public final void postMetadata(final Track4 oneTrack, final Bitmap art, final Bitmap smallArt, final boolean playWhenReady) {
        Object[] args = new Object[]{oneTrack, art, smallArt, playWhenReady};
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                updateMetadataAsync(oneTrack, art, smallArt, playWhenReady);
                // The broadcast uses playerState as read when the Runnable runs, not when it was
                // posted.
                broadcaster.broadcastTrack("com.android.music.metachanged", oneTrack, playerState, true);
            }
        });
    }

    /**
     * Posts a state update and a playstatechanged broadcast to the worker thread; nothing is
     * broadcast without a current track.
     */
    public final void postPlayState(final int index) {
        Object[] args = new Object[]{PlayerStateNames.toStateName(index)};

        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                updatePlaybackState(index);

                final Track4 currentTrack = currentTrack();
                if (currentTrack != null) {
                    broadcaster.broadcastTrack("com.android.music.playstatechanged", currentTrack, playerState, false);
                }
            }
        });
    }

    /**
     * Rebuilds the session state as state 14 with the given text as the error message, used to
     * show player errors.
     */
    public final void updateOrigin(String originId) {
        PlaybackStateController controller = mediaSessionStateController;
        if (controller != null) {
            Track4 currentTrack = currentTrack();
            long position = mediaTime;
            // The queue observer is refreshed before the state is built from the current track and
            // mediaTime.
            queueObserver.refresh();
            controller.playerWrapper.errorMessage = originId;
            PlaybackStateCompat compat = controller.updatePlayback(currentTrack, 14, position);

            pushPlaybackState(compat);
        }
    }

    /**
     * Builds the session state for the given code from the current track and mediaTime, then
     * pushes it through the notification listener.
     */
    final void updatePlaybackState(int state) {
        PlaybackStateController controller = mediaSessionStateController;
        if (controller != null) {
            Track4 currentTrack = currentTrack();
            long playbackPosition = mediaTime;
            queueObserver.refresh();
            PlaybackStateCompat controllerPlaybackState = controller.updatePlayback(currentTrack, state, playbackPosition);

            pushPlaybackState(controllerPlaybackState);
        }
    }

    private void pushPlaybackState(PlaybackStateCompat compat) {
        // Nothing is pushed once onDestroy has set the running flag, or when the controller built
        // no state.
        if (mediaSessionStateController != null && compat != null && !playbackFlags.running) {
            mediaSessionStateController.onPlaybackStateChanged(notificationListener, compat);
        }
    }

    /**
     * Sends the playable state: the channel policy's id, else 2 when the queue has a next track;
     * state 0 sends nothing.
     */
    public final void refreshPlayableState() {
        PlayableSource source = mediaControls.getMetadata();
        if (source == null)
            return;
        int state = 0;
        if (channelPolicy != null) {
            state = channelPolicy.getChannelId();
        }
        // Example: no channel policy and a next track gives state 2; no policy and no next track
        // gives 0 and no message.
        if (state == 0 && mediaControls.hasNext()) {
            state = 2;
        }
        if (state != 0)
            postPlayableState(source, state);
    }

    private void postPlayableState(PlayableSource player, int state) {
        Object[] args = new Object[]{player};
        sendToClients(MessageFactory.createChannelMessage(player, state));
    }

    private void postAfterMessage(int state) {
        Object[] args = new Object[]{state};
        sendToClients(MessageFactory.createAfterMessage(state));
    }

    public final void postErrorCode(int errorCode) {
        Object[] args = new Object[]{errorCode};
        // Code 301 carries the error code in arg1.
        sendToClients(Message.obtain(null, 301, errorCode, 0));
    }

    /**
     * Only talk tracks with an origin id report progress, with the stored mediaTime and duration.
     */
    public final void postProgressMessage() {
        Track4 currentTrack = currentTrack();
        if (currentTrack == null || !currentTrack.isTalk())
            return;
        String originId = currentTrack.getOriginId();
        if (originId == null)
            return;
        Object[] args = new Object[]{originId, mediaTime, duration};
        sendToClients(MessageFactory.createProgressMessage(originId, mediaTime, duration));
    }

    public final void postSleepTimerMessage() {
        // Sends the remaining sleep time in milliseconds under code 501.
        long duration = getSleepTimer().getRemaining(TimeUnit.MILLISECONDS);
        Message message = Message.obtain(null, 501);
        Bundle bundle = new Bundle(1);
        bundle.putLong("timer_duration", duration);
        message.setData(bundle);
        sendToClients(message);
    }

    /**
     * Sends a copy of the message to every bound client, since a Message object can only be queued
     * once.
     */
    final void sendToClients(Message message) {
        for (Messenger messenger : messengers) {
            try {
                // A client whose send throws RemoteException is skipped but stays in the list.
                messenger.send(Message.obtain(message));
            } catch (RemoteException ignored) {
            }
        }
    }

    @Override
    public final void onCacheInfo(DownloadCallback downloadCallback) {
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("cache_information", downloadCallback);
        Message message = Message.obtain(null, 700);
        message.setData(bundle);
        sendToClients(message);
    }

    @Override
    public final void onBuffering() {
        if (mediaControls.getMetadata() != null) {
            postPlayableState(mediaControls.getMetadata(), 7);
        }
    }

    /**
     * Looks up the timeline for the given track, or the queue's current track when null; a null
     * track is looked up at index -1.
     */
    private boolean canPlay(Track4 currntTrack) {

        final Track4 track;
        final int track_index;

        if (currntTrack != null)
            track = currntTrack;
        else
            track = currentTrack();

        if (track != null)
            track_index = queue.indexOfTrack(track);
        else
            track_index = -1;

        Pair<Long, Integer> timeline = queue.getTimeline(track_index);

        // When both values exist and bit value 4 of the flags is clear, the track is blocked:
        // flags 6 passes, flags 3 posts the code and returns false.
        if (timeline.first != null && timeline.second != null) {
            if ((timeline.first & 4L) == 0L) {
                postErrorCode(timeline.second);
                return false;
            }
        }
        return true;
    }

    /**
     * Created on first use, so callers never get null.
     */
    public final SleepTimer getSleepTimer() {
        if (sleepTimer == null)
            sleepTimer = new SleepTimer();
        return sleepTimer;
    }

    /**
     * Resets the timer and its displays, then removes any queued pendingRunnable from the worker
     * thread.
     */
    public final void cancelSleepTimer() {
        resetState();
        if (pendingRunnable != null) {
            messageHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * After resetting the timer, re-posts metadata so the sleep subtitle is rebuilt, updates the
     * remote message and sends the remaining time.
     */
    final void resetState() {
        getSleepTimer().reset();

        Track4 track = currentTrack();
        if (track != null) {
            postMetadata(track, null, null, false);
            updateRemoteMessage(playerState, track);
        }

        postSleepTimerMessage();
    }

    @Override
    public void onCreate() {
        // Setup order matters: later objects take messageHandler, queueProvider, transportHandler
        // and the queue observer built earlier.
        super.onCreate();

        workerThread = new HandlerThread(TAG);
        workerThread.start();

        Looper threadLooper = workerThread.getLooper();
        // The handler is created on the worker looper before anything that posts to it.
        messageHandler = new JukeboxMessageHandler(threadLooper, this);
        messenger = new Messenger(messageHandler);

        Context context = getApplicationContext();
        ContentResolver resolver = context.getContentResolver();
        AudioQueueUris uris = new AudioQueueUris(context);
        queueProvider = new AudioQueueProvider(resolver, uris);

        audioFocusHandler = new AudioFocusHandler(context, focusListener);

        // Queue database work runs on its own single-thread executor, separate from the worker
        // thread.
        DbBackgroundExecutor queueExecutor = new DbBackgroundExecutor(Executors.newSingleThreadExecutor());
        TimestampWindowPolicy windowPolicy = new TimestampWindowPolicy();

        queue = new JukeboxQueueManager(context, queueExecutor, windowPolicy, queueProvider);

        Context broadcastContext = getApplicationContext();
        broadcaster = new PlayerBroadcaster(broadcastContext);

        // Defers building the playback controller until the holder first asks for it.
        LazyValue controllerSource = new LazyValue() {
            @Override
            protected Object create() {
                return JukeboxService.this.getPlaybackController();
            }
        };

        trackSourceHolder = new TrackSourceHolder(controllerSource);

        MediaSessionProvider sessionProvider = mediaSessionProvider;
        ResourceProvider resourceProvider = ResourceProvider.forService(this);

        NotificationConfig.NotificationBuilder<MediaSessionProvider> builder =
                new NotificationConfig.NotificationBuilder<>(sessionProvider, resourceProvider);

        // Notification icons must be set before build, since the settings are taken from the
        // builder then.
        builder.smallIconId = R.drawable.notifications_ic_equaliser;
        builder.pauseIconId = R.drawable.player_pause_ext;
        builder.stopIconId = R.drawable.player_stop_ext;
        builder.playIconId = R.drawable.player_play_ext;
        builder.nextIconId = R.drawable.player_next_ext;
        builder.previousIconId = R.drawable.player_previous_ext;

        NotificationContract.NotificationSettings settings = builder.build();
        notificationListener = new NotificationController<>(settings);

        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        ComponentName widgetComponent = new ComponentName(this, JukeboxWidgetProvider.class);

        WidgetContract.WidgetConfig<MediaSessionProvider> widgetConfig =
                WidgetConfigFactory.createBuilder(mediaSessionProvider, manager, widgetComponent);

        widgetPresenter = new MediaWidgetPresenter<>(widgetConfig);

        // Register queue observer

        ContentResolver resolver2 = getApplicationContext().getContentResolver();
        Context context2 = getApplicationContext();
        AudioQueueUris uris2 = new AudioQueueUris(context2);
        AudioQueueProvider provider2 = new AudioQueueProvider(resolver2, uris2);
        // This observer uses its own provider instance, separate from queueProvider.
        queueObserver = new QueueChangeObserver(provider2);
        queueObserver.register(getApplicationContext());

        // Each queue content change re-posts the current playerState to the session.
        changeListener = new QueueChangeObserver.ChangeListener() {
            @Override
            public void onChanged() {
                updatePlaybackState(playerState);
            }
        };
        queueObserver.listeners.add(changeListener);

        TrackUpdateListener updateListener = trackUpdateListener;
        transportHandler = new TransportHandler(context, updateListener, this);
        QueueManager playerQueue = queue;
        TransitionListener transitionListener2 = transitionListener;
        TrackSourceHolder sourceHolder = trackSourceHolder;
        AudioQueueProvider provider3 = queueProvider;
        TransportHandler handler = transportHandler;
        QueueChangeObserver observer = queueObserver;

        // Replaces the Empty placeholder; the manager reports transitions to transitionListener.
        mediaControls = new PlaybackManager(context, playerQueue, transitionListener2,
                sourceHolder, provider3, handler, observer);

        // Unregistered in onDestroy.
        registerReceiver(becomingNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        // Initialize the MediaSession

        LocalBroadcastManager localBroadcaster = LocalBroadcastManager.getInstance(getApplicationContext());
        mediaSessionCallback = new MediaSessionCallback(this, localBroadcaster);

        ComponentName name = new ComponentName(context, JukeboxMediaButtonReceiver.class);
        // The media button receiver lets button presses reach the session after its process is
        // started by them.
        mediaSession = new MediaSessionCompat(this, "SampleJukebox", name, null);

        MediaSessionCompat.Callback callback = mediaSessionCallback;

        // Session callbacks run on the worker thread through messageHandler.
        mediaSession.setCallback(callback, messageHandler);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        sessionToken = mediaSession.getSessionToken();

        PlaybackStateHolder holder = new PlaybackStateHolder(mediaControls);
        MediaSessionCompat session = mediaSession;

        mediaSessionStateController = new PlaybackStateController(holder, session);

        Context context3 = getApplicationContext();

        Context context4 = getApplicationContext();
        AppRequestManager manager2 = (AppRequestManager) Glide.with(context4);
        // Two Glide bitmap requests with different first options: one feeds the cover loader, the
        // other the fallback loader.
        AppRequestBuilder<Bitmap> bitmapRequest1 = manager2.bitmapRequests()
                .withOptions(AppRequestOptions.of(3, "-000000-80-0-0.jpg"));

        AppRequestManager manager3 = (AppRequestManager) Glide.with(context4);
        AppRequestBuilder<Bitmap> bitmapRequest2 = manager3.bitmapRequests()
                .withOptions(AppRequestOptions.of(2, "-000000-80-0-0.jpg"));

        BitmapLoader fallbackLoader = new BitmapLoader(bitmapRequest2);
        CoverBitmapLoader coverLoader = new CoverBitmapLoader(bitmapRequest1);

        ImageLoaderConfig.Builder imageLoaderBuilder = new ImageLoaderConfig.Builder(context4, coverLoader);

        imageLoaderBuilder.fallbackLoader = fallbackLoader;

        ImageLoader imageLoader = imageLoaderBuilder.build();

        MediaSessionCompat session2 = mediaSession;
        Handler handler2 = mainHandler;
        PlaybackFlags flags = playbackFlags;

        // The updater gets playbackFlags too, sharing the running flag that onDestroy sets.
        mediaSessionUpdater = new MediaSessionUpdater(context3, imageLoader, session2, handler2, flags);

        // The widget and notification are refreshed once the session and presenters exist.
        widgetPresenter.onDisabled();
        notificationListener.refreshNotification(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Object[] args = new Object[]{intent, flags, startId};

        super.onStartCommand(intent, flags, startId);

        FlagRegistry registry = flagRegistry;
        // An EXOPLAYER_2 extra stores the flag; getPlaybackController reads it when it next builds
        // a controller.
        if (intent.hasExtra("EXOPLAYER_2")) {
            boolean enabled = intent.getBooleanExtra("EXOPLAYER_2", false);
            registry.flags.put("EXOPLAYER_2", enabled);
        }

        if (intent == null) {
            stopSelf();
        } else if (intent.getAction() != null) {
            String action = intent.getAction();
            // Noisy-audio intents pause, media button intents go to the session callback, and the
            // widget action refreshes the widget; other actions are ignored.
            switch (action) {
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    pause();
                    break;
                case Intent.ACTION_MEDIA_BUTTON:
                    mediaSessionCallback.onMediaButtonEvent(intent);
                    break;
                case "com.garlemex.jukebox.action.UPDATE_WIDGET_ACTION":
                    widgetPresenter.onDisabled();
                    break;
                default:
                    break;
            }
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        // Set first so no session state is pushed while the rest is torn down.
        playbackFlags.running = true;

        AudioFocusHandler focus = audioFocusHandler;
        // The focus listener is cleared before focus is abandoned, so no volume or pause callback
        // reaches the released controller.
        focus.listener = null;
        focus.abandonFocus();

        // Drops queued worker work before the thread quits; work already running is not
        // interrupted.
        messageHandler.removeCallbacksAndMessages(null);
        workerThread.quit();

        MediaSessionUpdater sessionUpdater = mediaSessionUpdater;
        if (sessionUpdater != null) {
            sessionUpdater.imageLoader.cancel();
        }
        QueueChangeObserver observer = queueObserver;
        // Undoes the observer registration from onCreate.
        getContentResolver().unregisterContentObserver(observer);
        // Stops and releases the controller and its transitions thread.
        onStopped();

        notificationListener.hideNotification();
        widgetPresenter.onEnabled();

        // The callback is cleared before release so no button event reaches this service
        // afterwards.
        mediaSession.setCallback(null);
        mediaSession.release();

        observer = queueObserver;
        QueueChangeObserver.ChangeListener listener = changeListener;
        observer.listeners.remove(listener);

        unregisterReceiver(becomingNoisyReceiver);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app's task away stops the service, which leads to onDestroy.
        stopSelf();
    }

    /**
     * Before a jump to a local track: the current controller is released, so the local file is
     * prepared on a fresh player.
     */
    public final void prepareLocalPlayback() {
        // The next getPlaybackController call builds a new controller.
        onStopped();
    }

    public final Track4 currentTrack() {
        return mediaControls.getCurrentTrack();
    }

    @Override // PlaybackCallbacks
    public final void onError(final int state, final Track4 oneTrack) {
        if (playerState != state) {
            playerState = state;
            postStateChange(playerState, oneTrack);
        }
    }

    public final boolean isSleepTimerArmed(Context context) {
        // True only for a positive sleep duration on a supported platform version; passed to
        // PlayerSetup when a controller is built.
        return sleepDuration.toMillis() > 0L && VersionChecker.isVersionSupported(context);
    }

    @Override // PlaybackCallbacks
    public final synchronized void onStopped() {
        PlaybackController controller = playbackController;
        if (controller != null) {
            controller.stop();
            controller.release();
            playbackController = null;
            // The transitions thread is quit only after the controller using its looper is
            // released.
            if (transitionsThread != null) {
                transitionsThread.quit();
                transitionsThread = null;
            }
        }
    }

    /**
     * Double-checked lazy build: the volatile read skips the lock once a controller exists, and
     * the second check inside stops two threads from building two.
     */
    public final PlaybackController getPlaybackController() {
        if (playbackController == null) {
            synchronized (this) {
                if (playbackController == null) {
                    PlayerSetup setup = new PlayerSetup(getApplicationContext(),
                            isSleepTimerArmed(getApplicationContext()),
                            transportHandler, playbackListener, messageHandler,
                            flagRegistry.isEnabled("EXOPLAYER_2"));

                    Context context = setup.context;
                    EqualizerPreferences preferences = new EqualizerPreferences(context);
                    AudioEffects audioEffects = new AudioEffects(context);
                    GatedProgressListener progressListener = new GatedProgressListener(preferences, audioEffects);

                    // A new transitions thread is started every time a threaded controller is built.
                    HandlerThread thread = null;
                    // A threaded setup gets a new transitions thread, started before its looper is
                    // read below.
                    if (setup.threaded) {
                        thread = new HandlerThread("JukeboxTransitions");
                        thread.start();
                    }
                    transitionsThread = thread;

                    PlayerFactory2 trackPlayer;
                    // The EXOPLAYER_2 flag chooses between the two player families; both share the
                    // progress listener and the header checker.
                    if (setup.exoPlayer2) {
                        Handler handler = setup.handler;
                        trackPlayer = new PlayerFactory(setup.context, setup.transportHandler, progressListener,
                                new Exo2RendererFactory(), new Exo2SourceFactory(), new SinkFactory(),
                                new HandlerThreadFactory(), new HandlerFactory(), handler,
                                new FileHeadChecker(new DefaultHttpRequestFactory()));
                    } else {
                        trackPlayer = new LegacyTrackPlayer(setup.context, setup.transportHandler, progressListener,
                                new LegacyRendererFactory(), new LegacySourceFactory(), new SinkFactory(),
                                new HandlerFactory(), new HandlerThreadFactory(),
                                new FileHeadChecker(new DefaultHttpRequestFactory()));
                    }

                    // Threaded setups drive the player on the transitions looper; others call it
                    // directly.
                    PlaybackController controller = setup.threaded
                            ? new TrackPlaybackManager(trackPlayer, thread.getLooper())
                            : new DirectPlaybackController(trackPlayer);
                    // The queued wrapper is the object stored and returned, with the player
                    // listener attached.
                    QueuedPlaybackController queuedController =
                            new QueuedPlaybackController(controller, setup.transportHandler);
                    queuedController.setListener(setup.listener);

                    playbackController = queuedController;
                }
            }
        }

        return playbackController;
    }

    /**
     * Code 208 carries the track and its encoding.
     */
    private void updateMediaInfoMessage(Track4 track) {
        Bundle bundle = new Bundle(2);
        bundle.putParcelable("current_track", track);
        bundle.putInt("encoding", track.getEncoding());
        Message message = Message.obtain(null, 208);
        message.setData(bundle);
        sendToClients(message);
    }

    /**
     * Reads the session id from the controller, building one if none exists, and sends code 5 only
     * when it changed.
     */
    private void updateAudioSession() {
        int sessionId = getPlaybackController().getAudioSessionId();
        if (sessionId != audioSessionId) {
            audioSessionId = sessionId;
            Bundle bundle = new Bundle(1);
            bundle.putInt("audio_session_id", sessionId);
            Message message = Message.obtain(null, 5);
            message.setData(bundle);
            sendToClients(message);
        }
    }

    // Re-applies the current playback state with refreshed actions, or rebuilds it if none exists yet
    private void refreshPlayback() {
        PlaybackStateController controller = mediaSessionStateController;
        if (controller != null) {
            PlaybackStateCompat state = controller.playbackState;
            if (state != null) {
                // With a state already built, only its actions are re-filtered by the holder and
                // the copy pushed; with none, a full state is built.
                PlaybackStateController current = mediaSessionStateController;
                if (current != null) {
                    PlaybackStateHolder holder = current.playerWrapper;
                    pushPlaybackState(new PlaybackStateCompat.Builder(state)
                            .setActions(holder.filterActions(state.getActions())).build());
                }
                return;
            }
            updatePlaybackState(playerState);
        }
    }

    /**
     * Example: startInstantly true gives 3 whatever the state; false returns the state unchanged.
     */
    private static int transitionState(TransitionOptions options, int state) {
        return options.startInstantly ? 3 : state;
    }

    /**
     * Code 200 carries the start flag, the transition time and all three tracks with the change
     * info.
     */
    private void sendTransition(boolean startInstantly, int mediaTime, Track4 previousTrack, Track4 currentTrack,
                                Track4 nextTrack, TrackChangeInfo info) {
        Object[] args = new Object[]{startInstantly, mediaTime};
        Bundle bundle = new Bundle(6);
        bundle.putBoolean("start_instantly", startInstantly);
        bundle.putInt("media_time", mediaTime);
        bundle.putParcelable("previous_track", previousTrack);
        bundle.putParcelable("current_track", currentTrack);
        bundle.putParcelable("next_track", nextTrack);
        bundle.putParcelable("track_change_info", info);
        Message message = Message.obtain(null, 200);
        message.setData(bundle);
        sendToClients(message);
    }

    private void sendTrackChangeInfo(TrackChangeInfo info) {
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("track_change_info", info);
        // Code 217 carries only the change info.
        Message message = Message.obtain(null, 217);
        message.setData(bundle);
        sendToClients(message);
    }

    /**
     * Runs on the worker thread from postMetadata and does nothing before the updater exists.
     */
    private void updateMetadataAsync(Track4 track, Bitmap art, Bitmap smallArt, boolean playWhenReady) {
        if (mediaSessionUpdater != null) {
            long remaining = getSleepTimer().getRemaining(TimeUnit.MILLISECONDS);
            // A positive remaining time becomes a subtitle such as "Going to sleep in " plus the
            // formatted time; none gives an empty subtitle.
            String sleepText = remaining > 0L ? "Going to sleep in " + DurationFormat.formatDuration(remaining) : "";
            // The cast requires the track to also be a Track3; a track found in the queue hides
            // the icon.
            boolean inQueue = queue.containsTrack((Track3) track);
            MediaSessionUpdater updater = mediaSessionUpdater;
            // All updater fields are set before updateMetadata, which reads them.
            updater.currentTrack = track;
            updater.forceUpdate = playWhenReady;
            updater.subtitle = sleepText;
            updater.durationMs = duration;
            updater.useLocalArt = useLocalArt;
            updater.customAlbum = customAlbum;
            updater.customTitle = customTitle;
            updater.customTitleText = customTitleText;
            updater.customArtist = customArtist;
            updater.hideIcon = inQueue;
            updater.updateMetadata(track, null, art, smallArt);
            try {
                // A failure to activate the session is reported through LogReporter instead of
                // ending the service.
                mediaSession.setActive(true);
            } catch (Exception e) {
                LogReporter.report(new Exception("MediaSessionCompat - setActive(true) not supported", e));
            }
        }
    }
}
