/*
 * Serializable holder for a SKU id with optional model extras and version.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ObserveMerchantSku(
    val SKUId: String,
    val modelExtras: String?,
    val modelVersion: String?,
) : Serializable
