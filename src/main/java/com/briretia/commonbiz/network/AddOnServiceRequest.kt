/*
 * Pairs a nullable type and service product id for an add-on service.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddOnServiceRequest(
    val type: String?,
    val serviceProductId: String?
) : Serializable
