/*
 * Category of payment channel groups read by kotlinx serialization, with sequenceNo coming from
 * BasePaymentChannel. Categories sort by sequenceNo, and parcelling writes one int, which CREATOR
 * reads before returning an empty category.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentChannelCategory() : BasePaymentChannel(), Comparable<PaymentChannelCategory> {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannelCategory> {
            override fun createFromParcel(parcel: Parcel): PaymentChannelCategory {
                parcel.readInt() // read dummy
                return PaymentChannelCategory()
            }

            override fun newArray(size: Int): Array<PaymentChannelCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerialName("groups")
    val groups: ArrayList<PaymentChannelGroup> = ArrayList()

    /**
     * sort() relies on PaymentChannelGroup's compareTo, and on a default instance the list is
     * empty, so nothing moves.
     */
    init {
        // keep groups in their natural order, also after deserialization
        groups.sort()
    }

    /**
     * Ascending by sequenceNo, for example 1 against 4 gives -3.
     */
    override fun compareTo(other: PaymentChannelCategory): Int {
        return sequenceNo - other.sequenceNo; }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1);
    }
}
