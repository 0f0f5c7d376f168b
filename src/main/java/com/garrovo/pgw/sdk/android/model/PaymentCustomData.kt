/*
 * Serializable entry holding a sequence number, a type and a data string, parcelled as a single
 * int marker like the other models. Entries order by sequence number: compareTo returns the
 * difference, so 2 against 5 gives -3 and the entry with 2 sorts first, which PaymentInfo's sort
 * of its custom data depends on.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentCustomData() : Parcelable, Comparable<PaymentCustomData> {
    /**
     * Code outside this class cannot change the number, so an entry's sort position only changes
     * through decoding or the class itself.
     */
    @SerialName("sequenceNo")
    var sequenceNo: Int = 0
        private set

    @SerialName("type")
    val type: String = ""

    @SerialName("data")
    val data: String = ""

    /* Helper: orders entries by sequence number */
    override fun compareTo(other: PaymentCustomData): Int = sequenceNo - other.sequenceNo

    /* Parcelable */
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the object is restored with its default values.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCustomData> = object : Parcelable.Creator<PaymentCustomData> {
            override fun createFromParcel(parcel: Parcel): PaymentCustomData {
                // Consumes the marker written by writeToParcel; its value is not checked.
                parcel.readInt()
                return PaymentCustomData()
            }

            override fun newArray(size: Int): Array<PaymentCustomData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
