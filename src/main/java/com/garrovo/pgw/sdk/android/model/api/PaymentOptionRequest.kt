/*
 * Builds the request that carries a payment token, either from a token string or by parsing JSON
 * through JSONHelper. The setter turns a null token into an empty string, and parse swaps a null
 * or empty input for an empty JSON object. Parceling writes only a marker and restores an instance
 * made by the private constructor.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable

import com.garrovo.pgw.sdk.android.helper.JSONHelper

import java.lang.reflect.InvocationTargetException

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
class PaymentOptionRequest private constructor() : BaseRequest() {

    /**
     * The init block runs before this body, so a non-null token overwrites the empty default,
     * while null leaves it as an empty string.
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    // A null token is stored as an empty string.
    @SerialName("paymentToken")
    var paymentToken: String? = ""
        /**
         * internal keeps code outside this module from changing the token after construction.
         */
        internal set(value) {
            field = value ?: ""
        }

    init {
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    companion object {
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Example: parse(null) and parse("") both hand "{}" to JSONHelper.fromJson.
         */
        fun parse(jsonString: String? = "{}"): PaymentOptionRequest {
            return JSONHelper.fromJson(
               if (jsonString.isNullOrEmpty()) "{}" else jsonString,
                PaymentOptionRequest::class.java
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionRequest> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionRequest> {
        override fun createFromParcel(
            parcel: Parcel
        ): PaymentOptionRequest {
            parcel.readInt()
            // Uses the private no-arg constructor after consuming the marker int, so the token
            // keeps its empty default.
            return PaymentOptionRequest()
        }

        override fun newArray(size: Int): Array<PaymentOptionRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields a default instance.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
