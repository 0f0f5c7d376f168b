package com.briretia.commonbiz.permissionpopup

import com.briretia.commonbiz.network.AuthorizationMultiInfo
import com.briretia.commonbiz.network.AuthorizationSingleInfo

/**
 * 单个权限的全部展示槽位绑定(单权限 + 多权限逐条都包含权限的文案)
 */
data class PermCopySlots(
    val singleTitle: (AuthorizationSingleInfo) -> String?,
    val singleSubtitle: (AuthorizationSingleInfo) -> String?,
    val multiText: (AuthorizationMultiInfo) -> String?,
)
