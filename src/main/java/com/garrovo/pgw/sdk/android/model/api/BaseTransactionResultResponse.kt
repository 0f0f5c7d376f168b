/*
 * Sealed base adding transaction-result fields to the inherited response code and description;
 * absent fields decode as empty strings or zero.
 */
package com.garrovo.pgw.sdk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
sealed abstract class BaseTransactionResultResponse : BaseResponse() {
    val channelCode: String = ""
    val invoiceNo: String = ""
    val type: String = ""
    val data: String = ""
    val fallbackData: String = ""
    var expiryTimer: Int = 0
        private set
    val expiryDescription: String = ""
}
