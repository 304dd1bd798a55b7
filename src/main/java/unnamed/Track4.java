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
}
