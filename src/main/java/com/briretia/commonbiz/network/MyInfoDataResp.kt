/*
 * Wraps a single nullable status string for a data response, and Serializable permits Java
 * serialization.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MyInfoDataResp(
    val myinfoStatus: String?,
) : Serializable
