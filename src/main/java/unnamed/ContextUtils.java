/*
 * Reports true for a null context, for API levels below 17, or for an Activity that is destroyed;
 * other contexts on newer levels give false.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

public final class ContextUtils {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isDestroyed2(Context context) {
        return context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || ((context instanceof Activity) && ((Activity) context).isDestroyed());
    }
}
