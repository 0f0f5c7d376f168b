/*
 * Describes a single payment channel: display name, category, group and channel codes, image URLs,
 * and a sequence number used as its sort key. compareTo makes channels comparable, which lets
 * UserPreferenceInfo sort its list in its init block. The Parcelable part follows the same
 * marker-int pattern as the other model classes.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("kotlin:S1172")
class UserPreferencePaymentChannel : Parcelable, Comparable<Any> {

    /**
     * The private setter means code outside this class can read the ordering key but cannot change
     * it.
     */
    @SerialName("sequenceNo")
    var sequenceNo: Int = 0
        private set

    @SerialName("name")
    val name: String = ""

    @SerialName("categoryCode")
    val categoryCode: String = ""

    @SerialName("groupCode")
    val groupCode: String = ""

    @SerialName("channelCode")
    val channelCode: String = ""

    @SerialName("iconUrl")
    val iconUrl: String = ""

    @SerialName("logoUrl")
    val logoUrl: String = ""

    /**
     * Returns the difference of sequence numbers, for example 3 against 5 gives -2, so 3 sorts
     * first. Passing anything that is not a UserPreferencePaymentChannel throws ClassCastException
     * at the cast.
     */
    override fun compareTo(other: Any): Int =
        sequenceNo - (other as UserPreferencePaymentChannel).sequenceNo

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1) // dummy
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreferencePaymentChannel> = object : Parcelable.Creator<UserPreferencePaymentChannel> {
            // Reads the marker int and returns a channel with sequenceNo 0 and every string at its
            // default.
            override fun createFromParcel(parcel: Parcel): UserPreferencePaymentChannel {
                parcel.readInt() // dummy
                return UserPreferencePaymentChannel()
            }

            override fun newArray(size: Int): Array<UserPreferencePaymentChannel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
