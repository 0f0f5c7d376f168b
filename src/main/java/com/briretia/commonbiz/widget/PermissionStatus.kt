package com.briretia.commonbiz.widget

/**
 * Constant names are lowercase, so renaming one changes its name() and valueOf() string.
 */
enum class PermissionStatus {
    authorized, // 已授权
    notAuthorized, // 权限拒绝
    notDetermined, // 不确定
    cancel, // 取消
    notSupported, // 不支持
}
