/*
 * Models the payment-option response payload: a token plus merchant, user, transaction,
 * configuration and channel-category sections, each mapped from its JSON key and able to travel
 * between Android components as a Parcelable.
 */
package com.garrovo.pgw.sdk.android.model.api

import com.garrovo.pgw.sdk.android.model.ConfigurationInfo
import com.garrovo.pgw.sdk.android.model.MerchantInfo
import com.garrovo.pgw.sdk.android.model.PaymentChannelCategory
import com.garrovo.pgw.sdk.android.model.TransactionInfo
import com.garrovo.pgw.sdk.android.model.UserInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class PaymentOptionResponse : BaseResponse() {
    /**
     * Every property has a default, so kotlinx.serialization treats a missing key as optional and
     * leaves an empty value instead of failing.
     */
    @SerialName("paymentToken")
    val paymentToken: String = ""

    @SerialName("merchantDetails")
    val merchantInfo: MerchantInfo = MerchantInfo()

    @SerialName("userDetails")
    val userInfo: UserInfo = UserInfo()

    @SerialName("channelCategories")
    val channels: ArrayList<PaymentChannelCategory> = arrayListOf()

    @SerialName("transactionDetails")
    val transactionInfo: TransactionInfo = TransactionInfo()

    @SerialName("configuration")
    val configurationInfo: ConfigurationInfo = ConfigurationInfo()

    /**
     * Sorts channels in place by PaymentChannelCategory's natural ordering each time an instance
     * is constructed; an empty list is left as is.
     */
    init {
        channels.sort()
    }
}
