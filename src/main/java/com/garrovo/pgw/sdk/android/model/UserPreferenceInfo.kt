/*
 * Bundles one UserPreference with a list of UserPreferencePaymentChannel objects decoded from
 * JSON, and is parcelable in the same way as its parts. The init block orders the list through the
 * channels' compareTo, so callers see channels ranked by sequence number.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("kotlin:S1172")
class UserPreferenceInfo : Parcelable {

    @SerialName("preference")
    val preference: UserPreference = UserPreference()

    /**
     * The JSON key is paymentChannels, not the property name, so renaming the property leaves the
     * wire format unchanged.
     */
    @SerialName("paymentChannels")
    val channels: ArrayList<UserPreferencePaymentChannel> = ArrayList()

    /**
     * Sorts in place in ascending sequenceNo order; an empty list, such as the one built by
     * createFromParcel, is left as it is.
     */
    init {
        // keep channels ordered by their sequence number
        channels.sort()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1) // dummy
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreferenceInfo> = object : Parcelable.Creator<UserPreferenceInfo> {
            // Reads the one marker int written by writeToParcel and returns an instance with a
            // default preference and an empty channel list.
            override fun createFromParcel(parcel: Parcel): UserPreferenceInfo {
                parcel.readInt() // dummy
                return UserPreferenceInfo()
            }

            override fun newArray(size: Int): Array<UserPreferenceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
