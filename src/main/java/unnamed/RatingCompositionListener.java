/*
 * Receives the loaded stars composition and, when it is not null, passes it to
 * RatingDialog.applyComposition for the dialog given at creation.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

final class RatingCompositionListener<T> implements LottieListener {

    final RatingDialog ratingDialog;

    @Override
    public final void onResult(Object obj) {
        LottieComposition composition = (LottieComposition) obj;
        if (composition != null) {
            RatingDialog.applyComposition(ratingDialog, composition);
        }
    }

    RatingCompositionListener(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }
}
