package com.briretia.commonbiz.permission.list

import android.Manifest
import android.graphics.drawable.Drawable
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.locationAccessSettings
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dpToPx
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.permission.config.defaultGlideConfig
import androidx.core.content.ContextCompat

class PackageInformation(
    glideConfig: GlideConfig? = defaultGlideConfig(),
    config: SettingsConfig? = locationAccessSettings()
) : BasePermission(glideConfig, config) {
    override val permTitle: String
        get() = ViewUtils.getString2(R.string.package_information)
    /**
     * Title and description use the same string.
     */
    override val permDesc: String
        get() = ViewUtils.getString2(R.string.package_information)
    override val permTipIcon: Drawable?
        get() = ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_icon_package)?.apply {
            // The bounds are fixed at 13x15 dp. When the drawable does not resolve, nothing is
            // applied and null is returned.
            setBounds(0, 0, 13.dpToPx(), 15.dpToPx())
        }

    override val permLabel: String
        get() = "location"
    /**
     * Coarse location is shared with Location and HardwarInfomation, so granting one grants all
     * three.
     */
    override val permission: Array<out String>
        get() = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
}
