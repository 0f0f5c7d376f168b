/*
 * Describes a recurring charge: its amount, interval, count and the next and on-date charge
 * strings, declared for kotlinx serialization. Parceling writes only the int 1. A copy sent
 * through a Parcel therefore returns empty strings and zero counts.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class RecurringInfo : Parcelable {
    val amount: String = ""
    /**
     * interval and count can be read anywhere but assigned only inside this class, and no shown
     * code assigns them.
     */
    var interval: Int = 0
        private set
    var count: Int = 0
        private set
    val chargeNextDate: String = ""
    val chargeOnDate: String = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecurringInfo> =
            object : Parcelable.Creator<RecurringInfo> {
                override fun createFromParcel(parcel: Parcel): RecurringInfo {
                    // Only a presence marker is written; the instance is rebuilt with defaults.
                    parcel.readInt()
                    return RecurringInfo()
                }

                override fun newArray(size: Int): Array<RecurringInfo?> {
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
