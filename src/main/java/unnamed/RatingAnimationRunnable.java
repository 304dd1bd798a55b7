package unnamed;

import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.dialogkit.R;

/**
 * Posted by applyComposition with a 350 ms delay. It looks the animation view up again from the
 * content view's root when it runs.
 */
final class RatingAnimationRunnable implements Runnable {

    final RatingDialog dialog;
    final po composition;
    final Handler handler;

    @Override
    public final void run() {
        RatingDialog ratingDialog = dialog;
        View rootView = ratingDialog.createContentView().getRootView();
        dyd.a(rootView, "dialogView.rootView");
        ((LottieAnimationView) rootView.findViewById(R.id.animationLottieView)).a();
    }

    RatingAnimationRunnable(RatingDialog ratingDialog, po composition, Handler handler) {
        this.dialog = ratingDialog;
        this.composition = composition;
        this.handler = handler;
    }
}
