package app.share

import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent

/**
 * One share target of [ShareExecutorRegistry]: tells whether it takes a channel code and target type,
 * and shares the content there.
 */
interface ShareChannel {
    fun isSupported(channelCode: String, targetType: ShareTargetType): Boolean

    fun share(activity: FragmentActivity, channelCode: String, content: ShareContent, targetType: ShareTargetType)
}
