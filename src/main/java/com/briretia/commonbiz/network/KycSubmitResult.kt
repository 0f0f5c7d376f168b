/*
 * Serializable result whose fields all default to null, so KycSubmitResult() builds an empty
 * instance, and data holds a CreditApplicationResult.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class KycSubmitResult(
    val code: String? = null,
    val message: String? = null,
    val extra: Any? = null,
    val isAtomeHttpException: Boolean? = null,
    val data: CreditApplicationResult? = null
) : Serializable
