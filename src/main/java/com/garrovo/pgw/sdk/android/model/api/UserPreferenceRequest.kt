/*
 * Request model carrying a payment token, built either from a token or by parsing JSON text
 * through JSONHelper; it passes through parcels as a single int exchanged with the nested Creator.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserPreferenceRequest private constructor() : BaseRequest() {

    /**
     * The private setter keeps the token read-only to outside Kotlin callers.
     */
    @SerialName("paymentToken")
    var paymentToken: String? = ""
        private set

    init {
        // a decoded null token falls back to an empty one
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    /**
     * A null argument leaves the empty default in place, so UserPreferenceRequest(null) holds "".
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
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPreferenceRequest> =
            UserPreferenceRequest.Creator()

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Null text, empty text and a call with no argument all become "{}", so parse("") decodes
         * the same text as parse().
         */
        fun parse(jsonText: String? = "{}"): UserPreferenceRequest {
            return JSONHelper.fromJson(
                if (jsonText.isNullOrEmpty()) {
                    "{}"
                } else {
                    jsonText
                }, UserPreferenceRequest::class.java
            )
        }
    }

    class Creator : Parcelable.Creator<UserPreferenceRequest> {

        override fun createFromParcel(parcel: Parcel): UserPreferenceRequest {
            parcel.readInt()
            // Returns a no-argument instance, so the token read back is the empty default.
            return UserPreferenceRequest()
        }

        override fun newArray(size: Int): Array<UserPreferenceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
