/*
 * Serializable result of a credit application; user info and modules stay as untyped string-keyed
 * maps, with modules nested as a list of lists.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CreditApplicationResult(
    val creditApplicationId: String?,
    val increaseCreditOrderId: String?,
    val creditOrderStatus: String?,
    val userInfo: Map<String, Any?>?,
    val modules: List<List<Map<String, Any?>>>?
) : Serializable
