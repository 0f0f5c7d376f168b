package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import kotlinx.serialization.Serializable
import java.lang.reflect.InvocationTargetException

@Serializable
class CustomerTokenInfoRequest private constructor() : BaseRequest()
{
    /**
     * Settable only inside the class, so callers set the token through the constructor or parse().
     */
    var paymentToken: String? = ""
        private set

    init {
        // A null token read from JSON falls back to an empty one
        paymentToken = paymentToken ?: ""
    }

    constructor(
            paymentToken: String?) : this() {
        // A null argument keeps the empty-string default, so a token built here is never null.
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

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
        @JvmField val CREATOR: Parcelable.Creator<CustomerTokenInfoRequest> = Creator()

        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class,
                NoSuchMethodException::class, InvocationTargetException::class)
        /**
         * Null or empty input is swapped for "{}" before it reaches JSONHelper.fromJson.
         */
        fun parse(json: String? = "{}")
                : CustomerTokenInfoRequest = JSONHelper.fromJson(
                if (json.isNullOrEmpty()) "{}" else json, CustomerTokenInfoRequest::class.java)
    }

    class Creator : Parcelable.Creator<CustomerTokenInfoRequest> {
        override fun createFromParcel(parcel: Parcel)
                : CustomerTokenInfoRequest {
            // Consumes the version int written by writeToParcel; reads must follow the write
            // order.
            parcel.readInt()
            return CustomerTokenInfoRequest()
        }

        override fun newArray(size: Int): Array<CustomerTokenInfoRequest?> = arrayOfNulls(size)
    }
}
