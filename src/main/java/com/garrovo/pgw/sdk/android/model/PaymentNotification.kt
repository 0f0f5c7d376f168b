/*
 * Holds notification channel flags for facebook, whatsApp and line, each false unless the decoded
 * JSON sets it. Parcelling writes a single int, and CREATOR reads it back and returns a new
 * instance with every flag false.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentNotification : Parcelable {
    val facebook: Boolean = false
    val whatsApp: Boolean = false
    val line: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotification> =
            object : Parcelable.Creator<PaymentNotification> {
                override fun createFromParcel(parcel: Parcel): PaymentNotification {
                    parcel.readInt() // mark for dummy read
                    return PaymentNotification()
                }

                // Supplies the null-filled array that Android requests when unparcelling arrays of
                // this type.
                override fun newArray(size: Int) = arrayOfNulls<PaymentNotification>(size)
            }
    }

    @Suppress("unused")
    override fun describeContents(): Int = 0

    @Suppress("unused")
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write must stay paired with the single readInt in createFromParcel, or the parcel
        // offsets drift.
        out.writeInt(1) // dummy parcel for CREATOR
    }
}
