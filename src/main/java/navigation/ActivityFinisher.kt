package navigation

import android.app.Activity

/**
 * Closes a payment screen when a payment ends in an error the user can only acknowledge (the
 * confirm page's error dialogs).
 */
object ActivityFinisher {
    fun finish(activity: Activity) {
        activity.finish()
    }
}
