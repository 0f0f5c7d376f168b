/*
 * Serializable holder for a credit application id, a replaceable modules list and an idpResult
 * map.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NDIDCreditApplicationFlow(
    val creditApplicationId: String,
    var modules: List<Map<String, Any>>?,
    val idpResult: Map<String, Any>?
) : Serializable
