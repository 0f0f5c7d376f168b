/*
 * Response model holding a paymentToken, a providerCode, an expire value and a list of FXRate
 * entries, each starting at a default that serialization can fill from the key named in its
 * SerialName. As with the request, parceling writes and reads one int and recreates an instance
 * with default values.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.FXRate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExchangeRateResponse : BaseResponse() {

    @SerialName("paymentToken")
    val paymentToken: String = ""

    @SerialName("providerCode")
    val providerCode: String = ""

    @SerialName("expire")
    var expire: Long = 0L
        private set

    @SerialName("fxRates")
    val FXRates: ArrayList<FXRate> = ArrayList()

    init {
        // Sorts the rate list in place by FXRate's own Comparable ordering whenever an instance is
        // built.
        FXRates.sort()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ExchangeRateResponse> {
        override fun newArray(size: Int): Array<ExchangeRateResponse?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): ExchangeRateResponse {
            parcel.readInt()
            return ExchangeRateResponse()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateResponse> = Creator()
    }
}
