/*
 * Wraps one UserAddress, serialized under the key "address", and exposes it read-only as
 * userAddress. Because the field is a val, callers change addresses by setting properties on the
 * returned object, not by replacing it. Parcelling writes and reads only a marker int, which
 * produces a default UserInfo.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserInfo() : Parcelable {

    @SerialName("address")
    private val address: UserAddress = UserAddress()

    val userAddress
        get() = address

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                parcel.readInt()
                return UserInfo()
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
