/*
 * Models a cancel-transaction request that carries a payment token, built from a token or from
 * JSON through parse. The init block and the public constructor both keep the empty-string default
 * in place of null. The parcel form is a single int, and the token is not written to it.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.Serializable

@Serializable
class CancelTransactionRequest private constructor() : BaseRequest() {
    var paymentToken: String? = ""
        private set

    // A token deserialized as null falls back to an empty string.
    init {
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    /**
     * Passing null skips the assignment, so the token keeps its empty-string default.
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one int, so both sides must change together.
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CancelTransactionRequest> = object :
            Parcelable.Creator<CancelTransactionRequest> {
            override fun createFromParcel(parcel: Parcel): CancelTransactionRequest {
                parcel.readInt()
                return CancelTransactionRequest()
            }

            override fun newArray(size: Int): Array<CancelTransactionRequest?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Null or empty input becomes "{}" before JSONHelper.fromJson runs, so parse(null) and
         * parse("") both pass "{}".
         */
        fun parse(json: String? = "{}"): CancelTransactionRequest {
            return JSONHelper.fromJson(json.let { if (it == null || it.isEmpty()) "{}" else it }, CancelTransactionRequest::class.java)
        }
    }
}
