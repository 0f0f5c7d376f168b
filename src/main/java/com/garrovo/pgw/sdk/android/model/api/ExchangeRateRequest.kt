/*
 * Request model carrying a paymentToken and a bin string, built in code through the token
 * constructor or from a JSON string through parse. Both fields default to empty strings. The
 * Parcelable path writes and reads only a single int, so a parceled copy comes back as a fresh
 * instance with those defaults.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExchangeRateRequest private constructor() : BaseRequest() {

    @SerialName("paymentToken")
    var paymentToken: String? = ""
        /**
         * Only code inside this class can change the token, so outside callers supply it through
         * the constructor.
         */
        private set

    @SerialName("bin")
    var bin: String? = ""
        set(value) {
            // A null value falls back to an empty string
            value?.let { field = it } ?: run { field = "" }
        }

    init {
        paymentToken = paymentToken ?: ""
        if (bin == null) {
            bin = ""
        }
    }

    /**
     * A null token leaves the default empty string in place, so
     * ExchangeRateRequest(null).paymentToken is an empty string.
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ExchangeRateRequest> {
        override fun newArray(size: Int): Array<ExchangeRateRequest?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): ExchangeRateRequest {
            parcel.readInt()
            return ExchangeRateRequest()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateRequest> = Creator()

        @JvmStatic
        @Throws(
                IllegalAccessException::class,
                InstantiationException::class,
                NoSuchMethodException::class,
                InvocationTargetException::class
        )
        fun parse(
                json: String? = "{}"
        ): ExchangeRateRequest {
            // Null or empty input, including the default argument, is replaced by an empty JSON
            // object before it is handed to JSONHelper.
            val v = if (json.isNullOrEmpty()) "{}" else json
            return JSONHelper.fromJson(v, ExchangeRateRequest::class.java)
        }
    }
}
