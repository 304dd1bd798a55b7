package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static Drawable tintedDrawable(Context context, int drawableResource, int tintColor) {
        // mutate() keeps the tint from reaching other users of the same resource.
        Drawable drawable = DrawableTint.wrap(ColorCompat.getDrawable(context, drawableResource)).mutate();
        DrawableTint.setTint(drawable, tintColor);
        return drawable;
    }
}
