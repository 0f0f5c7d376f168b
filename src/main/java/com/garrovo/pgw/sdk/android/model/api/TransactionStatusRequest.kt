/*
 * Models a transaction-status query keyed by a payment token, with a flag that asks for additional
 * info. Callers build instances either through the public token constructor or through parse,
 * which maps JSON to an instance with JSONHelper. The private no-arg constructor also backs parcel
 * recreation. Parcelling writes and reads only a marker, as in the result response.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.Serializable

@Serializable
class TransactionStatusRequest private constructor() : BaseRequest() {

    /**
     * The setter is private, so the token is set only by construction or decoding. A null token
     * falls back to the empty string: TransactionStatusRequest(null) leaves paymentToken as "".
     */
    var paymentToken: String? = ""
        private set

    var additionalInfo: Boolean = false

    /**
     * This block runs after the property initializer has stored "" and before any secondary
     * constructor body.
     */
    init {
        if (paymentToken == null) {
            this.paymentToken = ""
        }
    }

    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    // No fields are parcelled; only a presence marker is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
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
         * Null or empty input becomes "{}", so parse(null) and parse("") both decode an empty
         * object into a default request.
         */
        fun parse(json: String? = "{}"): TransactionStatusRequest {
            return JSONHelper.fromJson(
                json?.ifEmpty { "{}" } ?: "{}",
                TransactionStatusRequest::class.java
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionStatusRequest> {
            override fun createFromParcel(parcel: Parcel): TransactionStatusRequest {
                // Returns a request with paymentToken "" and additionalInfo false.
                parcel.readInt()
                return TransactionStatusRequest()
            }

            override fun newArray(size: Int): Array<TransactionStatusRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
