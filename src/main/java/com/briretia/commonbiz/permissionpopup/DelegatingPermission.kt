/*
 * Wraps a BasePermission so its popup text can differ while its behaviour stays with the original.
 * Requests, authorization and denial checks, label, system flag, permission names, tip icon and
 * title all forward to delegate. Only permDesc is replaced, by overrideText. The glide and
 * settings configs go to the BasePermission constructor and default to the delegate's own when
 * omitted.
 */
package com.briretia.commonbiz.permissionpopup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig

/**
 * 装饰器：包裹一个 [BasePermission] 委托，但返回定制化的 permDesc 与 glide/setting 文案。
 *
 * - 委托 [requestPermission]/[isAuthorized]/[isDeniedForEver] 等真正的权限行为
 * - permLabel/权限类别保持和原始实体一致
 */
open class DelegatingPermission(
    protected val delegate: BasePermission,
    private val overrideText: String,
    glideOverride: GlideConfig? = delegate.glide,
    settingsOverride: SettingsConfig? = delegate.setting,
) : BasePermission(glideOverride, settingsOverride) {
    override fun requestPermission(context: FragmentActivity, pair: Pair<String, String>?) =
        delegate.requestPermission(context, pair)

    override fun requestPermission(context: FragmentActivity, callBack: (BasePermission) -> Unit) =
        delegate.requestPermission(context, callBack)

    override fun isAuthorized(context: Context) = delegate.isAuthorized(context)

    override fun isDeniedForEver(context: FragmentActivity) = delegate.isDeniedForEver(context)

    override val permLabel: String get() = delegate.permLabel
    override fun isSystemPermission(): Boolean = delegate.isSystemPermission()
    override val permission: Array<out String> get() = delegate.permission
    /**
     * permTitle and permTipIcon still come from delegate; this is the only overridden text
     * property.
     */
    override val permDesc: String get() = overrideText
    override val permTipIcon: Drawable? get() = delegate.permTipIcon
    override val permTitle: String? get() = delegate.permTitle
}
