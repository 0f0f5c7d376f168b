/*
 * Serializable wrapper around an optional extraData string, kept as raw text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentEntity(
    val extraData: String?
) : Serializable
