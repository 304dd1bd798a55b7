/*
 * Turns queue and player events from an EventBus into per-track PlaybackStats and sends them to a
 * LogUploader. Sessions live in a Hashtable keyed by the track's container key, and currentKey
 * marks the one being timed. startSession closes the previous session, with the new track as its
 * nextMedia, before opening a new one; flushSession enqueues finished sessions and clears the
 * LogSink. sendSnapshot writes throttled end-of-session copies to the LogSink, and the constructor
 * enqueues any item still there. A Handler-posted idleTimeout sends periodic reports for paused or
 * long sessions and rearms itself every five minutes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.Hashtable;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PlaybackTracker {
    private static final String TAG = PlaybackTracker.class.getSimpleName();
    /**
     * Runs on the handler. It sends only if the current session is paused or has at least 30 s of
     * play; it then restarts the session's counters so the next report covers only new time.
     */
    final Runnable idleTimeout = new Runnable() {
        @Override
        public final void run() {
            String tag = PlaybackTracker.TAG;
            PlaybackTracker tracker = PlaybackTracker.this;
            assert tracker.currentType != null;
            if (tracker.currentKey != null) {
                PlaybackStats stats = tracker.sessions.get(tracker.currentKey);
                if (!stats.active || stats.playTime >= PlaybackTracker.SEND_INTERVAL_MILLIS) {
                    // A paused session has not counted time since pausedAt, so it is added before
                    // sending.
                    if (!stats.active) {
                        stats.accumulatePlayTime();
                    }
                    tracker.sender.enqueue(stats);
                    // Resets timing: playTime goes to 0, the interval restarts now and ts_listen
                    // takes a fresh elapsed value.
                    long l = tracker.statsSource.getElapsed();
                    stats.pausedAt = SystemClock.elapsedRealtime();
                    stats.playTime = 0L;
                    stats.startTime = l;
                    tracker.handler.removeCallbacks(tracker.idleTimeout);
                    tracker.handler.postDelayed(tracker.idleTimeout, PlaybackTracker.FLUSH_DELAY_MILLIS);
                }
            }
        }
    };
    /**
     * Set by QueueSnapshot events with version 1; startSession only flushes the previous session
     * when this is non-null.
     */
    PlayableContext currentType;
    private final ConnectivityMonitor deviceInfo;
    private final String appVersion;
    private final String platform;
    final LogUploader sender;
    private final LogSink store;
    final PlaybackStats.StatsSource statsSource;
    private final Context context;
    private final EventBus eventBus;
    final Handler handler;
    final Hashtable<String, PlaybackStats> sessions;
    private final DeviceInfoProvider networkProvider;
    private final DeviceEntryProvider playerInfo;
    /**
     * Key of the session being timed, or null when none; idleTimeout, QueueListEvent and
     * SeekPosition act only on this session.
     */
    String currentKey;
    private final Labeled deviceIdProvider;
    private final Predicate<Track4> mediaFormatMapper;
    private final SessionListener listener;
    /**
     * Keeps the encodings of the 8 most recently used container keys, so a session started later
     * for the same key starts with the known format.
     */
    private final LruCache<String, Integer> mediaFormatCache = new LruCache<>(8);
    /**
     * Passed to each new PlaybackStats as its player_version.
     */
    public String sourceTag = "";
    static final long FLUSH_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(5L);
    static final long SEND_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(30L);

    /**
     * Minimum gap between unforced snapshots; lastSendTime starts at 0, so the first unforced call
     * passes once elapsedRealtime reaches 5 s.
     */
    private static final long MIN_SEND_GAP_MILLIS = TimeUnit.SECONDS.toMillis(5L);
    private long lastSendTime = 0L;

    public PlaybackTracker(LogUploader sender, PlaybackStats.StatsSource statsSource, Handler handler, Labeled deviceIdProvider, String appVersion, String platform, EventBus eventBus, LogSink store, Context context, ConnectivityMonitor deviceInfo, DeviceInfoProvider networkProvider, DeviceEntryProvider playerInfo, Predicate<Track4> mediaFormatMapper, SessionListener listener) {
        this.sender = sender;
        this.statsSource = statsSource;
        this.deviceIdProvider = deviceIdProvider;
        this.deviceInfo = deviceInfo;
        this.networkProvider = networkProvider;
        this.mediaFormatMapper = mediaFormatMapper;
        this.listener = listener;
        this.sessions = new Hashtable<>();
        this.store = store;
        this.context = context;
        this.eventBus = eventBus;
        this.handler = handler;
        this.appVersion = appVersion;
        this.platform = platform;
        this.playerInfo = playerInfo;
        // The check keeps a second construction against the same bus from registering again.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        // An item left in the store by an earlier sendSnapshot is sent first and then removed.
        LogItem stats = this.store.peek();
        if (stats != null) {
            this.sender.enqueue(stats);
            this.store.flush();
        }
    }

    private void startSession(Track4 track, String tag) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = track;
        // Closes the current session first: its timer is cancelled and the session is removed, so
        // it is no longer found by key even when it is not flushed.
        if (this.currentKey != null) {
            this.handler.removeCallbacks(this.idleTimeout);
            PlaybackStats stats = this.sessions.remove(this.currentKey);
            if ((stats != null) && (this.currentType != null)) {
                this.currentType.getListenType();
                stats.nextMedia = track;
                flushSession(stats);
            }
        }
        // For an untrackable track the old session is still closed, but nothing replaces it.
        if (!isTrackable(track)) {
            this.currentKey = null;
            return;
        }

        List<DeviceEntry> linkedDevices = this.playerInfo.getDevices();
        PlaybackStats.StatsSource statsSource = this.statsSource;
        String appVersion = this.appVersion;
        String platform = this.platform;
        String source = TrackNames.getTitleOrFallback(track);
        String fallback = source;
        // A title of "1" or "0" is reported to the listener and the track id is used as the source
        // instead.
        if (("1".equals(fallback)) || ("0".equals(fallback))) {
            this.listener.accept(track);
            source = track.getId();
        }
        String id = track.getTypeCode();
        int format = track.getTrackIndex();
        PlayableContext tracker = track.getPlayableContext();
        JSONObject tracked = track.getStatsPayload();
        String userId = this.deviceIdProvider.getLabel();
        String networkType = this.deviceInfo.getNetworkType();
        String subtype = this.deviceInfo.getSubtypeName();
        NetworkInfo2 networkInfo = new LogNetworkInfo(networkType, subtype);
        DeviceInfoProvider networkProvider = this.networkProvider;
        // The type code fills the mediaId parameter, the title or id fills mediaSource, the track
        // index fills format and the tag fills playerVersion.
        PlaybackStats stats = new PlaybackStats(id, source, format, tracker, statsSource, tag, appVersion, platform, tracked, userId, networkInfo, networkProvider, linkedDevices);
        stats.synced = this.mediaFormatMapper.apply(track);
        // Only continuous or stream playback gets a random session_id; other sessions omit it from
        // the JSON.
        if ((track.isContinuousPlayback()) || (track.isStreamPlayback())) {
            stats.sessionId = UUID.randomUUID().toString();
        }
        // tag is reused: from here on it holds the container key that indexes the session and the
        // format cache.
        tag = TrackNames.getContainerKey(track);
        Integer cachedMediaFormat = mediaFormatCache.get(tag);
        // A format learned earlier through a state 11 event overrides the track index given to the
        // constructor.
        if (cachedMediaFormat != null) {
            Object[] arrayOfObject1 = new Object[2];
            arrayOfObject1[0] = AudioCodecs.codecName(cachedMediaFormat.intValue());
            arrayOfObject1[1] = tag;
            stats.mediaFormat = cachedMediaFormat.intValue();
        }
        this.sessions.put(tag, stats);
        this.currentKey = tag;
    }

    /**
     * Unless forced, skips the write when the last one was under 5 s ago: with the last write at
     * 10000 ms and now at 13000 ms, the gap of 3000 ms is too short.
     */
    private void sendSnapshot(PlaybackStats session, boolean force) {
        long now = SystemClock.elapsedRealtime();
        boolean throttleReady = (now - lastSendTime) >= MIN_SEND_GAP_MILLIS;
        if (!force && !throttleReady) return;

        // The copy is brought up to date and marked end_of_session, so the live session's counters
        // and active flag stay unchanged.
        PlaybackStats stats = new PlaybackStats(session);
        stats.resume();
        stats.endOfSession = true;
        store.write(stats);

        lastSendTime = now;
    }

    /**
     * Cast sessions are never tracked; type codes "0", "1", "3", "5" and "6" are, while "2", "4"
     * and any other code are not.
     */
    private static boolean isTrackable(Track4 track) {
        if (track.getPlayableContext().getListenContext() == PlayableContext.ListenContext.chromecast) {
            return false;
        }
        String container = track.getTypeCode();
        switch (container) {
            case "0":
            case "1":
            case "3":
            case "5":
            case "6":
                return true;
            case "2":
            case "4":
                return false;
            default:
                Object[] arrayOfObject = new Object[1];
                arrayOfObject[0] = track;
                return false;
        }
    }

    /**
     * Play under 100 ms is dropped without sending or clearing the store; 100 to 999 ms is sent as
     * 1000 ms (450 becomes 1000), and 1000 ms or more is sent as is.
     */
    private void flushSession(PlaybackStats session) {
        if (session.playTime < 100L) {
            return;
        }
        if (session.playTime < 1000L) {
            session.capPlayTime();
        }
        this.sender.enqueue(session);
        // The stored snapshot is cleared once the full session is queued, so the constructor does
        // not send it again.
        this.store.flush();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(QueueTrackEvent event) {
        Track4 currentTrack = event.track;
        Track4 previousTrack = event.previousTrack;
        if (currentTrack == null) {
            return;
        }
        // Before a new track starts, a previous session that is still current is brought up to
        // date so startSession flushes correct time; a non-current leftover entry for it is
        // discarded.
        if ((event.state == 1) && (previousTrack != null) && (isTrackable(previousTrack))) {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = previousTrack;
            String key = TrackNames.getContainerKey(previousTrack);
            if (TextUtils.equals(this.currentKey, key)) {
                PlaybackStats meta = this.sessions.get(key);
                if (meta != null) {
                    meta.resume();
                }
            } else if (this.sessions.containsKey(key)) {
                this.sessions.remove(key);
            }
        }
        if (!isTrackable(currentTrack)) {
            return;
        }
        PlaybackStats meta;
        // Only trackable tracks get here; states other than those listed are ignored.
        switch (event.state) {
            case 1:
                startSession(currentTrack, this.sourceTag);
                break;
            // Finds the session or creates one, marks it paused, and for continuous or stream
            // playback restarts the five-minute idle timer.
            case 4: {
                Object[] arrayOfObject1 = new Object[1];
                arrayOfObject1[0] = currentTrack;
                meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                if (meta == null) {
                    startSession(currentTrack, this.sourceTag);
                    meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                }
                meta.setPlaying(false);
                if ((currentTrack.isContinuousPlayback()) || (currentTrack.isStreamPlayback())) {
                    this.handler.removeCallbacks(this.idleTimeout);
                    this.handler.postDelayed(this.idleTimeout, FLUSH_DELAY_MILLIS);
                }
                break;
            }
            // Marks the session playing, which counts the paused interval as a pause, and forces a
            // snapshot write.
            case 5: {
                Object[] arrayOfObject2 = new Object[1];
                arrayOfObject2[0] = currentTrack;
                meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                if (meta != null) {
                    meta.setPlaying(true);
                    sendSnapshot(meta, true);
                }
                break;
            }
            // Cancels the idle timer, counts any paused time, sends the session and forgets it.
            case 6: {
                Object[] arrayOfObject3 = new Object[1];
                arrayOfObject3[0] = currentTrack;
                meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                if (meta != null) {
                    this.handler.removeCallbacks(this.idleTimeout);
                    meta.resume();
                    flushSession(meta);
                    // Removes by currentKey rather than by the track's own key, then clears
                    // currentKey.
                    this.sessions.remove(this.currentKey);
                    this.currentKey = null;
                }
                break;
            }
            // Counts the seek and forces a snapshot that carries the new count.
            case 7: {
                Object[] arrayOfObject4 = new Object[1];
                arrayOfObject4[0] = currentTrack;
                meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                if (meta != null) {
                    meta.seekCount += 1;
                    sendSnapshot(meta, true);
                }
                break;
            }
            // These two only set flags that appear in the next JSON built for the session.
            case 9: {
                Object[] arrayOfObject5 = new Object[1];
                arrayOfObject5[0] = currentTrack;
                meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                if (meta != null) {
                    meta.nextPressed = true;
                }
                break;
            }
            case 10: {
                Object[] arrayOfObject6 = new Object[1];
                arrayOfObject6[0] = currentTrack;
                meta = this.sessions.get(TrackNames.getContainerKey(currentTrack));
                if (meta != null) {
                    meta.prevPressed = true;
                }
                break;
            }
            // Updates the live session if there is one, and caches the encoding either way for
            // sessions started later under this key.
            case 11: {
                int encoding = event.encoding;
                Object[] arrayOfObject7 = new Object[2];
                arrayOfObject7[0] = currentTrack;
                arrayOfObject7[1] = Integer.valueOf(encoding);
                String key = TrackNames.getContainerKey(currentTrack);
                PlaybackStats stats = this.sessions.get(key);
                if (stats != null) {
                    Object[] arrayOfObject8 = new Object[2];
                    arrayOfObject8[0] = AudioCodecs.codecName(encoding);
                    arrayOfObject8[1] = key;
                    stats.mediaFormat = encoding;
                }
                Object[] arrayOfObject9 = new Object[2];
                arrayOfObject9[0] = AudioCodecs.codecName(encoding);
                arrayOfObject9[1] = key;
                this.mediaFormatCache.put(key, encoding);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(QueueSnapshot snapshot) {
        // Snapshots of other versions leave currentType unchanged.
        if (snapshot.version == 1) {
            PlayableContext listContext = snapshot.source;
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = listContext;
            this.currentType = listContext;
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(QueueListEvent event) {
        // State 1 ends the current session the same way as track state 6: timer cancelled, time
        // counted, session sent and forgotten.
        if (event.state == 1) {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.currentKey;
            if (this.currentKey != null) {
                PlaybackStats meta = this.sessions.get(this.currentKey);
                if (meta != null) {
                    this.handler.removeCallbacks(this.idleTimeout);
                    meta.resume();
                    flushSession(meta);
                    this.sessions.remove(this.currentKey);
                    this.currentKey = null;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(SeekPosition seek) {
        // Seek position updates write an unforced snapshot, so they are throttled to one every 5
        // s.
        if (this.currentKey != null) {
            PlaybackStats stats = sessions.get(currentKey);
            if (stats != null) {
                sendSnapshot(stats, false);
            }
        }
    }

    public interface SessionListener {
        void accept(Track4 track);
    }
}
