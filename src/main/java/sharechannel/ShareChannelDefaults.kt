package sharechannel

/**
 * The channel codes the share sheet can handle: the text/link row's and the image row's.
 */
object ShareChannelDefaults {

    /** Apps the system send intent can target by package (SystemIntentShareExecutor). */
    private val appCodes = setOf(
        "WHATSAPP", "MESSENGER", "INSTAGRAM", "VIBER", "TELEGRAM", "THREADS", "WECHAT", "LINE", "X",
    )

    fun textLinkChannelCodes(): Set<String> =
        appCodes + setOf("FACEBOOK", "COPY_LINK", "SHARE_IMAGE", "SMS", "OTHERS")

    fun imageChannelCodes(): Set<String> = appCodes + setOf("SAVE_IMAGE", "FACEBOOK", "OTHERS")
}
