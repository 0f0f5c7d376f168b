/*
 * ShareExecutorRegistry picks this channel only for the COPY_LINK code with a TEXT target. An
 * IMAGE target with that code matches no channel and ends in the registry's failure toast.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent

/**
 * Copy-link share executor.
 *
 * Writes the share message to the system clipboard and shows a confirmation toast.
 */
object CopyLinkShareExecutor : ShareChannel {
    override fun isSupported(channelCode: String, targetType: ShareTargetType): Boolean {
        return channelCode == "COPY_LINK" && targetType == ShareTargetType.TEXT
    }

    override fun share(
        activity: FragmentActivity,
        channelCode: String,
        content: ShareContent,
        targetType: ShareTargetType
    ) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only shareMessage is copied, with a null clip label. The success toast follows the copy
        // without checking that the write took effect.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content.shareMessage))
        ToastUtils.showToast(
            activity.getString(R.string.link_copied),
            ToastType.SUC
        )
    }
}
