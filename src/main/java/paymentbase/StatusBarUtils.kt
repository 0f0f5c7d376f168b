package paymentbase

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * Window style of the payment pages: the status bar's colour, and whether the content is laid
 * out under it (immersive).
 */
object StatusBarUtils {

    fun setup(activity: Activity, immersive: Boolean = false, color: Int = 0) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (immersive) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
