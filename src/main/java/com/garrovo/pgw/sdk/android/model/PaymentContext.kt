/*
 * Serializable payment model that nests a code, an input, a validation and an info object, each
 * starting as a default instance that JSON decoding under the SerialName keys can replace. As a
 * Parcelable, writeToParcel and CREATOR must agree on the exact number of values, one int, so the
 * Parcel stays aligned.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentContext() : Parcelable {
    @SerialName("code")
    val code: PaymentCode = PaymentCode("")

    @SerialName("input")
    val input: PaymentInput = PaymentInput()

    @SerialName("validation")
    val validation: PaymentValidation = PaymentValidation()

    @SerialName("info")
    val info: PaymentInfo = PaymentInfo()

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
        val CREATOR: Parcelable.Creator<PaymentContext> = object : Parcelable.Creator<PaymentContext> {
            override fun createFromParcel(parcel: Parcel): PaymentContext {
                // Reads and discards the marker; without this read, whatever follows in the parcel
                // would be read one int too early.
                parcel.readInt()
                return PaymentContext()
            }

            override fun newArray(size: Int): Array<PaymentContext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
