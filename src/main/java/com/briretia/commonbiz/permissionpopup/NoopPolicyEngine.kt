/*
 * Default interceptor that returns every permission unchanged whatever the scene;
 * PopupPolicyHolder uses it until another engine is set.
 */
package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.permission.BasePermission

/** 默认拦截器: 原样返回权限实体 (default behavior，无需 policy) */
internal class NoopPolicyEngine : PermissionPopupInterceptor {
    override fun adjustPermission(permission: BasePermission, scene: String?): BasePermission =
        permission
}
