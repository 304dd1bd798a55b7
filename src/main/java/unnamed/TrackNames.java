/*
 * Derives display titles and keys for a Track3; the title falls back to the content id when it is
 * empty.
 */
package unnamed;

import android.text.TextUtils;

public final class TrackNames
{
  public static String getTitleOrFallback(Track3 track)
  {
    String str = track.getDisplayTitle();
    if (TextUtils.isEmpty(str)) {
      str = track.getContentId();
    }
    return str;
  }

  public static String getContainerKey(Track3 track)
  {
    return buildKey(track.getTypeCode(), track.getContentId());
  }

  public static String buildKey(String mediaType, String containerId)
  {
    // Example: ("1", "ab-cd") gives "1.abcd", while ("2", "ab-cd") gives "2.ab-cd"; only type "1"
    // has its hyphens removed.
    return mediaType + "." + ("1".equals(mediaType) ? containerId.replace("-", "") : containerId);
  }
}
