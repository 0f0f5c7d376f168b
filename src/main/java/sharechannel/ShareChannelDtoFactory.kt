package sharechannel

import com.briretia.commonbiz.network.ShareChannelDTO

/**
 * Builds a local channel entry from its code, named as the sheet shows it; local entries carry no
 * icon URL.
 */
object ShareChannelDtoFactory {

    private val names = mapOf(
        "WHATSAPP" to "WhatsApp",
        "MESSENGER" to "Messenger",
        "FACEBOOK" to "Facebook",
        "COPY_LINK" to "Copy link",
        "SHARE_IMAGE" to "Share image",
        "SAVE_IMAGE" to "Save image",
        "SMS" to "SMS",
        "OTHERS" to "Others",
    )

    fun create(channelCode: String): ShareChannelDTO =
        ShareChannelDTO(channelCode = channelCode, channelName = names[channelCode] ?: channelCode, iconUrl = null)
}
