/*
 * Carries the list of locales the system offers, read from the JSON key "locale" by kotlinx
 * serialization. Its Parcelable side writes only a marker int, so the list does not cross a Parcel
 * and the rebuilt instance holds an empty list.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SystemInitialization : Parcelable {
    /**
     * SerialName maps the singular JSON key onto the plural property name.
     */
    @SerialName("locale")
    val locales: ArrayList<SystemLocale> = ArrayList()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemInitialization> =
            object : Parcelable.Creator<SystemInitialization> {
                override fun createFromParcel(parcel: Parcel): SystemInitialization {
                    // Only a presence marker is written; the instance is rebuilt with defaults.
                    parcel.readInt()
                    return SystemInitialization()
                }

                override fun newArray(size: Int): Array<SystemInitialization?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
