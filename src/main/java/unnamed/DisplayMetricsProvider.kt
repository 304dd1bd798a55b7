/*
 * Builds one DisplayMetrics for the default display on first read and returns that same cached
 * object afterwards, using getRealMetrics from API 17 and getMetrics before it; callers that write
 * into it change what later reads see.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

class DisplayMetricsProvider(val context: Context) {
    val displayMetrics: DisplayMetrics by lazy(LazyThreadSafetyMode.NONE) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics)
        } else {
            display.getMetrics(displayMetrics)
        }
        displayMetrics
    }
}
