/*
 * Serializable record of one permission request: the permissions asked for, how they split into
 * granted, denied and permanently denied, and which were actually requested.
 */
package com.briretia.commonbiz.permission.request

import java.io.Serializable

class PermissionResult(
    val allRequest: List<String>, // 需要申请的权限
    val granted: List<String>,
    val denied: List<String>,
    val deniedForever: List<String>,
    val realRequest: List<String> = emptyList() // 实际申请的（之前未申请）
) : Serializable {
    companion object {
        /**
         * Starts a result from a copy of the requested list, with every other list empty.
         */
        fun create(requestPerm: List<String>): PermissionResult {
            return PermissionResult(
                requestPerm.toList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            )
        }
    }
}
