/*
 * Serializable request in which agent is required, while the reference, card id and extra data
 * default to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class TDSQueryRequest(
    val thirdPartyRef: String? = null,
    val agent: String,
    val bindCardId: String? = null,
    val additionalData: Map<Any, Any>? = null
) : Serializable
