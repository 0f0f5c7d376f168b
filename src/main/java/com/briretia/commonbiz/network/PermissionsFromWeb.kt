package com.briretia.commonbiz.network

import java.io.Serializable

// H5 permission
data class PermissionsFromWeb(
    val showGuideSheet: Boolean?,
    val isForce: Boolean?,
    val scenario: String?,
    val permissions: List<PermissionInfo>
) : Serializable
