/*
 * Pairs card-number validation with the list of accepted card types, read from the cardNo and
 * cardTypes JSON keys. The init block orders the card types through CardTypeValidation.compareTo,
 * and a parceled copy keeps none of these values.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CommonValidation : Parcelable {

    @SerialName("cardNo")
    val cardNo = CardNoValidation()

    @SerialName("cardTypes")
    val cardTypes = arrayListOf<CardTypeValidation>()

    // Card types are kept ordered by their sequence number.
    init {
        cardTypes.sort()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the properties are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonValidation> = object : Parcelable.Creator<CommonValidation> {

            override fun createFromParcel(parcel: Parcel): CommonValidation {
                // Reads back the single int so reads mirror writeToParcel; the new instance starts
                // with an empty card type list.
                parcel.readInt()
                return CommonValidation()
            }

            override fun newArray(size: Int): Array<CommonValidation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
