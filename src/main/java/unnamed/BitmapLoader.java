/*
 * Loads a track's artwork as a Bitmap through a Glide RequestBuilder and blocks the calling thread
 * until the image arrives or a time limit passes. loadBitmap takes a lock shared by the whole
 * process, submits the request at the given size, and waits for the result. It returns the bitmap
 * paired with its FutureTarget, or null after any timeout, cancellation, interruption or load
 * failure. Requests that fail or are abandoned are cancelled before it returns.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

public class BitmapLoader {

    private static final long LOAD_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);
    private static final long LOCK_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Static, so every BitmapLoader instance contends for this same lock.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    private static final String TAG = BitmapLoader.class.getSimpleName();

    private final RequestBuilder<Bitmap> requestBuilder;

    public BitmapLoader(final RequestBuilder<Bitmap> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Suppresses the FindBugs warning about catching IllegalMonitorStateException, which the
     * finally block catches.
     */
    @SuppressFBWarnings("IMSE_DONT_CATCH_IMSE")
    final BitmapResult loadBitmap(final Track3 track, final int width, final int height) {
        // Still null if tryLock was interrupted or load/submit threw, so each cancel below checks
        // it first.
        FutureTarget<Bitmap> worker = null;
        try {
            lock.tryLock(LOCK_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            worker =
                    requestBuilder.load(track).submit(width, height);
            // Blocks for at most 3000 ms; Glide either delivers the bitmap or throws one of the
            // caught exceptions.
            final Bitmap bitmap = worker.get(LOAD_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

            return new BitmapResult(bitmap, worker);
        } catch (final TimeoutException | CancellationException | InterruptedException e) {
            // no artwork within the time limit
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag; setting it
                // again lets callers still see the interrupt.
                Thread.currentThread().interrupt();
            }
            if (worker != null) {
                // Cancels the Glide request, because nothing will collect its result.
                worker.cancel(true);
            }
        } catch (final IllegalStateException | ExecutionException e) {
            // artwork could not be fetched
            if (worker != null) {
                worker.cancel(true);
            }
        } finally {
            try {
                // Runs on every path, including after an interrupted tryLock.
                lock.unlock();
            } catch (final IllegalMonitorStateException e) {
                // the lock was not acquired by this thread
            }
        }
        // Reached only through the catch blocks, so callers must handle a null result.
        return null;
    }

    /**
     * Pairs the loaded bitmap with the FutureTarget that produced it, so the caller receives both.
     */
    public static final class BitmapResult {
        final Target<Bitmap> target;
        final Bitmap bitmap;

        public BitmapResult(final Bitmap bitmap, final Target<Bitmap> target) {
            this.bitmap = bitmap;
            this.target = target;
        }
    }
}
