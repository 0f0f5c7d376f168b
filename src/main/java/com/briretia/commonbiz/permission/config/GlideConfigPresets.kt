/*
 * Builds the GlideConfig guides shown before permission requests, plus helpers that derive one
 * guide from another. Each builder makes a fresh config on every call, reading its strings at that
 * moment. The default and group guides also read a colour through Utils.getApp(), so the
 * application must be available before they are called. applyCopy and withOverrides return a new
 * GlideConfig built from an existing one's fields.
 */
package com.briretia.commonbiz.permission.config

import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils

/**
 * The guide shown before asking for location, hardware or package information: each permission
 * asked for as an icon, a title and a description, then the footer.
 */
fun defaultGlideConfig() = GlideConfig(
    icon = R.drawable.ic_perm_loc,
    title = ViewUtils.getString2(R.string.atome_permission_guide_title),
    description = listOf(
        TextDescription(ViewUtils.getString2(R.string.atome_permission_guide_content)),
        ImageTextDescription(),
        TextDescription(
            text = ViewUtils.getString2(R.string.card_request_location_and_app_list_footer),
            textColor = Utils.getApp().getColor(R.color.text_bright_light_gray)
        )
    )
)

/**
 * Has one text line and no image-text row or footer, unlike the default and group guides.
 */
fun appListGlideConfig() = GlideConfig(
    icon = R.drawable.ic_request_app_list,
    title = ViewUtils.getString2(R.string.app_list_access),
    description = listOf(TextDescription(ViewUtils.getString2(R.string.android_location_applist_access_subtitle)))
)

/**
 * Has the same layout as the default guide (text, image-text row, grey footer), but with the app
 * icon and the sharing copy.
 */
fun groupGlideConfig() = GlideConfig(
    icon = R.drawable.ic_perm_app,
    title = ViewUtils.getString2(R.string.share_your_information),
    description = listOf(
        TextDescription(ViewUtils.getString2(R.string.share_perm_manager_desc_1)),
        ImageTextDescription(),
        TextDescription(
            text = ViewUtils.getString2(R.string.card_request_location_and_app_list_footer),
            textColor = Utils.getApp().getColor(R.color.text_bright_light_gray)
        )
    )
)

/**
 * Holds the SMS and photo guides, which have a single text line each, and the helpers that rebuild
 * a guide with other texts.
 */
object DefaultGlideConfigs {

    fun smsGlideConfig() = GlideConfig(
        icon = R.drawable.ic_perm_sms,
        title = ViewUtils.getString2(R.string.sms_access),
        description = listOf(TextDescription(ViewUtils.getString2(R.string.android_location_sms_access_subtitle)))
    )

    fun photoAccessGlideConfig() = GlideConfig(
        icon = R.drawable.ic_perm_photo,
        title = ViewUtils.getString2(R.string.tip_allow_photo_access),
        description = listOf(TextDescription(ViewUtils.getString2(R.string.permission_allow_photo_access_desc)))
    )

    /**
     * The same guide with another title and description (remote copy), keeping its icon and
     * buttons.
     */
    fun applyCopy(config: GlideConfig, title: String, description: List<Description>) = GlideConfig(
        icon = config.icon,
        iconByteStream = config.iconByteStream,
        title = title,
        description = description,
        confirm = config.confirm,
        cancel = config.cancel
    )

    /**
     * [current] with the page's texts: a null or empty override keeps the current value (the
     * icon too, unless [icon] is set).
     */
    fun withOverrides(
        current: GlideConfig?,
        icon: Int,
        iconByteStream: String?,
        title: String?,
        descriptions: List<String>?,
        positive: String?,
        negative: String?
    ): GlideConfig {
        // With no current config, the base takes the given icon and byte stream, an empty title
        // and no descriptions, so unset overrides leave those blanks. Confirm and cancel then fall
        // to GlideConfig's defaults.
        val base = current ?: GlideConfig(icon = icon, iconByteStream = iconByteStream, title = "", description = listOf())
        // For example, descriptions ["", "Allow"] become one TextDescription("Allow"), while [""]
        // filters to empty and keeps base.description. An icon of 0 keeps base.icon, and an empty
        // iconByteStream is not null, so it replaces the base one.
        return GlideConfig(
            icon = icon.takeIf { it != 0 } ?: base.icon,
            iconByteStream = iconByteStream ?: base.iconByteStream,
            title = title?.takeIf { it.isNotEmpty() } ?: base.title,
            description = descriptions?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
                ?.map { TextDescription(it) } ?: base.description,
            confirm = positive?.takeIf { it.isNotEmpty() } ?: base.confirm,
            cancel = negative?.takeIf { it.isNotEmpty() } ?: base.cancel
        )
    }
}
