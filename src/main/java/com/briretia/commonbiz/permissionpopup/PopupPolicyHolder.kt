/*
 * Process-wide holder of the active interceptor; resolve delegates to whichever engine was set
 * most recently.
 */
package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.permission.BasePermission

/**
 * 线程安全的持有者 权限文案改变逻辑
 *
 * `engine` 字段被声明成 [Volatile]，以便更换之后 Java Memory Model 在多线程之间保持可见性。
 */
object PopupPolicyHolder {
    @Volatile
    private var engine: PermissionPopupInterceptor = NoopPolicyEngine()

    /**
     * Affects only later resolve calls; permissions already returned keep their wrapped text.
     */
    fun setEngine(newEngine: PermissionPopupInterceptor) {
        engine = newEngine
    }

    /**
     * 用场景覆盖解析权限弹窗文案
     */
    fun resolve(permission: BasePermission, scene: String?): BasePermission =
        engine.adjustPermission(permission, scene)
}
