/*
 * Factory functions build the SettingsConfig instances used by permission flows, and two merge
 * helpers overlay caller texts on an existing config. Strings and colors are read on every call,
 * and locationAccessSettings checks the location state each time it runs. buildSettingsConfig can
 * return null, while buildSettingsConfigWithDefaults always returns a config.
 */
package com.briretia.commonbiz.permission.config

import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils

fun photoAccessSettings() = SettingsConfig(
    title = ViewUtils.getString2(R.string.tip_share_photo_access),
    description = listOf(TextDescription(ViewUtils.getString2(R.string.permission_allow_photo_access_desc))),
    confirm = ViewUtils.getString2(R.string.goto_settings),
    cancel = ViewUtils.getString2(R.string.not_now)
)

fun smsSettings() = SettingsConfig(
    title = ViewUtils.getString2(R.string.share_sms_title),
    description = listOf(TextDescription(ViewUtils.getString2(R.string.share_sms_desc)))
)

fun sharePermissionManagerSettings(): SettingsConfig {
    val title = ViewUtils.getString2(R.string.share_permission_manager)
    val description1 = TextDescription(ViewUtils.getString2(R.string.share_perm_manager_desc_1))
    // ImageTextDescription adds one icon row per permission passed at draw time, placed between
    // the two text blocks.
    val description2 = ImageTextDescription()
    val description3 = TextDescription(
        text = ViewUtils.getString2(R.string.card_request_location_and_app_list_footer),
        textColor = Utils.getApp().getColor(R.color.text_bright_light_gray)
    )

    return SettingsConfig(
        title = title,
        description = listOf(
            description1,
            description2,
            description3
        )
    )
}

fun locationAccessSettings() = SettingsConfig(
    title = ViewUtils.getString2(R.string.confirm_location_access_title),
    description = listOf(TextDescription(ViewUtils.getString2(R.string.share_location_desc))),
    action = runCatching {
        val locationManager = ContextCompat.getSystemService(Utils.getApp(), LocationManager::class.java)
        if (locationManager != null && !LocationManagerCompat.isLocationEnabled(locationManager))
            Settings.ACTION_LOCATION_SOURCE_SETTINGS
        else null
    }.getOrNull()
)

fun shareFooterSettings() = SettingsConfig.create(
    title = ViewUtils.getString2(R.string.share_permission_manager),
    description = listOf(ViewUtils.getString2(R.string.card_request_location_and_app_list_footer)),
    confirm = ViewUtils.getString2(R.string.open_settings),
    cancel = ViewUtils.getString2(R.string.not_now)
)

fun cameraPermissionSettings() = SettingsConfig.create(
    title = ViewUtils.getString2(R.string.request_camera),
    description = listOf(ViewUtils.getString2(R.string.camera_open_seting)),
    confirm = ViewUtils.getString2(R.string.open_settings),
    cancel = ViewUtils.getString2(R.string.not_now)
)

fun buildSettingsConfig(
    config: SettingsConfig?,
    title: String? = null,
    description: List<String>? = null,
    confirm: String? = null,
    cancel: String? = null,
    action: String? = null
): SettingsConfig? {
    val base = config
    // An explicit title wins; with neither a title nor a config, the title is empty and the
    // function returns null below.
    val resolvedTitle = title ?: base?.title.orEmpty()
    val resolvedDescription = when {
        // A non-null description replaces the base entirely after blank strings are dropped; for
        // example, listOf(" ") gives an empty list rather than falling back to base.description,
        // so the result is null.
        description != null -> description.filter { it.isNotBlank() }.map(::TextDescription)
        base != null -> base.description
        else -> emptyList()
    }
    val resolvedConfirm = confirm ?: base?.confirm ?: ViewUtils.getString2(R.string.goto_settings)
    val resolvedCancel = cancel ?: base?.cancel ?: ViewUtils.getString2(R.string.not_now)
    val resolvedAction = action ?: base?.action

    val resolved = SettingsConfig(
        title = resolvedTitle,
        description = resolvedDescription,
        confirm = resolvedConfirm,
        cancel = resolvedCancel,
        action = resolvedAction
    )
    // A blank title or an empty description list makes the whole result null rather than a partial
    // config.
    if (resolved.title.isBlank() || resolved.description.isEmpty()) {
        return null
    }
    return resolved
}

/**
 * [current] with the page's texts: a null or empty override keeps the current value.
 */
fun buildSettingsConfigWithDefaults(
    current: SettingsConfig?,
    title: String?,
    descriptions: List<String>?,
    positive: String?,
    negative: String?
): SettingsConfig {
    // Without a current config, the base has an empty title and description but the default
    // confirm and cancel labels from create.
    val base = current ?: SettingsConfig.create("", listOf())
    // Only empty strings count as missing here, so " " still overrides a field; the action cannot
    // be overridden and always comes from the base.
    return SettingsConfig(
        title = title?.takeIf { it.isNotEmpty() } ?: base.title,
        description = descriptions?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
            ?.map { TextDescription(it) } ?: base.description,
        confirm = positive?.takeIf { it.isNotEmpty() } ?: base.confirm,
        cancel = negative?.takeIf { it.isNotEmpty() } ?: base.cancel,
        action = base.action
    )
}
