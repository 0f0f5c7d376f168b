package activity

import com.briretia.core.deeplink.DeepLinkInfo

/**
 * Keeps the deep link that the payment intent last started or stored, for the pages it opens.
 */
object ActivityFinisher {
    @Volatile
    private var deepLinkInfo: DeepLinkInfo? = null

    fun setDeepLinkInfo(deepLinkInfo: DeepLinkInfo) {
        this.deepLinkInfo = deepLinkInfo
    }

    fun getDeepLinkInfo(): DeepLinkInfo? = deepLinkInfo
}
