/*
 * Holds one payment line item (code, name, quantity, price) decoded by kotlinx.serialization,
 * where a key missing from the input keeps its default. As a Parcelable it writes only one int
 * marker, and CREATOR returns a fresh default instance, so field values do not travel through a
 * Parcel.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentItemInfo : Parcelable {
    val code: String = ""
    val name: String = ""
    val quantity: Int = 0
    val price: Double = 0.0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentItemInfo> =
            object : Parcelable.Creator<PaymentItemInfo> {
                override fun createFromParcel(parcel: Parcel): PaymentItemInfo {
                    // Reading this int consumes exactly what writeToParcel wrote, which keeps the
                    // parcel position aligned for whatever follows.
                    parcel.readInt() // mark for dummy read
                    return PaymentItemInfo()
                }

                override fun newArray(size: Int) = arrayOfNulls<PaymentItemInfo>(size)
            }
    }

    @Suppress("unused")
    override fun describeContents(): Int = 0

    @Suppress("unused")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // dummy parcel for CREATOR
    }
}
