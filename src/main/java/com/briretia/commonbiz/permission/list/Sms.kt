/*
 * Describes the SMS read permission for the shared permission flow. It gives BasePermission the
 * single READ_SMS entry, display strings, the "sms" label and an icon, with default configs chosen
 * at construction.
 */
package com.briretia.commonbiz.permission.list

import android.Manifest
import android.graphics.drawable.Drawable
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.smsSettings
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.permission.config.DefaultGlideConfigs
import androidx.core.content.ContextCompat

class Sms(
    config: GlideConfig? = DefaultGlideConfigs.smsGlideConfig(),
    settings: SettingsConfig? = smsSettings()
) : BasePermission(config, settings) {

    override val permission: Array<String>
        get() = arrayOf(Manifest.permission.READ_SMS)

    override val permTitle get() = ViewUtils.getString(R.string.sms_access)

    /**
     * The description uses a different resource from the title, so the two texts can differ.
     */
    override val permDesc get() = ViewUtils.getString(R.string.android_location_sms_access_subtitle)

    override val permLabel get() = "sms"

    /**
     * The icon is loaded with the application context from Utils, so no caller context is needed,
     * and it may be null.
     */
    override val permTipIcon: Drawable? get() = ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_perm_sms)
}
