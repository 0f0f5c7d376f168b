package com.garrovo.pgw.sdk.android.model.api

import com.garrovo.pgw.sdk.android.model.LoyaltyPointReward
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class LoyaltyPointInfoResponse : BaseResponse() {
    val paymentToken: String = ""
    /**
     * JSON uses "providerID" and "referenceID" spellings.
     */
    @SerialName("providerID") val providerId: String = ""
    val providerName: String = ""
    val providerType: String = ""
    @SerialName("referenceID") val referenceId: String = ""
    val terms: String = ""
    /**
     * Empty when the JSON has no rewards; init then sorts it by LoyaltyPointReward's own ordering.
     */
    val rewards: ArrayList<LoyaltyPointReward> = arrayListOf()

    init {
        // Runs after the fields are set, for both the default and the deserializing constructor
        rewards.sort()
    }
}
