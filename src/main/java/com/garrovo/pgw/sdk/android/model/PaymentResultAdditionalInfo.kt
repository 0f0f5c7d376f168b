/*
 * Carries the extra details of a payment result: the response code and description, the redirect
 * flags and timer, and the frontend return URL, data and method. Each field has an empty, false or
 * zero default. As a Parcelable it writes one int and is restored as a fresh default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Additional information in the payment result.
 */
@Serializable
class PaymentResultAdditionalInfo() : Parcelable {
    @SerialName("code")
    val responseCode = ""

    @SerialName("description")
    val responseDescription = ""

    /**
     * Outside code can read the three redirect settings but not change them, since their setters
     * are private.
     */
    @SerialName("redirectImmediately")
    var redirectImmediately = false
        private set

    @SerialName("autoRedirect")
    var autoRedirect = false
        private set

    /**
     * kotlinx.serialization treats a property with an initializer as optional, so an input without
     * "autoRedirectTimer" leaves this at 0.
     */
    @SerialName("autoRedirectTimer")
    var autoRedirectTimer = 0
        private set

    @SerialName("frontendReturnUrl")
    val frontendReturnUrl = ""

    @SerialName("frontendReturnData")
    val frontendReturnData = ""

    @SerialName("frontendRedirectMethod")
    val frontendRedirectMethod = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultAdditionalInfo> =
            object : Parcelable.Creator<PaymentResultAdditionalInfo> {
                override fun createFromParcel(parcel: Parcel): PaymentResultAdditionalInfo {
                    // Reads the single int that writeToParcel writes before returning a default
                    // instance.
                    parcel.readInt()

                    return PaymentResultAdditionalInfo()
                }

                override fun newArray(size: Int): Array<PaymentResultAdditionalInfo?> = arrayOfNulls(size)
            }
    }
}
