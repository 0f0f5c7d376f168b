package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * Google Play's in-app review prompt. Play decides whether the card shows; a failed request is
 * only logged.
 */
object ReviewUtils {
    @JvmStatic
    fun showInAppReview(activity: Activity?) {
        activity ?: return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (!activity.isFinishing) manager.launchReviewFlow(activity, task.result)
            } else {
                Timber.w(task.exception, "requestReviewFlow failed")
            }
        }
    }
}
