package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization treats each as optional and keeps the
 * default when its key is absent.
 */
@Serializable
class PaymentValidationAdditional : Parcelable {
    val cardNo: CardNoValidation = CardNoValidation()
    val amount: AmountValidation = AmountValidation()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentValidationAdditional> =
            object : Parcelable.Creator<PaymentValidationAdditional> {
                override fun createFromParcel(parcel: Parcel): PaymentValidationAdditional {
                    // Only a presence marker is written; the instance is rebuilt with defaults.
                    parcel.readInt()
                    return PaymentValidationAdditional()
                }

                override fun newArray(size: Int): Array<PaymentValidationAdditional?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int that createFromParcel must read back; no field values cross the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
