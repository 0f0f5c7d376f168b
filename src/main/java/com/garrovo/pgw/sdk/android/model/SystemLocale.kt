/*
 * Describes one locale entry with code, name and icon URL strings, each empty by default. It
 * parcels only a marker int. CREATOR reads that int so the Parcel position stays in step before
 * returning a default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class SystemLocale : Parcelable {
    val code: String = ""
    val name: String = ""
    val iconUrl: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The value 1 is only read and discarded by createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemLocale> =
            object : Parcelable.Creator<SystemLocale> {
                override fun createFromParcel(parcel: Parcel): SystemLocale {
                    // Only a presence marker is written; the instance is rebuilt with defaults.
                    parcel.readInt()
                    return SystemLocale()
                }

                override fun newArray(size: Int): Array<SystemLocale?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
