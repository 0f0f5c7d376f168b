/*
 * Extends the delegating wrapper for delegates that also implement PermissionCallback, forwarding
 * allowPermission and deniedPermission to that same object.
 */
package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.PermissionCallback
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig

/**
 * 同时实现 [PermissionCallback] 的 [BasePermission] 在 DTO 文案注入时走的装饰器。
 * [allowPermission]/[deniedPermission] 回调转发给原始实体。
 */
internal class DelegatingUserPermission(
    delegate: BasePermission,
    overrideText: String,
    glideOverride: GlideConfig? = delegate.glide,
    settingsOverride: SettingsConfig? = delegate.setting,
) : DelegatingPermission(delegate, overrideText, glideOverride, settingsOverride), PermissionCallback {

    // 构造时转换一次，之后直接转发回调
    private val userDelegate: PermissionCallback = delegate as PermissionCallback

    /**
     * The field's cast throws at construction if delegate is not a PermissionCallback;
     * AuthorizationPopupEngine builds this class only after an `is PermissionCallback` check.
     */
    override fun allowPermission() = userDelegate.allowPermission()
    override fun deniedPermission() = userDelegate.deniedPermission()
}
