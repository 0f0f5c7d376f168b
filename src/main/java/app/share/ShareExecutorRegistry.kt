/*
 * Routes each share request to the first of its four channels whose isSupported accepts the
 * channel code and target type, then runs that channel. A request no channel accepts and any
 * Exception thrown while sharing both end in the same failure toast, so callers see no exception
 * from a channel.
 */
package app.share

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent
import timber.log.Timber

object ShareExecutorRegistry {
    private val channels = listOf(
        CopyLinkShareExecutor,
        SmsShareExecutor,
        FacebookShareExecutor,
        SystemIntentShareExecutor
    )

    fun share(
        activity: FragmentActivity,
        channelCode: String,
        content: ShareContent,
        targetType: ShareTargetType
    ) {
        // For example, SMS with an IMAGE target matches no channel, because SmsShareExecutor
        // accepts only TEXT, so the toast below is shown.
        val channel = channels.firstOrNull { it.isSupported(channelCode, targetType) }
        if (channel == null) {
            Timber.w("Unsupported share channel: channelCode=$channelCode, targetType=$targetType")
            ToastUtils.showToast(
                activity.getString(R.string.please_install_the_app_to_participate),
                ToastType.FAIL
            )
            return
        }
        try {
            channel.share(activity, channelCode, content, targetType)
        } catch (e: Exception) {
            Timber.d(
                e,
                "Failed to share: channelCode=$channelCode, targetType=$targetType",
            )
            ToastUtils.showToast(
                activity.getString(R.string.please_install_the_app_to_participate),
                ToastType.FAIL
            )
        }
    }
}
