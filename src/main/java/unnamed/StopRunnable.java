/*
 * BouncingBarsDrawable posts this to its main-thread handler; it drops that handler's other queued
 * posts, then stops the bars.
 */
package unnamed;

final class StopRunnable implements Runnable {
    final BouncingBarsDrawable drawable;

    StopRunnable(BouncingBarsDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        this.drawable.getHandler().removeCallbacksAndMessages(null);
        this.drawable.stop();
    }
}
