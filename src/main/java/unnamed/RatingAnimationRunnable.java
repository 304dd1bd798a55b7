/*
 * Starts the stars animation in the rating dialog's view after the composition has been applied.
 * RatingDialog.applyComposition posts this runnable with a 350 ms delay.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieComposition;

final class RatingAnimationRunnable implements Runnable {

    final RatingDialog dialog;
    final LottieComposition composition;
    final Handler handler;

    @Override
    public final void run() {
        RatingDialog ratingDialog = dialog;
        // createContentView returns the lazily built view, so this reaches the same animation view
        // that applyComposition set the composition on.
        View rootView = ratingDialog.createContentView().getRootView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "dialogView.rootView");
        ((LottieAnimationView) rootView.findViewById(R.id.animationLottieView)).playAnimation();
    }

    RatingAnimationRunnable(RatingDialog ratingDialog, LottieComposition composition, Handler handler) {
        this.dialog = ratingDialog;
        this.composition = composition;
        this.handler = handler;
    }
}
