/*
 * Holds one bill record that Gson fills from JSON, with each property tied to its wire key by
 * @SerializedName. Because of those keys, Kotlin properties can be renamed without changing the
 * JSON format. Every field is nullable, so callers must handle null for any missing key. Most
 * money values come twice, as a number and as a preformatted string, and waivedAmount alone uses
 * BigDecimal.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class Bill(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amountString")
    val amountString: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("daysPastDue")
    val daysPastDue: Int?,
    @SerializedName("dueDatetime")
    val dueDatetime: Long?,
    @SerializedName("dueDatetimeString")
    val dueDatetimeString: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("loanId")
    val loanId: String?,
    @SerializedName("outstandingAmount")
    val outstandingAmount: Double?,
    @SerializedName("outstandingAmountString")
    val outstandingAmountString: String?,
    @SerializedName("repaidAmount")
    val repaidAmount: Double?,
    @SerializedName("repaidAmountString")
    val repaidAmountString: String?,
    @SerializedName("statementId")
    val statementId: String?,
    @SerializedName("seq")
    val seq: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("waivedAmount")
    val waivedAmount: BigDecimal?,
    @SerializedName("waivedAmountString")
    val waivedAmountString: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("processingFee")
    val processingFee: String?,
    @SerializedName("principal")
    val principal: Double?,
    @SerializedName("tenor")
    val tenor: Int?
) : Serializable
