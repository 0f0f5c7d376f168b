/*
 * Models the payment-notification response, which adds no fields of its own to BaseResponse and
 * makes it Parcelable. writeToParcel writes one int, and the Creator reads that int back and
 * returns a fresh instance, so both sides must keep the same parcel layout.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * PaymentNotification response.
 */
@Serializable
class PaymentNotificationResponse : BaseResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PaymentNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentNotificationResponse {
            parcel.readInt()
            return PaymentNotificationResponse()
        }

        override fun newArray(i: Int): Array<PaymentNotificationResponse?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotificationResponse> = Creator()
    }
}
