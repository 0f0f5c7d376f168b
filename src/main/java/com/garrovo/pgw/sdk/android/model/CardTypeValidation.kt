/*
 * Describes one card type (sequence number, name, prefixes, regex, icon URL), read by
 * kotlinx.serialization from the listed JSON keys. Instances sort by sequenceNo and travel as
 * Parcelable, with the creator rebuilding a default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CardTypeValidation : Parcelable, Comparable<CardTypeValidation> {

    @SerialName("sequenceNo")
    var sequenceNo = 0
        private set

    @SerialName("name")
    val name = ""

    @SerialName("prefixes")
    val prefixes = arrayListOf<String>()

    @SerialName("regex")
    val regex = ""

    @SerialName("iconUrl")
    val iconUrl = ""

    override fun compareTo(other: CardTypeValidation): Int {
        // Subtracting gives a negative result when this sequence number is lower (2 vs 5 gives
        // -3), so sort() puts lower numbers first.
        return sequenceNo - other.sequenceNo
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
        val CREATOR: Parcelable.Creator<CardTypeValidation> = object : Parcelable.Creator<CardTypeValidation> {

            override fun createFromParcel(parcel: Parcel): CardTypeValidation {
                // Reads the int written by writeToParcel to keep the parcel position aligned; the
                // result holds only default values.
                parcel.readInt()
                return CardTypeValidation()
            }

            override fun newArray(size: Int): Array<CardTypeValidation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
