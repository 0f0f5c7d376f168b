package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.CustomerTokenInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CustomerTokenInfoResponse : BaseResponse() {

    /**
     * Both fields are read-only and default to an empty token and an empty list.
     */
    val paymentToken: String = ""

    /**
     * Bound to the JSON key "customerToken" (singular), even though the property name is plural.
     */
    @SerialName("customerToken")
    val customerTokens: ArrayList<CustomerTokenInfo> = ArrayList()

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshalled representation.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel
     * @param out  The Parcel in which the object should be written.
     * @param flag  Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(VERSION)
    }

    companion object {
        private const val VERSION = 1

        /**
         * Creates instances of this Parcelable from a Parcel
         */
        @JvmField val CREATOR: Parcelable.Creator<CustomerTokenInfoResponse> = Creator()
    }

    class Creator : Parcelable.Creator<CustomerTokenInfoResponse> {
        override fun createFromParcel(parcel: Parcel)
                : CustomerTokenInfoResponse {
            // Consumes the version int written by writeToParcel; reads must follow the write
            // order.
            parcel.readInt()
            return CustomerTokenInfoResponse()
        }

        override fun newArray(size: Int): Array<CustomerTokenInfoResponse?> = arrayOfNulls(size)
    }
}
