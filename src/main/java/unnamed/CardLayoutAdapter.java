package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters of the cards' layout params: a card fills its grid cell (MATCH_PARENT) or
 * takes its own size in a carousel (WRAP_CONTENT).
 */
public final class CardLayoutAdapter {

    private CardLayoutAdapter() {
    }

    /** The width of a card's own view. */
    public static void setLayoutSize(View view, int width) {
        setLayoutWidth(view, width);
    }

    /** The width of the frame that wraps a card in a brick. */
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width != width) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
