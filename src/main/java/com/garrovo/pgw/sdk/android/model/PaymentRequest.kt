/*
 * Request model that kotlinx.serialization maps to the keys "code" and "data". Both properties
 * start non-null, and their setters skip null. As a Parcelable it writes a single int, and
 * restoring it builds a new default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentRequest() : Parcelable {

    // A null value is ignored and keeps the current one.
    @SerialName("code")
    var code: PaymentCode? = PaymentCode("")
    set(value) {
        value?.let {
            field = value
        }
    }

    @SerialName("data")
    var data: PaymentData? = PaymentData()
    set(value) {
        value?.let {
            field = value
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int, and createFromParcel reads exactly one int back, so the two must change
        // together.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequest> = object : Parcelable.Creator<PaymentRequest> {
            override fun createFromParcel(parcel: Parcel): PaymentRequest {
                // Reads the int that writeToParcel wrote, keeping the parcel's read position in
                // step.
                parcel.readInt()

                return PaymentRequest()
            }

            override fun newArray(size: Int): Array<PaymentRequest?> = arrayOfNulls(size)
        }
    }
}
