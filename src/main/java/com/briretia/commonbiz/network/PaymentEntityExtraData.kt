/*
 * Serializable holder for a nullable list of card BIN blacklist strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentEntityExtraData(
    val cardBinBlackList: List<String>?
) : Serializable
