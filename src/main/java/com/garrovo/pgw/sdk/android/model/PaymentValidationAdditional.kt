/*
 * Holds card number and amount validation rules for kotlinx serialization and makes them
 * parcelable by round-tripping through JSON. writeToParcel stores the JSONHelper output as one
 * string, and CREATOR reads that string back and passes it to JSONHelper.fromJson. Both sides must
 * therefore keep using the same JSON form.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import kotlinx.serialization.Serializable

@Serializable
class PaymentValidationAdditional : Parcelable {
    /**
     * Both rule objects start from their no-argument constructors, so a new instance carries
     * default rules.
     */
    val cardNo: CardNoValidation = CardNoValidation()
    val amount: AmountValidation = AmountValidation()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentValidationAdditional> =
            object : Parcelable.Creator<PaymentValidationAdditional> {
                override fun createFromParcel(parcel: Parcel): PaymentValidationAdditional {
                    // The instance is rebuilt from the JSON that writeToParcel writes.
                    return JSONHelper.fromJson(parcel.readString(), PaymentValidationAdditional::class.java)
                }

                // Returns an array of nulls of the requested size, which the Parcel framework
                // fills in.
                override fun newArray(size: Int): Array<PaymentValidationAdditional?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the card number and amount rules as JSON, which createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(JSONHelper.toJson(this))
    }
}
