/*
 * A serializable billing address whose fields come from BaseUserAddress. Its Parcelable methods
 * write only the marker int 1, and reading returns a default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class UserBillingAddress() : BaseUserAddress() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBillingAddress> {
            override fun createFromParcel(parcel: Parcel): UserBillingAddress {
                // Reading the marker moves the parcel past it before the empty object is returned.
                parcel.readInt()
                return UserBillingAddress()
            }

            override fun newArray(size: Int): Array<UserBillingAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
