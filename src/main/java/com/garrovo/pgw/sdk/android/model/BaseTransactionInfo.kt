package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseTransactionInfo: Parcelable {
    val amount: String = ""

    val currencyCode: String = ""

    val invoiceNo: String = ""

    /**
     * Decoding accepts either key, "description" or "productDescription"; encoding writes
     * "productDescription".
     */
    @JsonNames("description", "productDescription")
    val productDescription: String = ""
}
