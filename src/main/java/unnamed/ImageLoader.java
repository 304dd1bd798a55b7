package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads a track's cover off the caller's thread (BitmapLoader blocks up to a few seconds) and
 * reports back to the listener: the cover loader first, then the fallback loader; when neither
 * brings a bitmap, the placeholder is reported as the loaded image, or the load fails without one.
 * A new load cancels the one still pending; cancel stops it too.
 */
public final class ImageLoader {

    public interface ImageLoaderListener {
        void onImageLoaded(StreamRequest request, Target<Bitmap> target, Bitmap bitmap);

        void onImageLoadFailed(StreamRequest request, Target<Bitmap> target, Exception e);
    }

    private final ImageLoaderConfig config;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future<?> pending;

    ImageLoader(ImageLoaderConfig config) {
        this.config = config;
    }

    public final synchronized void load(final Track3 track, final ImageLoaderListener listener, final Bitmap placeholder,
                                        final int width, final int height) {
        cancel();
        pending = executor.submit(new Runnable() {
            @Override
            public void run() {
                BitmapLoader.BitmapResult result = config.coverLoader.loadBitmap(track, width, height);
                if ((result == null || result.bitmap == null) && config.fallbackLoader != null) {
                    result = config.fallbackLoader.loadBitmap(track, width, height);
                }
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                Target<Bitmap> target = result == null ? null : result.target;
                if (result != null && result.bitmap != null) {
                    listener.onImageLoaded(track, target, result.bitmap);
                } else if (placeholder != null) {
                    listener.onImageLoaded(track, target, placeholder);
                } else {
                    listener.onImageLoadFailed(track, target, new IllegalStateException("No cover"));
                }
            }
        });
    }

    public final synchronized void cancel() {
        if (pending != null) {
            pending.cancel(true);
            pending = null;
        }
    }
}
