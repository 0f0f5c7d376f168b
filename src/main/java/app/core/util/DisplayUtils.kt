/*
 * Reads the default display's metrics through the window service and returns null when that
 * service cannot be obtained.
 */
package app.core.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

internal object DisplayUtils {

    fun getDisplayMetrics(context: Context): DisplayMetrics? {
        val windowManager: WindowManager? =
            AppUtils.getSystemServiceOrNull(context, Context.WINDOW_SERVICE) as WindowManager?

        var displayMetrics: DisplayMetrics? = null

        // Metrics are only allocated when a window manager exists, so a missing service yields
        // null rather than an empty metrics object.
        windowManager?.let {
            displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        return displayMetrics
    }
}
