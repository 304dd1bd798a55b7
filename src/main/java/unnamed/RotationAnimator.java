/*
 * Spins a view one full turn every second without end, clockwise or, when reverse is set,
 * counterclockwise. start cancels any running spin before it creates a new animator. A cancelled
 * animator reports its end, and that resets the view's rotation to 0 so it stops upright.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class RotationAnimator {
    final View view;
    private final boolean reverse;
    private ObjectAnimator animator;

    public RotationAnimator(View view) {
        this(view, false);
    }

    public RotationAnimator(View view, boolean reverse) {
        this.view = view;
        this.reverse = reverse;
    }

    public final void start() {
        cancel();
        animator = ObjectAnimator.ofFloat(view, "Rotation",
                reverse ? new float[]{360.0f, 0.0f} : new float[]{0.0f, 360.0f});
        animator.setDuration(1000L);
        // -1 equals ValueAnimator.INFINITE, so the spin stops only through cancel.
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                // This also runs after cancel, since a cancelled animator reports its end as well.
                view.setRotation(0.0f);
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }

            @Override
            public final void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
    }

    public final void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
