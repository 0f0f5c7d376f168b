/*
 * A Parcelable value that holds only the integer type; writeToParcel and createFromParcel must
 * stay in step, because the parcel carries just that one int.
 */
package com.briretia.core.data

import android.os.Parcel
import android.os.Parcelable

data class ShareChannelItemInfo(val type: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareChannelItemInfo> {
        override fun createFromParcel(parcel: Parcel): ShareChannelItemInfo {
            // Reads the int in the same position that writeToParcel wrote it, so a round trip
            // gives back an equal instance.
            return ShareChannelItemInfo(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ShareChannelItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
