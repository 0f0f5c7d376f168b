/*
 * Mutable, serializable holder for an extra-info object and two loosely typed maps, all nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineKycObject(
    var extraInfo: OfflineKycExtraObject?,
    var userInfo: Map<String, Any?>?,
    var module: Map<String, Any>?
) : Serializable
