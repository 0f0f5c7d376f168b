/*
 * Models a payment-notification request that carries a payment token, platform, recipient ID and
 * recipient name, each defaulting to an empty string. Instances come from the public token
 * constructor or from parse, which passes JSON text to JSONHelper. The private no-arg constructor
 * serves that path and the parcel Creator. Parcelling writes and reads back a single int.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * PaymentNotification request.
 */
@Serializable
class PaymentNotificationRequest private constructor() : BaseRequest(), Parcelable {
    /**
     * Settable only inside the class, and unlike the other properties it has no setter that turns
     * null into an empty string.
     */
    var paymentToken: String? = ""
        private set

    var platform: String? = ""
        set(str) {
            field = str ?: ""
        }

    /**
     * Encoded under the key recipientID. With kotlinx JSON decoding, either recipientID or
     * recipientId is accepted as input.
     */
    @SerialName("recipientID")
    @JsonNames("recipientID", "recipientId")
    var recipientId: String? = ""
        set(str) {
            field = str ?: ""
        }

    var recipientName: String? = ""
        set(str) {
            field = str ?: ""
        }

    // Null values read from JSON fall back to empty strings
    init {
        if (paymentToken == null) {
            paymentToken = ""
        }
        if (platform == null) {
            platform = ""
        }
        if (recipientId == null) {
            recipientId = ""
        }
        if (recipientName == null) {
            recipientName = ""
        }
    }

    /**
     * A null token keeps the default empty string.
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PaymentNotificationRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentNotificationRequest {
            parcel.readInt()
            return PaymentNotificationRequest()
        }

        override fun newArray(i: Int): Array<PaymentNotificationRequest?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotificationRequest> = Creator()

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun parse(payload: String? = "{}"): PaymentNotificationRequest {
            // A null or empty payload is replaced by "{}" before decoding, and calling parse()
            // with no argument also uses "{}".
            val response = if (payload.isNullOrEmpty()) "{}" else payload
            return JSONHelper.fromJson(response, PaymentNotificationRequest::class.java)
        }
    }
}
