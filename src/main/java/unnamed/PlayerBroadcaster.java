/*
 * Broadcasts an intent with the current track's details and the playing and preparing flags. It is
 * sent only when shouldSkipUpdate sees a change in those flags or the caller forces it.
 * shouldSkipUpdate runs first and stores the new flags, so the intent carries the updated values.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class PlayerBroadcaster
{
  private final Context context;
  private boolean playing;
  private boolean preparing;

  public PlayerBroadcaster(Context paramContext)
  {
    this.context = paramContext;
  }

  public final void broadcastTrack(String paramString, Track4 paramAbstractTrack, int paramInt, boolean paramBoolean)
  {
    // Nothing is sent for a repeated state; the track's fields are not compared, so a new track in
    // the same state needs the force flag.
    if (shouldSkipUpdate(paramInt, paramBoolean)) {
      return;
    }
    Intent localIntent = new Intent(paramString);
    localIntent.putExtra("id", paramAbstractTrack.getId());
    localIntent.putExtra("track", paramAbstractTrack.getTitle());
    localIntent.putExtra("albumId", paramAbstractTrack.getAlbumId());
    localIntent.putExtra("album", paramAbstractTrack.getAlbumTitle());
    localIntent.putExtra("artist", paramAbstractTrack.getArtistName());
    localIntent.putExtra("duration", paramAbstractTrack.getDuration());
    localIntent.putExtra("isSoundAd", paramAbstractTrack.isSoundAd());
    localIntent.putExtra("playing", this.playing);
    localIntent.putExtra("preparing", this.preparing);
    localIntent.putExtra("app", this.context.getPackageName());
    PlayableContext localPlayableContext = paramAbstractTrack.getPlayableContext();
    if (localPlayableContext != null)
    {
      localIntent.putExtra("currentContainerId", localPlayableContext.getContainerId());
      localIntent.putExtra("currentContainerType", localPlayableContext.getContainerType().toString());
    }
    this.context.sendBroadcast(localIntent);
  }

  private boolean shouldSkipUpdate(int paramInt, boolean paramBoolean)
  {
    boolean bool1;
    boolean bool2;
    // States 5 and 6 mean playing, 2 and 3 mean preparing, and 7 and 10 mean neither; any other
    // state also means neither but is sent only when forced. Example: state 5 twice, unforced,
    // sends once.
    switch (paramInt)
    {
      case 5:
      case 6:
        bool1 = true;
        bool2 = false;
        break;
      case 2:
      case 3:
        bool1 = false;
        bool2 = true;
        break;
      case 7:
      case 10:
        bool1 = false;
        bool2 = false;
        break;
      default:

        bool1 = false;
        bool2 = false;
        if (!paramBoolean) {
          return true;
        }
        break;
    }
    if ((bool1 == this.playing) && (bool2 == this.preparing) && (!paramBoolean)) {
      return true;
    }
    this.playing = bool1;
    this.preparing = bool2;

    return false;
  }
}
