/*
 * Maps a permission plus a biz string to the permission to use instead.
 */
package com.briretia.commonbiz.permissionpopup;

import com.briretia.commonbiz.permission.BasePermission;

public interface PermissionPopupInterceptor {
    BasePermission adjustPermission(BasePermission permission, String biz);

}
