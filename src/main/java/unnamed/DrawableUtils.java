/*
 * Returns a tinted copy of a drawable resource; mutate gives the wrapper its own state, so the
 * tint does not spread to other drawables loaded from the same resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    public static Drawable tintedDrawable(Context context, int drawableResource, int tintColor) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableResource)).mutate();
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }
}
