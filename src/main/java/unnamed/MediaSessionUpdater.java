/*
 * Publishes the current track's title, artist, album, duration and artwork to a
 * MediaSessionCompat. For a track without art, updateMetadata runs twice: first it asks the
 * ImageLoader for a cover, then coverListener calls it again with the loaded bitmap, which it
 * writes into the session. Each call drops tracks that are no longer currentTrack, and each
 * finished Glide target is released through clearRequest on the handler. The public fields are
 * settings read on every call; useLocalArt swaps in the custom strings and cover.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;
import com.garlemex.core.jukebox.R;

import java.lang.ref.WeakReference;

public class MediaSessionUpdater
{
  private static final String TAG = "awm";
  private final MediaSessionCompat mediaSession;
  private final Handler handler;
  private final int coverSize;
  private final Bitmap placeholderBitmap;
  private final WeakReference<PlaybackFlags> callbackRef;
  public Track4 currentTrack = new QueueTrackEntity();
  public boolean useLocalArt;
  public String subtitle = "";
  public String customTitle = "";
  public String customTitleText = "";
  public String customAlbum = "";
  public String customArtist = "";
  public long durationMs;
  public boolean forceUpdate;
  public boolean hideIcon;
  public final ImageLoader imageLoader;
  /**
   * On success the request is fed back into updateMetadata as the large art; on failure only the
   * target is released, so no metadata is written.
   */
  private final ImageLoader.ImageLoaderListener coverListener = new ImageLoader.ImageLoaderListener()
  {
    @Override
    public final void onImageLoaded(StreamRequest request, Target<Bitmap> target, Bitmap bitmap)
    {
      if (bitmap != null)
      {
        String tag=TAG;
        Object[] args = new Object[] { request, target };
        MediaSessionUpdater.this.updateMetadata((Track3)request, target, bitmap, null);
      }
    }

    @Override
    public final void onImageLoadFailed(StreamRequest request, Target<Bitmap> target, Exception e)
    {
      if (target != null) {
        MediaSessionUpdater.this.clearRequest(target);
      }
    }
  };

  public MediaSessionUpdater(Context context, ImageLoader imageLoader, MediaSessionCompat mediaSession, Handler handler, PlaybackFlags callback)
  {
    this.imageLoader = imageLoader;
    this.mediaSession = mediaSession;
    this.handler = handler;
    this.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_error_content_dark_straight_edges_raster);
    this.coverSize = getCoverSize(context);
    this.callbackRef = new WeakReference<PlaybackFlags>(callback);
  }

  public final void updateMetadata(Track3 track, Target<Bitmap> target, Bitmap icon1, Bitmap icon2)
  {
    Object[] args = new Object[] { track, target, icon1, icon2, Boolean.valueOf(this.forceUpdate) };
    // A late cover for a track that has been replaced is discarded, but its target is still
    // released.
    if (!isCurrentTrack(track)) {
      if (target != null) {
        clearRequest(target);
      }
      return;
    }

    Bitmap icon = icon1;
    Bitmap icon3 = icon2;
    // forceUpdate skips the ArtworkExtractor lookups, so only bitmaps passed in are used.
    if (!this.forceUpdate)
    {
      if (icon1 == null) {
        icon = ArtworkExtractor.getLargeArt(this.mediaSession, track);
      }
      if (icon2 == null) {
        icon3 = ArtworkExtractor.getIconIfAvailable(this.mediaSession, track);
      }
    }

    if (icon == null)
    {
      // With useLocalArt the cover is fetched from customTitle, set as the track_cover_url extra
      // on a copy of the track; with an empty customTitle nothing is loaded or written.
      if (this.useLocalArt)
      {
        if (!TextUtils.isEmpty(this.customTitle))
        {
          QueueTrackEntity localQueueTrackEntity = new QueueTrackEntity(track);
          localQueueTrackEntity.setExtra(this.customTitle, "track_cover_url");
          this.imageLoader.load(localQueueTrackEntity, this.coverListener, this.placeholderBitmap, this.coverSize, this.coverSize);
          return;
        }

      }
      else
      {
        this.imageLoader.load(track, this.coverListener, this.placeholderBitmap, this.coverSize, this.coverSize);
        return;
      }
    }
    else
    {
      PlaybackFlags localPlayerCallback = this.callbackRef.get();
      // Metadata is written only while the PlaybackFlags callback is gone or not running;
      // otherwise the target is just released.
      if ((localPlayerCallback == null) || (!localPlayerCallback.running))
      {
        try
        {
          this.mediaSession.setActive(true);
        }
        catch (Exception localException2)
        {
          LogReporter.report(new Exception("MediaSessionCompat - setActive(true) not supported", localException2));
        }
        // DURATION comes from durationMs, not from the track, so it has to be set before this
        // call; the custom D33Z3RACID key carries the album id.
        MediaMetadataCompat.Builder localBuilder = new MediaMetadataCompat.Builder().putLong("android.media.metadata.DURATION", this.durationMs).putString("android.media.metadata.MEDIA_ID", track.getId()).putString("D33Z3RACID", track.getAlbumId()).putString("android.media.metadata.TITLE", track.getTitle()).putString("android.media.metadata.ARTIST", track.getArtistName()).putString("android.media.metadata.ALBUM", track.getAlbumTitle()).putString("android.media.metadata.DISPLAY_SUBTITLE", this.subtitle);
        if (!this.hideIcon) {
          // DISPLAY_ICON prefers the small icon and falls back to the large art; ART and ALBUM_ART
          // always take the large art.
          localBuilder.putBitmap("android.media.metadata.DISPLAY_ICON", icon3 == null ? icon : icon3).putBitmap("android.media.metadata.ART", icon).putBitmap("android.media.metadata.ALBUM_ART", icon);
        }
        if (this.useLocalArt) {
          // Later puts of the same key replace the track's values, so the custom strings win.
          localBuilder.putString("D33Z3RACID", this.customTitle).putString("android.media.metadata.TITLE", this.customTitleText).putString("android.media.metadata.ARTIST", this.customArtist).putString("android.media.metadata.ALBUM", this.customAlbum);
        }
        try
        {
          this.mediaSession.setMetadata(localBuilder.build());
        }
        catch (Exception localException1)
        {
          // metadata failures are ignored; the cover request is still released below
        }
        finally
        {
          // Sits in finally so the target is released whether or not setMetadata threw.
          if (target != null) {

            final Object[] args2 = new Object[] { track, target };
            clearRequest(target);
          }
        }
      }
      else if (target != null)
      {
        clearRequest(target);
      }
    }
  }

  private boolean isCurrentTrack(Track3 track)
  {
    return track.equals(this.currentTrack);
  }

  private void clearRequest(final Target<Bitmap> target)
  {
    // Clearing runs as a posted task on the handler's thread, not the caller's; the request is
    // looked up at run time and skipped if it is already null.
    this.handler.post(new Runnable()
    {
      @Override
      public final void run()
      {
        Request request = target.getRequest();
        if (request != null) {
          request.clear();
        }
      }
    });
  }

  private static int getCoverSize(Context context)
  {
    int dimension;
    try
    {
      dimension = context.getResources().getDimensionPixelSize(R.dimen.notif_extended_side);
    }
    catch (Resources.NotFoundException localNotFoundException)
    {
      LogReporter.report(localNotFoundException);
      // Fallback cover size in pixels when the dimension resource is missing.
      dimension = 100;
    }
    return dimension;
  }
}
