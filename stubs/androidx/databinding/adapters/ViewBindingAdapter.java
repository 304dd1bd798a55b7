// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data-binding adapters library,
// served by no registry): the helper the padding bindings call.
package androidx.databinding.adapters;

public class ViewBindingAdapter {
    /**
     * A dimension in pixels (a float, as a dimen resource gives it) rounded to whole pixels; a
     * non-zero size never rounds to 0 but to 1 or -1.
     */
    public static int pixelsToDimensionPixelSize(float pixels) {
        int rounded = (int) (pixels + 0.5f);
        if (rounded != 0) {
            return rounded;
        }
        if (pixels == 0) {
            return 0;
        }
        return pixels > 0 ? 1 : -1;
    }
}
