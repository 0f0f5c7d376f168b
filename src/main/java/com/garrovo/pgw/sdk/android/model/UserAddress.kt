/*
 * Holds a billing and a shipping address, serialized under the keys "billing" and "shipping", and
 * exposes them through public properties that ignore null. The init block ensures each backing
 * field holds an address after construction. Parcelling carries no address data: only a marker int
 * is written, and reading it back yields a default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserAddress() : Parcelable {

    /**
     * The private fields carry the serial names, and public access goes through the properties
     * below.
     */
    @SerialName("billing")
    private var billingAddress: UserBillingAddress? = UserBillingAddress()

    @SerialName("shipping")
    private var shippingAddress: UserShippingAddress? = UserShippingAddress()

    // Setting null keeps the current address.
    var userBillingAddress: UserBillingAddress?
        get() = billingAddress
        set(value) {
            value?.let { billingAddress = it }
        }

    // Setting null keeps the current address.
    var userShippingAddress: UserShippingAddress?
        get() = shippingAddress
        set(value) {
            value?.let { shippingAddress = it }
        }

    // A null read during deserialization falls back to an empty address.
    init {
        if (billingAddress == null) {
            // The setter accepts this non-null value, so the empty address replaces the null.
            userBillingAddress = UserBillingAddress()
        }
        if (shippingAddress == null) {
            userShippingAddress = UserShippingAddress()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(parcel: Parcel): UserAddress {
                parcel.readInt()
                // Both addresses of the returned object are new empty instances.
                return UserAddress()
            }

            override fun newArray(size: Int): Array<UserAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
