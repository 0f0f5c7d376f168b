/*
 * Models a saved customer payment token that kotlinx.serialization decodes from JSON keyed by the
 * SerialName values, and that is marked Parcelable so Android components can pass it.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class CustomerTokenInfo : Parcelable {
    /**
     * Every field defaults to an empty string, so a key missing from the JSON decodes as empty
     * text instead of failing.
     */
    @SerialName("channelCode")
    val channelCode: String = ""

    @SerialName("token")
    val token: String = ""

    @SerialName("accountNo")
    val accountNo: String = ""

    @SerialName("expiry")
    val expiry: String = ""

    @SerialName("name")
    val name: String = ""

    @SerialName("email")
    val email: String = ""

    @SerialName("status")
    val status: String = ""

    @SerialName("iconUrl")
    val iconUrl: String = ""

    @SerialName("logoUrl")
    val logoUrl: String = ""

    @SerialName("cardBrand")
    val cardBrand: String = ""
}
