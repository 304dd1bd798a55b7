package unnamed;

import android.content.res.Resources;

/**
 * Converts a size in dp (as the bindings' float variables give it) to whole pixels of the screen.
 */
public final class DimensionConverter {

    private DimensionConverter() {
    }

    public static int toPixelSize(float dp) {
        // Rounded to the nearest pixel, e.g. 4 dp at density 2.625 gives 11 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
