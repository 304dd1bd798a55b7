package unnamed;

final class RatingCompositionListener<T> implements ps {

    final RatingDialog ratingDialog;

    @Override
    public final void a(Object obj) {
        po composition = (po) obj;
        // A null composition is dropped: nothing is set on the view and no delayed runnable is
        // posted.
        if (composition != null) {
            RatingDialog.applyComposition(ratingDialog, composition);
        }
    }

    RatingCompositionListener(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }
}
