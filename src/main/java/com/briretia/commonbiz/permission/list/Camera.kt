/*
 * Describes the camera runtime permission, mapped to Manifest.permission.CAMERA with the label
 * "camera". Settings default to cameraPermissionSettings, and no Glide config is set. The tip icon
 * is invisible but keeps its size in the layout.
 */
package com.briretia.commonbiz.permission.list

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.cameraPermissionSettings
import com.briretia.core.utils.dpToPx

/*
摄像头权限：自定义图标
*/

class Camera(
    glideConfig: GlideConfig? = null,
    config: SettingsConfig? = cameraPermissionSettings()
) : BasePermission(glideConfig, config) {

    override val permission: Array<out String>
        get() = arrayOf(Manifest.permission.CAMERA)
    override val permDesc: String
        get() = ""
    override val permTipIcon: Drawable
        get() {
            // A fresh transparent drawable is built on each read and bounded to 13 by 15 dp. It
            // fills the same space as the sized icons of the other permissions while showing
            // nothing.
            return ColorDrawable(Color.TRANSPARENT).apply {
                setBounds(0, 0, 13.dpToPx(), 15.dpToPx())
            }
        }

    override val permLabel: String
        get() = "camera"

}
