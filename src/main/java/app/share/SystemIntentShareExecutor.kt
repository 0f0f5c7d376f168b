/*
 * Builds an ACTION_SEND intent for text or for an image. It either starts the intent directly in
 * the app mapped from the channel code or, for OTHERS, wraps it in the system chooser. The channel
 * code picks the package through linkPackages, and the target type picks between the text and
 * image builders.
 */
package app.share

import android.content.ClipData
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent

/**
 * System share executor.
 *
 * Shares through Android's send intent, either aimed at a specific app package or through the
 * system chooser.
 */
object SystemIntentShareExecutor : ShareChannel {
    /**
     * Maps channel codes to app package names. Its keys, plus OTHERS, are exactly the codes
     * isSupported accepts.
     */
    private val linkPackages = mapOf(
        "MESSENGER" to "com.facebook.orca",
        "INSTAGRAM" to "com.instagram.android",
        "WHATSAPP" to "com.whatsapp",
        "VIBER" to "com.viber.voip",
        "TELEGRAM" to "org.telegram.messenger",
        "THREADS" to "com.instagram.barcelona",
        "WECHAT" to "com.tencent.mm",
        "LINE" to "jp.naver.line.android",
        "X" to "com.twitter.android",
    )


    private fun createImageIntent(
        activity: FragmentActivity,
        content: ShareContent,
        channelCode: String
    ): Intent {
        val imageUri = content.shareImage
            ?: throw IllegalArgumentException("shareImage is required for image share")
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, imageUri)
        // Putting the URI into ClipData as well lets FLAG_GRANT_READ_URI_PERMISSION below give the
        // receiving app read access to it.
        shareIntent.setClipData(
            ClipData.newUri(
                activity.contentResolver,
                "share_image",
                imageUri
            )
        )
        // For OTHERS the map lookup gives null, so no package is set and any app that handles the
        // intent may receive it.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setPackage(linkPackages[channelCode])
        return shareIntent
    }

    private fun createTextIntent(
        content: ShareContent,
        channelCode: String,
    ): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content.shareMessage)
        shareIntent.setPackage(linkPackages[channelCode])
        return shareIntent
    }

    override fun isSupported(channelCode: String, targetType: ShareTargetType): Boolean {
        // `OTHERS` opens the full Android chooser; other supported codes are package-specific.
        return channelCode == "OTHERS" || linkPackages.containsKey(channelCode)

    }

    override fun share(
        activity: FragmentActivity,
        channelCode: String,
        content: ShareContent,
        targetType: ShareTargetType
    ) {
        when (targetType) {
            ShareTargetType.TEXT -> {
                val shareIntent = createTextIntent(content, channelCode)
                // For a package code such as WHATSAPP, the intent goes straight to com.whatsapp.
                // If that app is absent, startActivity throws, and ShareExecutorRegistry turns
                // that into its failure toast.
                if (channelCode == "OTHERS") {
                    activity.startActivity(Intent.createChooser(shareIntent, null))
                } else {
                    activity.startActivity(shareIntent)
                }
            }
            ShareTargetType.IMAGE -> {
                val shareIntent = createImageIntent(activity, content, channelCode)
                // Image shares follow the same chooser-or-direct rule as text.
                if (channelCode == "OTHERS") {
                    activity.startActivity(Intent.createChooser(shareIntent, null))
                } else {
                    activity.startActivity(shareIntent)
                }
            }
        }

    }
}
