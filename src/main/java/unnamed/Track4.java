package unnamed;

import org.json.JSONObject;

/**
 * Track3 plus its place in a list, a source id and a playable context. toJson is redeclared from
 * JsonConvertible.
 */
public abstract interface Track4
  extends JsonConvertible, Track3
{
  public abstract int getTrackIndex();

  public abstract int getTrackCount();

  public abstract String getSourceId();

  public abstract PlayableContext getPlayableContext();

  public abstract void setTrackIndex(int paramInt);

  public abstract void setTrackCount(int paramInt);

  public abstract void setSourceId(String paramString);

  @Override
  public abstract JSONObject toJson();

  // Other names the callers use. The type codes are those of LiveTypeNames: "5" a livestream,
  // "6" a live radio, which play on with no end of track.

  public default JSONObject getStatsPayload() {
    return toJson();
  }

  public default boolean isStreamPlayback() {
    return "5".equals(getTypeCode());
  }

  public default boolean isContinuousPlayback() {
    return "6".equals(getTypeCode());
  }

  /**
   * The stream URL: the first format of AudioCodecs.allCodes that the track's format map holds a
   * URL for (JukeboxPlayer2 files a live stream's URLs there by format code), else null.
   */
  public default String getUrl() {
    java.util.Map<Integer, CompositeKey> formats = getCuePoints();
    if (formats == null) {
      return null;
    }
    for (int code : AudioCodecs.allCodes) {
      CompositeKey format = formats.get(code);
      if (format != null && !android.text.TextUtils.isEmpty(format.label)) {
        return format.label;
      }
    }
    return null;
  }

  public default boolean hasDirectUrl() {
    return getUrl() != null;
  }

  /**
   * getSourceId holds the STREAMING_URL of the queue row: a file the queue (TrackQueue) serves.
   */
  public default boolean hasSourceId() {
    return !android.text.TextUtils.isEmpty(getSourceId());
  }

  public default boolean isStreamable() {
    return hasDirectUrl();
  }

  public default boolean isAvailableOffline() {
    return hasSourceId();
  }

  /**
   * With neither a URL nor a served file, the player asks the queue to fetch the track first.
   */
  public default boolean needsFetch() {
    return !hasDirectUrl() && !hasSourceId();
  }
  /**
   * A live stream or live radio (see isStreamPlayback, isContinuousPlayback): no end, no
   * duration; TrackPlaybackManager starts it at 0 and never crossfades out of it.
   */
  public default boolean isStreaming() {
    return isStreamPlayback() || isContinuousPlayback();
  }

  /**
   * The queue row holds no duration yet (getTimestamp is the DURATION column).
   */
  public default boolean isPreparing() {
    return getTimestamp() <= 0L;
  }

  /**
   * The last track of its list (getTrackIndex of getTrackCount): there is no next track to
   * crossfade into.
   */
  public default boolean isEnded() {
    return getTrackCount() > 0 && getTrackIndex() >= getTrackCount() - 1;
  }

  /**
   * The quality map (AVAILABLE_FORMATS: AudioCodecs code -> size/label, getCuePoints), empty when
   * the row has none.
   */
  public default java.util.concurrent.ConcurrentHashMap<Integer, CompositeKey> getQualities() {
    java.util.concurrent.ConcurrentHashMap<Integer, CompositeKey> qualities = getCuePoints();
    return qualities != null ? qualities : new java.util.concurrent.ConcurrentHashMap<Integer, CompositeKey>();
  }

  public default boolean hasFormats() {
    return !getQualities().isEmpty();
  }

  /**
   * The AUDIO_CONTEXT_ID of the queue row: with getTrackId it names the row.
   */
  public abstract String getContextKey();

  // The queue row's columns under the names the service uses (QueueTracksDao.TrackMapper):
  // MEDIA_ID, ORIGIN_ID, PAYLOAD; the type code (MEDIA_TYPE) picks the kind of track.
  public default String getTrackId() {
    return getUniqueId();
  }

  public default String getOriginId() {
    return getAlbumId();
  }

  public default String getQualityCode() {
    return getTypeCode();
  }

  public default String getPayload() {
    JSONObject payload = toJson();
    return payload == null ? null : payload.toString();
  }

  /** A talk episode (type "3", LiveTypeNames): its position is reported to resume it later. */
  public default boolean isTalk() {
    return "3".equals(getTypeCode());
  }

  public default boolean isPodcast() {
    return isTalk();
  }

  /**
   * A live stream ("5"). With isFallback (live, "6"): the items that never end by themselves, so
   * the service shows their player's end as STOPPED (a stop while playing ends there), loads them
   * into the player only to start at once, and pins them in the remote message.
   */
  public default boolean isPlaceholder() {
    return isStreamPlayback();
  }

  /** A live radio ("6"); see isPlaceholder. */
  public default boolean isFallback() {
    return isContinuousPlayback();
  }

  public default boolean isDurationUnknown() {
    return getDuration() <= 0;
  }

  /** The AudioCodecs code of the format the track plays (see getUrl), 0 when it has none. */
  public default int getEncoding() {
    java.util.Map<Integer, CompositeKey> formats = getQualities();
    for (int code : AudioCodecs.allCodes) {
      CompositeKey format = formats.get(code);
      if (format != null && !android.text.TextUtils.isEmpty(format.label)) {
        return code;
      }
    }
    return 0;
  }

  /** A live radio has its track on air identified (JukeboxFingerprinting). */
  public default boolean isFingerprintable() {
    return isContinuousPlayback();
  }

  /** The station of a live stream: the origin id its SelectableTrack was made with. */
  public default String getLiveStreamId() {
    return getOriginId();
  }

  /** An endless stream is reset before the player moves to other content. */
  public default boolean needsReset() {
    return isStreaming();
  }

  /** An item of an ad break (its context is of the Ad container type). */
  public default boolean isSoundAd() {
    PlayableContext context = getPlayableContext();
    return context != null && context.getContainerType() == PlayableContext.ContainerType.Ad;
  }

  /**
   * A file of the user's own (type "1", Track2.TrackBuilder: a media id with a file extension):
   * one file in the misc format (code 11, MediaErrorMapper) rather than the catalogue's formats.
   */
  public default boolean isSpecialType() {
    return "1".equals(getTypeCode());
  }
}
