/*
 * Describes one share channel by code, display name and icon URL, and is made Parcelable by hand
 * so it can travel inside ShareConfig's channel lists.
 */
package com.briretia.paylater.share.model

import android.os.Parcel
import android.os.Parcelable

data class ShareChannelInfo(
    val channelCode: String,
    val channelName: String,
    val iconUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareChannelInfo> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelCode)
        dest.writeString(channelName)
        dest.writeString(iconUrl)
    }

    class ParcelCreator : Parcelable.Creator<ShareChannelInfo> {
        /**
         * Reads the three strings in the order writeToParcel wrote them; the non-null assertions
         * throw if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): ShareChannelInfo {
            return ShareChannelInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out ShareChannelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
