/*
 * Serves the FACEBOOK code for both target types through a ShareDialog bound to the activity.
 * AUTOMATIC mode leaves the choice of dialog style to the Facebook SDK.
 */
package app.share

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

/**
 * Facebook share executor.
 *
 * - TEXT: shares the content URL together with the share message.
 * - IMAGE: shares a Facebook photo built from the [ShareContent.shareImage] URI.
 */
object FacebookShareExecutor : ShareChannel {
    override fun isSupported(channelCode: String, targetType: ShareTargetType): Boolean {
        // Unlike the copy-link and SMS channels, the target type is not checked, so IMAGE shares
        // for FACEBOOK also land here.
        return channelCode == "FACEBOOK"
    }

    override fun share(
        activity: FragmentActivity,
        channelCode: String,
        content: ShareContent,
        targetType: ShareTargetType
    ) {
        val shareDialog = ShareDialog(activity)
        when (targetType) {
            ShareTargetType.TEXT -> {
                // Text shares send content.url as the link and shareMessage as the quote.
                val shareContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(content.url))
                    .setQuote(content.shareMessage)
                    .build()
                shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC)
            }
            ShareTargetType.IMAGE -> {
                // A null shareImage fails before any dialog opens. ShareExecutorRegistry catches
                // the exception and shows its failure toast.
                val shareImage = content.shareImage
                    ?: throw IllegalArgumentException("shareImage is required for Facebook image share")
                val sharePhoto = SharePhoto.Builder()
                    .setImageUrl(shareImage)
                    .build()
                val shareContent = SharePhotoContent.Builder()
                    .addPhoto(sharePhoto)
                    .build()
                shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC)
            }
        }
    }
}
