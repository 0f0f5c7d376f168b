/*
 * Pricing model for kotlinx serialization that passes through a Parcel as an empty shell:
 * writeToParcel stores one int, and CREATOR reads it and returns a new default instance, so no
 * state survives.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class MultipleCurrencyPricing : BaseExchangeRate() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleCurrencyPricing> = object : Parcelable.Creator<MultipleCurrencyPricing> {
            override fun createFromParcel(parcel: Parcel): MultipleCurrencyPricing {
                // Consumes the marker int so the parcel position stays aligned.
                parcel.readInt() // read dummy
                return MultipleCurrencyPricing()
            }

            override fun newArray(size: Int): Array<MultipleCurrencyPricing?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // marker only; no state is parcelled
    }
}
