/*
 * Reports whether the app's ApplicationInfo carries FLAG_DEBUGGABLE, whose value is 2.
 */
package unnamed;

import android.content.Context;

public final class AppDebugChecker
{
    public static final boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & 2) != 0;
    }
}
