/*
 * Describes the location permission, backed by ACCESS_COARSE_LOCATION, with the label "location",
 * location-access settings and the default Glide config. The title, description and icon are read
 * from resources each time they are accessed.
 */
package com.briretia.commonbiz.permission.list

import android.Manifest
import android.graphics.drawable.Drawable
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.locationAccessSettings
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.permission.config.defaultGlideConfig
import androidx.core.content.ContextCompat

class Location(
    glideConfig: GlideConfig? = defaultGlideConfig(),
    config: SettingsConfig? = locationAccessSettings()
) : BasePermission(glideConfig, config) {
    override val permTitle: String
        get() = ViewUtils.getString2(R.string.location_access)
    override val permDesc: String
        get() = ViewUtils.getString2(R.string.android_location_gps_access_subtitle)
    /**
     * No bounds are set here, unlike the hardware and package icons, so the drawable keeps
     * whatever bounds the resource loader gives it.
     */
    override val permTipIcon: Drawable?
        get() = ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_perm_loc)

    override val permLabel: String
        get() = "location"
    /**
     * Coarse location only, so fine location is never requested through this class.
     */
    override val permission: Array<out String>
        get() = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
}
