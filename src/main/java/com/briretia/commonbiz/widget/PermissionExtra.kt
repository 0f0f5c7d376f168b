package com.briretia.commonbiz.widget

import java.io.Serializable

/**
 * 请求权限附加内容
 */
interface PermissionExtra : Serializable
