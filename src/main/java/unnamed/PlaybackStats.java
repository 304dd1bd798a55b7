/*
 * Collects the listening metrics of one playback session and renders them as JSON for the listen
 * log. The tracker and the methods setPlaying, resume and accumulatePlayTime change the counters
 * and timers (playTime, pauseCount, seekCount, pausedAt, active). buildStatsJson reads the fields
 * into one object with dev, stat, ctxt, media, network and device parts. getShortText returns that
 * object as text, while getLongText nests it under params beside an optional next_media entry. The
 * copy constructor gives a snapshot that can be adjusted without changing the live session's
 * counters.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackStats extends ToggleTextSource {
    private static final String TAG = "bdt";
    /**
     * Codec id shown through AudioCodecs.codecName as both stat.media_format and media.format; the
     * tracker may replace it after construction when an encoding becomes known.
     */
    int mediaFormat;
    private final PlayableContext.ListenType streamType;
    private final String channel;
    /**
     * Emitted as ts_listen; the tracker's idle timer resets it to a fresh StatsSource.getElapsed
     * value after each periodic send.
     */
    long startTime;
    private final String connectionType;
    /**
     * Only emitted, as end_of_session 1, when true; the copy constructor does not carry it over,
     * so a copy starts at false.
     */
    boolean endOfSession;
    private final String mediaId;
    String sessionId;
    private final String mediaSource;
    boolean nextPressed;
    Track3 nextMedia;
    private String userId;
    private final String playerVersion;
    private final String appVersion;
    private final String platform;
    private final JSONObject payload;
    private final NetworkInfo2 networkInfo;
    private final unnamed.DeviceInfoProvider deviceInfoSource;
    int seekCount;
    private final List<DeviceEntry> linkedDevices;
    /**
     * Milliseconds of listening, emitted as lt in whole seconds: 45800 ms becomes 45.
     */
    long playTime;
    private int pauseCount;
    /**
     * Start of the current timing interval in SystemClock.elapsedRealtime terms;
     * accumulatePlayTime adds now minus this value to playTime.
     */
    long pausedAt;
    private String connection;
    /**
     * setPlaying and resume compare against this flag, so repeated calls with the same state do
     * not count an interval twice.
     */
    boolean active;
    boolean prevPressed;
    boolean synced;

    @Override
    public String getChannel() {
        // No channel is reported, so a store that saves getChannel saves null for these stats.
        return null;
    }

    public PlaybackStats(String mediaId, String mediaSource, int format, PlayableContext context, StatsSource statsSource, String playerVersion, String appVersion, String platform, JSONObject payload, String userId, NetworkInfo2 networkInfo, unnamed.DeviceInfoProvider deviceInfoSource, List<DeviceEntry> linkedDevices) {
        this.mediaId = mediaId;
        this.mediaSource = mediaSource;
        this.mediaFormat = format;
        this.streamType = context.getListenType();
        this.channel = context.getOriginContext();
        this.connectionType = context.getOriginListenContext();
        this.networkInfo = networkInfo;
        this.deviceInfoSource = deviceInfoSource;
        // Uses the passed userId only for the flow_tab_smarttracklist listen context and only when
        // it is non-null; otherwise the context id is used, even if it is null.
        this.userId = context.getListenContext() == PlayableContext.ListenContext.flow_tab_smarttracklist && userId != null ? userId : context.getContextId();
        this.startTime = statsSource.getElapsed();
        this.connection = statsSource.getConnection();
        this.playTime = 0L;
        this.active = true;
        this.playerVersion = playerVersion;
        this.appVersion = appVersion;
        this.platform = platform;
        this.payload = payload;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show through this view.
        this.linkedDevices = Collections.unmodifiableList(linkedDevices);
    }

    /**
     * Copies every field except endOfSession; object fields such as payload, nextMedia and
     * networkInfo are shared with the original, not cloned.
     */
    public PlaybackStats(PlaybackStats playbackStats) {
        this.mediaId = playbackStats.mediaId;
        this.mediaSource = playbackStats.mediaSource;
        this.mediaFormat = playbackStats.mediaFormat;
        this.playTime = playbackStats.playTime;
        this.streamType = playbackStats.streamType;
        this.pauseCount = playbackStats.pauseCount;
        this.seekCount = playbackStats.seekCount;
        this.connectionType = playbackStats.connectionType;
        this.channel = playbackStats.channel;
        this.userId = playbackStats.userId;
        this.nextMedia = playbackStats.nextMedia;
        this.startTime = playbackStats.startTime;
        this.pausedAt = playbackStats.pausedAt;
        this.active = playbackStats.active;
        this.synced = playbackStats.synced;
        this.connection = playbackStats.connection;
        this.sessionId = playbackStats.sessionId;
        this.nextPressed = playbackStats.nextPressed;
        this.prevPressed = playbackStats.prevPressed;
        this.playerVersion = playbackStats.playerVersion;
        this.payload = playbackStats.payload;
        this.appVersion = playbackStats.appVersion;
        this.platform = playbackStats.platform;
        this.networkInfo = playbackStats.networkInfo;
        this.deviceInfoSource = playbackStats.deviceInfoSource;
        this.linkedDevices = Collections.unmodifiableList(playbackStats.linkedDevices);
    }

    @Override
    public final String getShortText() {
        return buildStatsJson().toString();
    }

    @Override
    public final String getLongText() {
        // Returns null if building fails; with a null mediaSource and no nextMedia the result is
        // just an empty object.
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject statsJson = buildStatsJson();
            if (this.nextMedia != null) {
                jsonParams.put("next_media", buildNextMediaJson());
            }
            if (this.mediaSource != null) {
                // params is only added when mediaSource is non-null, even though statsJson was
                // built either way.
                jsonParams.put("params", statsJson);
            }
            return jsonParams.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any exception while building replaces the whole result with an empty object, so callers
     * never get null or a half-filled object.
     */
    private JSONObject buildStatsJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonApp = new JSONObject();
            jsonApp.put("v", this.appVersion);
            jsonApp.put("t", this.platform);
            JSONObject jsonStat = new JSONObject();
            jsonStat.put("conn", this.connection);
            jsonStat.put("sync", this.synced ? 1 : 0);
            jsonStat.put("media_format", AudioCodecs.codecName(this.mediaFormat));
            jsonStat.put("pause", this.pauseCount);
            jsonStat.put("seek", this.seekCount);
            if (this.nextPressed) {
                jsonStat.put("next", true);
            }
            if (this.prevPressed) {
                jsonStat.put("prev", true);
            }
            jsonStat.put("player_version", this.playerVersion);
            if (this.endOfSession) {
                jsonStat.put("end_of_session", 1);
            }
            JSONObject jsonCtxt = new JSONObject();
            // A null origin listen context is sent as the literal "unknown".
            String typeName = this.connectionType;
            if (typeName == null) {
                typeName = "unknown";
            }
            jsonCtxt.put("t", typeName);
            jsonCtxt.put("id", this.userId);
            if (this.channel != null) {
                jsonCtxt.put("c", this.channel);
            }
            jsonObject.put("dev", jsonApp);
            jsonObject.put("stat", jsonStat);
            jsonObject.put("ctxt", jsonCtxt);
            JSONObject jsonMedia = new JSONObject();
            // The second argument decides the minus prefix: with mediaId "1" and mediaSource
            // "123", id becomes "-123".
            jsonMedia.put("id", withMinusPrefix(this.mediaSource, this.mediaId));
            jsonMedia.put("format", AudioCodecs.codecName(this.mediaFormat));
            jsonMedia.put("type", LiveTypeNames.toTypeName(this.mediaId));
            jsonObject.put("media", jsonMedia);
            jsonObject.put("l_30sec", 0);
            jsonObject.put("lt", this.playTime / 1000);
            // 1 for radio-like streams, 0 otherwise
            int radioType = 0;
            // Stream types other than the three listed leave type at 0.
            switch (this.streamType) {
                case RADIO:
                case SMARTRADIO:
                case LIVE_STREAM:
                    radioType = 1;
                    break;
            }
            jsonObject.put("type", radioType);
            jsonObject.put("ts_listen", this.startTime);
            if (!TextUtils.isEmpty(this.sessionId)) {
                jsonObject.put("session_id", this.sessionId);
            }
            if (this.payload != null) {
                jsonObject.put("payload", this.payload);
            }
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("type", this.networkInfo.getType());
            jsonObject1.put("subtype", this.networkInfo.getSubtype());
            jsonObject.put("network", jsonObject1);
            // Device details are fetched each time the JSON is built, not once at construction.
            DeviceInfo2 deviceInfo = this.deviceInfoSource.deviceInfo.get();
            JSONObject jsonObject2 = new JSONObject();
            int cpuCount = deviceInfo.getCpuCount();
            // A value of -1 is treated as unknown and the key is left out of the device object.
            if (cpuCount != -1) {
                jsonObject2.put("cpu_count", cpuCount);
            }
            int maxFreq = deviceInfo.getCpuMaxFrequencyInKHz();
            if (maxFreq != -1) {
                jsonObject2.put("cpu_max_frequency", maxFreq);
            }
            int totalRam = deviceInfo.getTotalMemoryInMb();
            if (totalRam != -1) {
                jsonObject2.put("ram", totalRam);
            }
            jsonObject.put("device", jsonObject2);
            // An empty list omits linked_devices entirely rather than sending an empty array.
            if (!this.linkedDevices.isEmpty()) {
                jsonObject.put("linked_devices", serializeLinkedDevices(this.linkedDevices));
            }
            return jsonObject;
        } catch (Exception exception) {
            return new JSONObject();
        }
    }

    /**
     * Each entry goes through Jackson to a string and then back into an org.json object; an entry
     * that fails either step is skipped, so the array can be shorter than the list.
     */
    private static JSONArray serializeLinkedDevices(List<DeviceEntry> list) {
        JSONArray jsonArray = new JSONArray();
        ObjectMapper objectMapper = new ObjectMapper();
        for (DeviceEntry entry : list) {
            try {
                jsonArray.put(new JSONObject(objectMapper.writeValueAsString(entry)));
            } catch (JsonProcessingException e) {
            } catch (JSONException e2) {
            }
        }
        return jsonArray;
    }

    private JSONObject buildNextMediaJson() {
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject jsonMedia = new JSONObject();
            // Same prefix rule as the current media: a type code of "1" turns id "42" into "-42".
            jsonMedia.put("id", withMinusPrefix(this.nextMedia.getId(), this.nextMedia.getTypeCode()));
            jsonMedia.put("type", LiveTypeNames.toTypeName(this.nextMedia.getTypeCode()));
            jsonParams.put("media", jsonMedia);
            return jsonParams;
        } catch (Exception exception) {
            return new JSONObject();
        }
    }

    /**
     * Adds a leading minus only when the second argument equals "1" and the id lacks one, so the
     * call is idempotent: "-7" stays "-7".
     */
    private static String withMinusPrefix(String id, String mediaId) {
        if (TextUtils.equals(mediaId, "1") && !id.startsWith("-")) {
            return "-" + id;
        }
        return id;
    }

    /**
     * Sets playTime to exactly 1000 ms whatever it was; the tracker only calls it when playTime is
     * between 100 and 999 ms.
     */
    public final void capPlayTime() {
        Object[] objArr = {Long.valueOf(this.playTime), 1000L};
        this.playTime = 1000L;
    }

    /**
     * Only a real state change does anything. Switching to playing adds the time since pausedAt to
     * playTime and increments pauseCount; either direction then restarts the interval at now.
     */
    public final void setPlaying(boolean playing) {
        Object[] objArr = {Boolean.valueOf(this.active), Boolean.valueOf(playing)};
        if (playing == this.active) {
            return;
        }
        this.active = playing;
        if (playing) {
            accumulatePlayTime();
            this.pauseCount++;
        }
        this.pausedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Brings playTime up to date when the session is not active and marks it active, but leaves
     * pausedAt as it was.
     */
    public final void resume() {
        (new Object[1])[0] = this.active;
        if (this.active) {
            return;
        }
        accumulatePlayTime();
        this.active = true;
    }

    /**
     * pausedAt is left unchanged; callers that start a new interval reset it themselves, as
     * setPlaying and the tracker's idle timer do.
     */
    public final void accumulatePlayTime() {
        long diff = SystemClock.elapsedRealtime() - this.pausedAt;
        Object[] objArr = {Long.valueOf(this.playTime), Long.valueOf(diff)};
        this.playTime += diff;
    }

    /**
     * getElapsed supplies startTime (ts_listen) and getConnection supplies stat.conn at
     * construction.
     */
    public interface StatsSource {
        long getElapsed();

        String getConnection();
    }
}
