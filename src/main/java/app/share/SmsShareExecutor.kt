package app.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent

/**
 * SMS sharing executor.
 *
 * Supports TEXT content by opening the system SMS sender with the share message body prefilled.
 */
object SmsShareExecutor : ShareChannel {
    override fun isSupported(channelCode: String, targetType: ShareTargetType): Boolean {
        // IMAGE requests for SMS match no channel and end in the registry's failure toast.
        return channelCode == "SMS" && targetType == ShareTargetType.TEXT
    }

    override fun share(
        activity: FragmentActivity,
        channelCode: String,
        content: ShareContent,
        targetType: ShareTargetType
    ) {
        // "smsto:" with no recipient opens the SMS app with an empty recipient. "sms_body" carries
        // the prefilled message text.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("smsto:")
            putExtra("sms_body", content.shareMessage)
        }
        activity.startActivity(intent)
    }
}
