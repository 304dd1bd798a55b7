/*
 * Runs a timed animation on an Android Handler. start records the start and end times and posts a
 * frame task that reruns every 25 ms. Each frame sets progress to the elapsed fraction and calls
 * onProgress, until the end time sets progress to 1 and calls onComplete. finish sets a flag that
 * the next frame, or a run made at once, turns into onCancel and, if asked, completion at progress
 * 1. interpolate eases between two values using progress.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class AnimatedHandler extends Handler {
   float progress;
   boolean cancelRequested;
   boolean finished;
   private long startTime;
   private long endTime;
   private long duration;
   private boolean finishAtEnd;
   private final Runnable frameRunnable = new Runnable() {
      @Override
      public final void run() {
         if(AnimatedHandler.this.cancelRequested) {
            AnimatedHandler.this.onCancel();
            if(AnimatedHandler.this.finishAtEnd) {
               AnimatedHandler.this.progress = 1.0F;
               AnimatedHandler.this.finished = true;
               AnimatedHandler.this.onComplete();
            }

         } else {
            long now = SystemClock.elapsedRealtime();
            if(now >= AnimatedHandler.this.endTime) {
               AnimatedHandler.this.progress = 1.0F;
               AnimatedHandler.this.onComplete();
               AnimatedHandler.this.finished = true;
            } else {
               // Example: after start(1000), a frame 250 ms later gives progress 0.25.
               AnimatedHandler.this.progress = (float)(now - AnimatedHandler.this.startTime) / (float)AnimatedHandler.this.duration;
               AnimatedHandler.this.onProgress(AnimatedHandler.this.progress);
               AnimatedHandler.this.postDelayed(this, 25L);
            }

         }
      }
   };

   public AnimatedHandler() {}

   public AnimatedHandler(Looper looper) {
      super(looper);
   }

   public final void start(long duration) {
      this.startTime = SystemClock.elapsedRealtime();
      this.finished = false;
      this.cancelRequested = false;
      this.onStart();
      // onStart runs before duration and endTime are set, so during it they still hold the
      // previous run's values.
      this.duration = duration;
      this.endTime = this.startTime + duration;
      this.post(this.frameRunnable);
   }

   public final void finish(boolean immediate, boolean finishAtEnd) {
      if(!this.finished) {
         this.cancelRequested = true;
         this.finishAtEnd = finishAtEnd;
         if(immediate) {
            // The queued frame is removed first so that no second frame runs after this direct
            // run.
            this.removeCallbacks(this.frameRunnable);
            this.frameRunnable.run();
         }

      }
   }

   public final float interpolate(float from, float to) {
      // Cosine ease. From 0 to 10 at progress 0.5 gives -(10/2)(cos(π/2) - 1) = 5; progress 0
      // gives from and progress 1 gives to.
      return (float)(-(to - from) / 2.0D * (Math.cos(3.141592653589793D * (double)this.progress) - 1.0D)) + from;
   }

   protected abstract void onStart();

   protected abstract void onProgress(float progress);

   protected abstract void onCancel();

   protected abstract void onComplete();
}
