/*
 * Drives playback that runs in a remote service and mirrors the service's state in this player.
 * Commands leave as Message objects through dispatchMessage to RemoteServiceClient, and replies
 * arrive at the PlayerMessageHandler built in createHandler, which calls back into setPosition,
 * attachSession and related methods. Once attachSession has a session token, mediaCallback follows
 * metadata and playback state and starts or stops live-stream fingerprinting on the shared
 * JukeboxFingerprinting, whose results return through onTrackReady and onEnd. reset binds the
 * service and sends the setup messages; detach and release undo subscriptions and fingerprinting.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.LiveEventSubscriber.LiveEventCallback;

public class JukeboxPlayer2 extends BasePlayer implements Player, LiveEventCallback {
    private static final String LOG_TAG = "bpl";

    private final JukeboxFingerprinting jukeboxFingerprinting;
    private final RemoteServiceClient serviceConnector;
    /**
     * Written by PlayerMessageHandler from the audio_session_id value in the service's reply.
     */
    int audioSessionId;
    private MediaSessionCompat.Token sessionToken;
    /**
     * Last media time given to setPosition. reset sets it back to 0.
     */
    private long position;
    /**
     * Refreshed from the DURATION field of each non-null metadata update. reset zeroes it.
     */
    private long duration;
    private final PlaybackSession playerHelper;
    private final Clock2 serverTimeProvider;
    private Disposable subscription;
    private Disposable playbackDisposable;
    private final ConnectivityMonitor serviceHolder;
    private final PlaybackController2 playerDelegate;
    private JukeboxQueueManager queueController;
    private final TrackDatabase queueProvider;
    private final PlayerWrapper playbackHelper;
    private final LiveClient liveManager;
    private final PlaybackTracker streamLogsHelper;
    private final LogUploader batchLogHandler;
    private final ConnectivityGate playerWrapperFactory;
    private final PlaybackStats playbackStats = null;

    public JukeboxPlayer2(Clock2 serverTimeProvider, ConnectivityMonitor serviceHolder,
                          ConnectivityGate playerWrapperFactory, PlayerEventPoster events,
                          LooperThread looper, PlayerConfig playerConfig, TrackDatabase queueProvider,
                          SessionFactory playerHelperFactory, PlaybackControllerFactory delegateFactory,
                          JukeboxFingerprinting jukeboxFingerprinting, RemoteServiceClient serviceConnector,
                          Context context, PlaybackStateTracker mediaOutput, PlayerWrapper playbackHelper,
                          LiveClient liveManager, LockingPlayerProxy playerControllerWrapper,
                          PlaybackTracker streamLogsHelper, LogUploader batchLogHandler) {
        super(context, events, looper, playerConfig, mediaOutput);
        this.serverTimeProvider = serverTimeProvider;
        this.serviceConnector = serviceConnector;
        // Installed in the constructor, so it is in place before reset binds the service.
        this.serviceConnector.stateListener = new RemoteServiceClient.StateListener() {
            @Override
            public final void onConnected() {
                PlayerEventPoster controller = JukeboxPlayer2.this.controller;
                // EventBus rejects a second registration of the same subscriber. Checking first
                // lets repeated connections register only once.
                if (!controller.bus.isRegistered(JukeboxPlayer2.this)) {
                    controller.bus.register(JukeboxPlayer2.this);
                }
                // The old connectivity subscription is disposed before subscribing again, so only
                // one stream keeps feeding offlineConsumer.
                RxUtils.dispose(JukeboxPlayer2.this.playbackDisposable);
                JukeboxPlayer2.this.playbackDisposable = JukeboxPlayer2.this.playerWrapperFactory.subscribe(JukeboxPlayer2.this.offlineConsumer);
            }

            @Override
            public final void onDisconnected() {
                JukeboxPlayer2.this.resume();
                // The delegate is cleared under the proxy's write lock, after playback has
                // resumed.
                playerControllerWrapper.writeLock.lock();
                playerControllerWrapper.delegate = null;
                playerControllerWrapper.writeLock.unlock();
            }
        };
        this.liveManager = liveManager;
        this.streamLogsHelper = streamLogsHelper;
        this.batchLogHandler = batchLogHandler;
        this.queueProvider = queueProvider;
        this.playerHelper = playerHelperFactory.createSession(listener);
        this.jukeboxFingerprinting = jukeboxFingerprinting;
        this.playerDelegate = delegateFactory.createController(context, this.queueProvider,
                controller, this, playerHelper, jukeboxFingerprinting);
        this.serviceHolder = serviceHolder;
        this.playerWrapperFactory = playerWrapperFactory;
        this.playbackHelper = playbackHelper;
        this.playbackHelper.listener = this;
        // The second observeOn sends every emission on to the main thread, so each one flushes the
        // pending log batch there.
        this.serviceHolder.connectedObservable
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object value) {
                        JukeboxPlayer2.this.batchLogHandler.flush();
                    }
                });
    }

    /**
     * Field initializers run right after super(), so this callback already exists when the
     * constructor passes it to createSession.
     */
    private final PlaybackSession.SessionCallback listener = new PlaybackSession.SessionCallback() {
        @Override
        public final void onStateChanged() {
            controller.postNext(JukeboxPlayer2.this);
        }
    };

    /**
     * Builds a one-track live-stream queue from the album and plays it, replacing the current
     * queue. Nothing happens when album.extras is null or empty.
     */
    @Override
    public final void setCallback(Album2 album) {
        SparseArray<String> extras = album.extras;
        if (extras != null && extras.size() > 0) {
            new DefaultTrackSelector();

            if (album.extras.size() == 0) {
                throw new IllegalArgumentException("Illegal argument: liveStreamingData should contain at last one url.");
            }

            SelectableTrack track = new SelectableTrack("6", album.getCoverUrl(), "");
            track.setTitle(album.getAlbumName());
            track.artistName = album.getArtist();
            track.setFileUrls(album.getSubtitle(), "track_cover_md5");
            track.highlighted = album.isExplicit();
            SparseArray<String> urlMap = album.extras;

            // Each extras entry maps a quality key to a URL and is stored on the track. For
            // example, extras {1:"a", 2:"b"} makes two putQuality calls, with keys 1 and 2.
            for (int i = 0; i < urlMap.size(); i++) {
                int quality = urlMap.keyAt(i);
                String url = urlMap.valueAt(i);
                track.putQuality(Integer.valueOf(quality), new CompositeKey(url));
            }

            TrackContainer.Builder builder = new TrackContainer.Builder(PlayableContext.ListenContext.search_livestream, album.getCoverUrl());
            builder.listenTypeValue = PlayableContext.ListenType.LIVE_STREAM;
            PlayableContext playableContext = builder.setContainer(PlayableContext.ContainerType.Livestream, album.getCoverUrl()).build();
            List list = Arrays.asList(new SelectableTrack[]{track});
            new StringBuilder("REPLACE / replaceTracksInQueueAndPlayTrack : ").append(playableContext).append(" - ").append(track);
            this.getQueueTitle();
            // Asks the service to clear the whole queue and start from jumpIndex 0.
            QueueUpdateRequest request = new QueueUpdateRequest();
            request.position = -1;
            request.clearQueue = true;
            request.jumpIndex = 0;
            request.forceFirst = true;
            // If the stored queue is stale and the current item belongs to the same container as
            // this stream, shuffle is requested as well.
            if (queueProvider.isStale()) {
                Track4 currentItem = getCurrentItem();
                boolean isSameContainer = currentItem != null && currentItem.getPlayableContext() != null && playableContext != null && playableContext.isSameContainer(currentItem.getPlayableContext());
                if (isSameContainer) {
                    request.shuffle = true;
                    request.forceFirst = true;
                }
            }

            // The list holds only track, so this is always 0.
            request.currentIndex = list.indexOf(track);
            playTrack(new TrackBatch<Track3>(list), playableContext, request, track, true);
        }
    }

    /**
     * Returns at once when isBlocked reports no service connection. Live or offline tracks first
     * go through prepareNextTrack. The queue load runs later through post. On success, clearing
     * the queue releases the local media player under its lock, and unless extraOption is set, a
     * load message carrying the request's indices goes to the service. On failure, the last
     * playback state is dispatched again so listeners can resync.
     */
    private void playTrack(final TrackBatch<Track3> batch, final PlayableContext source, final QueueUpdateRequest request, final Track3 currentTrack, final boolean initiated) {
        if (!updateState(source)) {
            return;
        }
        if (currentTrack != null) {
            if (currentTrack.isLiveStream() || currentTrack.isOffline()) {
                prepareNextTrack();
            }
        }

        post(new Runnable() {
            @Override
            public void run() {
                if (JukeboxPlayer2.this.queueProvider.loadTracks(batch, source, request, JukeboxPlayer2.this.serverTimeProvider)) {
                    if (request.clearQueue) {
                        PlayerWrapper helper = JukeboxPlayer2.this.playbackHelper;
                        synchronized (helper.lock) {
                            if (helper.mediaPlayer != null) {
                                helper.releasePlayer();
                            }
                        }
                    }

                    if (!request.extraOption) {
                        JukeboxPlayer2 player = JukeboxPlayer2.this;
                        player.dispatchMessage(MessageFactory.createLoadMessage(initiated, request.currentIndex,
                                request.jumpIndex, request.repeatMode, "", request.type));
                        return;
                    }
                } else {
                    PlaybackStateTracker tracker = JukeboxPlayer2.this.mediaOutput;
                    JukeboxPlayer2 player = JukeboxPlayer2.this;
                    tracker.dispatchState(tracker.getLastState(), player);
                }
            }
        });
    }

    /**
     * True only while the service is connected.
     */
    private boolean updateState(PlayableContext source) {
        return !this.isBlocked(source);
    }

    /**
     * Returns the stored media position cast to int. setPosition posts a seek only when this value
     * is non-negative.
     */
    @Override
    public final int getRepeatMode() {
        return (int) position;
    }

    @Override
    public final TrackCollection getQueueAdapter() {
        return this.playerHelper.getAdapter();
    }

    @Override
    protected final void setSession(SessionInfo error) {
        super.setSession(error);
    }

    /**
     * Ignored unless playing. If the identified track equals the last queue entry and the current
     * index is above 0, playback is reported complete; at index 0 nothing happens. If the track
     * differs, it is queued through playTrack with currentIndex -4 and initiated false, without
     * clearing the queue.
     */
    @Override
    public void onTrackReady(Track3 track) {
        if (!isPlaying()) {
            return;
        }
        if (LiveEventSubscriber.isLastItemEqual(track, getQueueAdapter())) {
            if (getQueueAdapter().getCurrentIndex() > 0) {
                getQueueAdapter().getCurrentIndex();
                notifyCompleted();
                return;
            }
        } else {
            TrackBatch<Track3> batch = new TrackBatch<>(Collections.singletonList(track));
            PlayableContext playableContext = getState2();
            QueueUpdateRequest request = new QueueUpdateRequest();
            request.position = -1;
            request.currentIndex = -4;
            this.playTrack(batch, playableContext, request, track, false);
        }
    }

    /**
     * The end of the stream's fingerprinting ends this play.
     */
    @Override
    public final void onEnd() {
        notifyCompleted();
    }

    @Override
    public final void skipToNext() {
        dispatchMessage(MessageFactory.createDefaultLoadMessage());
    }

    /**
     * True when the delegate's mod is enabled. Otherwise it is true only for a SHUFFLED_OFFLINE or
     * SHUFFLED_COLLECTION context, and a missing player or context gives false.
     */
    @Override
    public final boolean hasQueue() {
        if (this.playerDelegate.isModEnabled()) {
            return true;
        } else {
            PlayableSource playableSource = this.playbackHelper.getPlayer();
            if (playableSource == null) {
                return false;
            } else {
                PlayableContext playableContext = playableSource.getContext();
                if (playableContext == null) {
                    return false;
                } else {
                    return playableContext.getListenType() == PlayableContext.ListenType.SHUFFLED_OFFLINE ||
                            playableContext.getListenType() == PlayableContext.ListenType.SHUFFLED_COLLECTION;
                }
            }
        }
    }

    @Override
    public final Track4 getActiveItem() {
        // A fingerprinted live track takes precedence over the queue's current item.
        if (jukeboxFingerprinting.fingerprintedTrack != null) {
            return jukeboxFingerprinting.fingerprintedTrack;
        } else {
            return super.getActiveItem();
        }
    }

    /**
     * Unregisters events, resets the service client, disposes both subscriptions and removes the
     * media controller callback. The fields are set to null so a later attachSession starts fresh.
     */
    @Override
    protected final void detach() {
        super.detach();
        controller.unregister(this);
        serviceConnector.reset();
        RxUtils.dispose(subscription);
        subscription = null;
        RxUtils.dispose(playbackDisposable);
        playbackDisposable = null;
        sessionToken = null;
        MediaControllerCompat mediaController = this.mediaController;
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaCallback);
            this.mediaController = null;
        }
    }

    float progress;

    /**
     * Stores and posts only a changed value. For example, setPosition(5000) posts a sticky
     * SeekPosition(5000), while calling it again with 5000 posts nothing. Values that become
     * negative as int are stored but not posted.
     */
    final void setPosition(long position) {
        if (this.position != position) {
            this.position = position;
            PlayerEventPoster controller = this.controller;
            int mediaTime = getRepeatMode();
            if (mediaTime >= 0) {
                controller.postSticky(this, new SeekPosition(mediaTime));
            }
        }
    }

    /**
     * When disconnected, it blocks and records the source id as the position first.
     */
    private boolean isBlocked(PlayableContext source) {
        if (serviceHolder.isConnected()) {
            return false;
        } else {
            if (source != null) {
                setPosition(source.getSourceId());
            }
            return true;
        }
    }

    /**
     * Sends a reset message first when the current item needs one, then always sends message 209.
     */
    private void prepareNextTrack() {
        Track4 currentItem = getCurrentItem();
        if (currentItem != null) {
            if (currentItem.needsReset()) {
                dispatchMessage(MessageFactory.createResetMessage());
            }
        }
        dispatchMessage(Message.obtain(null, 209));
    }

    /**
     * Stops fingerprinting and the session before sending message -9 to the service, then resumes.
     */
    @Override
    public final void release() {
        super.release();
        jukeboxFingerprinting.reset();
        playerHelper.stop();
        dispatchMessage(Message.obtain(null, -9));
        resume();
    }

    /**
     * Sticky, so a SessionStartEvent posted before onConnected registered this player is still
     * delivered. A default load is sent only if playback has not started.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(SessionStartEvent event) {
        if (!started) {
            dispatchMessage(MessageFactory.createDefaultLoadMessage());
        }
    }

    /**
     * Turns each connectivity value into message 401 whose is_offline flag is the inverse. For
     * example, an emitted true sends is_offline false.
     */
    private final Consumer<Boolean> offlineConsumer = new Consumer() {
        @Override
        public final void accept(Object isOnline) {
            Bundle data = new Bundle(1);
            data.putBoolean("is_offline", !(Boolean) isOnline);
            Message message = Message.obtain(null, 401);
            message.setData(data);
            JukeboxPlayer2.this.dispatchMessage(message);
        }
    };

    private MediaControllerCompat mediaController;
    private MediaControllerCompat.TransportControls transportControls;

    /**
     * Builds a controller from the service's token and registers mediaCallback. It then applies
     * the controller's current state once and broadcasts the token locally, so other components
     * can build their own controller.
     */
    final void attachSession(MediaSessionCompat.Token token) throws RemoteException {
        this.sessionToken = token;
        this.mediaController = new MediaControllerCompat(this.appContext, sessionToken);
        this.mediaController.registerCallback(this.mediaCallback);
        this.transportControls = this.mediaController.getTransportControls();
        this.updatePlaybackState(this.mediaController.getPlaybackState(), false);
        Intent localIntent = new Intent("getMediaSessionToken");
        localIntent.putExtra("media_session_token", sessionToken);
        LocalBroadcastManager.getInstance(this.appContext.getApplicationContext()).sendBroadcast(localIntent);
    }

    private final MediaControllerCompat.Callback mediaCallback = new MediaControllerCompat.Callback() {

        @Override
        public final void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata == null) {
                return;
            }
            (new Object[1])[0] = metadata;
            // Ignores null metadata, so duration keeps its last value until real metadata arrives.
            JukeboxPlayer2.this.setMetadata(metadata);
            duration = metadata.getLong("android.media.metadata.DURATION");
        }

        @Override
        public final void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            Object[] args = {JukeboxPlayer2.this.mediaOutput.getLastState(), state};
            JukeboxPlayer2.this.updatePlaybackState(state, true);
            Track4 track = JukeboxPlayer2.this.getCurrentItem();
            // Fingerprinting runs only while isPlaying is true, the new state is 3 (playing) and
            // the current item is fingerprintable. Any other state change tears it down with
            // reset.
            if (JukeboxPlayer2.this.isPlaying() && state != null && state.getState() == 3 && track != null && track.isFingerprintable()) {
                JukeboxFingerprinting fingerprinting = jukeboxFingerprinting;
                LiveClient client = JukeboxPlayer2.this.liveManager;
                String streamId = track.getLiveStreamId();
                // Restart fingerprinting only when no fingerprinter runs for this stream yet
                if (fingerprinting.fingerprinter == null || !fingerprinting.fingerprinter.liveId.equals(streamId)) {
                    // A subscriber for another stream is reset first. Because its listener is this
                    // player, that reset also calls notifyCompleted through onEnd.
                    if (fingerprinting.fingerprinter != null) {
                        fingerprinting.reset();
                    }
                    (new Object[1])[0] = streamId;
                    System.out.println("Start JukeboxFingerprinting : liveStreamId = ".concat(String.valueOf(streamId)));
                    // Wires things in order: the callbacks, then a single registration on the
                    // default EventBus, then the subscriber's subscription, and only then the
                    // fetch of the stream's current item.
                    fingerprinting.listener = JukeboxPlayer2.this;
                    fingerprinting.fingerprinter = new LiveEventSubscriber(client);
                    LiveEventSubscriber subscriber = fingerprinting.fingerprinter;
                    subscriber.liveId = streamId;
                    subscriber.callback = fingerprinting;
                    EventBus bus = EventBus.getDefault();
                    if (!bus.isRegistered(subscriber)) {
                        bus.register(subscriber);
                    }
                    subscriber.subscribe();
                    fingerprinting.fingerprint(streamId);
                }
            } else {
                jukeboxFingerprinting.reset();
            }

            // Reaching the playing state turns on the wrapper's subscriptions; nothing here turns
            // them back off.
            if (state != null && state.getState() == 3) {
                playbackHelper.subscriptionEnabled = true;
            }
        }
    };

    @Override
    public final String getQueueTitle() {
        return "jukebox_lite";
    }

    public final void dispatchMessage(Message message) {
        (new Object[1])[0] = message.what;
        // Every outgoing command leaves through the service client.
        this.serviceConnector.sendMessage(message);
    }

    @Override
    protected final Handler createHandler(Looper looper) {
        return new PlayerMessageHandler(looper, this);
    }

    /**
     * Toggles playback from the last recorded state. States 0 to 2, 6, 7 and 11 send play. State 3
     * sends stop while isPlaying is true and otherwise falls through to pause. Any other state
     * does nothing. Nothing happens before attachSession has set transportControls.
     */
    @Override
    public final void rewind() {
        if (this.transportControls == null) {
            return;
        }
        int state = this.mediaOutput.getLastState().getState();
        switch (state) {
            case 0:
            case 1:
            case 2:
                this.transportControls.play();
                return;
            case 3:
                if (this.isPlaying()) {
                    this.transportControls.stop();
                    return;
                }
                break;
            case 6:
            case 7:
                this.transportControls.play();
                return;
            case 11:
                this.transportControls.play();
                return;
            default:
                return;
        }

        this.transportControls.pause();
    }

    @Override
    public final void skipToPrevious() {
        // Stops through the session's transport controls, and does nothing before a session is
        // attached.
        MediaControllerCompat.TransportControls transportControls = this.transportControls;
        if (transportControls == null) {
            return;
        }
        transportControls.stop();
    }

    @Override
    public final void reset() {
        super.reset();
        RemoteServiceClient serviceConnector = this.serviceConnector;
        Handler handler = this.playerHandler;
        // Resets the connection state, installs a new Messenger on playerHandler and binds, all
        // under the client's lock, so a concurrent send never sees a half-reset client.
        synchronized (serviceConnector.lock) {
            serviceConnector.connectionState = RemoteServiceClient.ConnectionState.initial;
            serviceConnector.serviceMessenger = new Messenger(handler);
            serviceConnector.serviceBinder.bind(serviceConnector.connection);
        }

        // Clears fingerprinting and timing and releases the local player, then builds a new queue
        // manager with a single-thread database executor.
        jukeboxFingerprinting.reset();
        duration = 0L;
        position = 0L;
        this.playbackHelper.releasePlayer();
        queueController = new JukeboxQueueManager(this.appContext,
                new DbBackgroundExecutor(Executors.newSingleThreadExecutor()), new TimestampWindowPolicy(), queueProvider);

        // Setup messages go out in order 1, 3, then 2, which carries a MediaErrorMapper under
        // track_url_factory.
        dispatchMessage(Message.obtain(null, 1));
        dispatchMessage(Message.obtain(null, 3));
        MediaErrorMapper listener = new MediaErrorMapper();
        Bundle data = new Bundle(1);
        data.putParcelable("track_url_factory", listener);
        Message message = Message.obtain(null, 2);
        message.setData(data);
        dispatchMessage(message);
        playerHelper.connect(appContext,
                queueProvider);
        // Session start is posted to mainHandler and the delegate refresh goes through post, so
        // both run after reset returns.
        Runnable runnable = new Runnable() {
            public final void run() {
                playerHelper.start();
            }
        };
        mainHandler.post(runnable);
        post(new Runnable() {
            public final void run() {
                JukeboxPlayer2.this.playerDelegate.refresh();
            }
        });
        new PlaybackState();
        // The QueueConfig with mode 15 is sent as user_rights_policy in message 300 and then
        // passed to the queue manager.
        QueueConfig config = new QueueConfig();
        config.mode = 15;
        Bundle data2 = new Bundle(1);
        data2.putParcelable("user_rights_policy", config);
        Message message2 = Message.obtain(null, 300);
        message2.setData(data2);
        dispatchMessage(message2);
        queueController.removeQueueListener(config);
    }
}
