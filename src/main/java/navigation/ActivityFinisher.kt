package navigation

import android.app.Activity
import com.briretia.core.deeplink.DeepLinkInfo

/**
 * Closes a payment screen when a payment ends in an error the user can only acknowledge (the
 * confirm page's error dialogs).
 */
object ActivityFinisher {
    fun finish(activity: Activity) {
        activity.finish()
    }

    /**
     * The deep link of the payment flow in progress (PaymentIntentImpl sets it when a flow starts).
     */
    private var flowDeepLink: DeepLinkInfo? = null

    fun setDeepLinkInfo(deepLinkInfo: DeepLinkInfo) {
        flowDeepLink = deepLinkInfo
    }
}
