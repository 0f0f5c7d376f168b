/*
 * Models the app-list permission as a custom flag rather than an Android runtime permission. The
 * granted or denied state lives in the shared RequireStateStore, so every AppList instance reads
 * and writes the same value. allowPermission and deniedPermission set that flag, and isAuthorized
 * reads it. requestPermission shows no dialog: it marks the permission granted, then hands the
 * instance back through the callback.
 */
package com.briretia.commonbiz.permission.list

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.PermissionCallback
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.request.RequireState
import com.briretia.commonbiz.permission.request.RequireStateStore
import com.briretia.core.utils.ViewUtils
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.permission.config.appListGlideConfig
import androidx.core.content.ContextCompat

/*
自定义权限：应用列表权限
*/

class AppList(
    glideConfig: GlideConfig? = appListGlideConfig(),
    config: SettingsConfig? = null
) : BasePermission(glideConfig, config), PermissionCallback {

    /**
     * A custom name, not a manifest permission, so nothing here is checked against the system;
     * authorization comes from RequireStateStore instead.
     */
    override val permission: Array<out String>
        get() = arrayOf("atome.permission.App_List")
    override val permTitle: String
        get() = ViewUtils.getString2(R.string.app_list_access)
    override val permDesc: String
        get() = ViewUtils.getString2(R.string.android_location_applist_access_subtitle)
    override val permTipIcon: Drawable?
        get() = ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_perm_app)
    override val permLabel: String
        get() = "appList"

    /**
     * Writes the shared store, so after this call isAuthorized returns true for any AppList
     * instance.
     */
    override fun allowPermission() {
        RequireStateStore.requireState = RequireState.GRANTED
    }

    /**
     * Sets the shared state to DENIED, which makes isAuthorized return false until allowPermission
     * runs again.
     */
    override fun deniedPermission() {
        RequireStateStore.requireState = RequireState.DENIED
    }

    //是否是系统级别的权限
    override fun isSystemPermission(): Boolean = false


    /*
     * 判断自定义的权限状态
     * */
    override fun isAuthorized(context: Context): Boolean {
        return RequireStateStore.requireState == RequireState.GRANTED
    }

    /**
     * Never reported as permanently denied, so callers are never told to stop asking for it.
     */
    override fun isDeniedForEver(context: FragmentActivity): Boolean {
        return false
    }

    /*
   * 处理自定义权限请求
   * */
    override fun requestPermission(context: FragmentActivity, callBack: (BasePermission) -> Unit) {
        // The grant happens before the callback, so a callback that checks isAuthorized already
        // sees true.
        allowPermission()
        callBack(this)
    }
}
