/*
 * Describes the photo storage permission for the shared permission flow. It hands BasePermission
 * the storage permission pair, display texts, the "photo" label and an icon, with default Glide
 * and settings configs filled in at construction.
 */
package com.briretia.commonbiz.permission.list

import android.Manifest
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.photoAccessSettings
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.permission.config.DefaultGlideConfigs
import androidx.core.content.ContextCompat

class Photo(
    config: GlideConfig? = DefaultGlideConfigs.photoAccessGlideConfig(),
    settings: SettingsConfig? = photoAccessSettings()
) : BasePermission(config, settings) {

    /**
     * A new array is built on each read, and both storage permissions are always requested
     * together.
     */
    override val permission: Array<String>
        get() = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    override val permTitle get() = ViewUtils.getString(R.string.photo_access)

    /**
     * Title and description read the same string resource, so the two show identical text.
     */
    override val permDesc get() = ViewUtils.getString(R.string.photo_access)

    override val permLabel get() = "photo"

    override val permTipIcon: Drawable? get() = ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_perm_photo)

    // From Android 10 (Q) on, always treated as authorized
    override fun isAuthorized(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            // Below Q the answer comes from the base class check against the permission array
            // above.
            super.isAuthorized(context)
        }
    }
}
