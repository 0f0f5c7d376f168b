/*
 * Holds one loyalty-point entry that can be sent as JSON and passed between Android components as
 * a Parcelable. The three nullable string fields turn a null assignment into an empty string, so
 * code reading them gets "" rather than null.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * 忠誠點數
 * */
@OptIn(ExperimentalSerializationApi::class)
@Parcelize
@Serializable
class LoyaltyPoint : Parcelable {
    /**
     * When decoding, the JSON key may be written either as "providerID" or as "providerId"; both
     * fill this field.
     */
    @JsonNames("providerID", "providerId")
    var providerId: String? = ""
        set(value) {
            // null is stored as an empty string
            value?.let { field = it } ?: run { field = "" }
        }
    var accountNo: String? = ""
        set(value) {
            value?.let { field = it } ?: run { field = "" }
        }
    var accountAuthData: String? = ""
        set(value) {
            value?.let { field = it } ?: run { field = "" }
        }
    var redeemAmount: Double = 0.0
    var rewards: ArrayList<LoyaltyPointReward> = arrayListOf()
    val paymentScheme: String = ""

    init {
        if(this.providerId == null) { this.providerId = "" }
        if(this.accountNo == null) { this.accountNo = "" }
        if(this.accountAuthData == null) { this.accountAuthData = "" }
        rewards.filterNotNull()
    }
}
