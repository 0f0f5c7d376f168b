/*
 * Holds the payment configuration and notification settings, read from the payment and
 * notification JSON keys. Each starts as a fresh default object, so neither is ever null. It is
 * Parcelable, but a parceled copy returns with defaults only.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfigurationInfo : Parcelable{
    @SerialName("payment")
    val payment = PaymentConfiguration()

    @SerialName("notification")
    val notification = PaymentNotification()

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the properties are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurationInfo> = object : Parcelable.Creator<ConfigurationInfo> {

            override fun createFromParcel(parcel: Parcel): ConfigurationInfo {
                // Reads the int written by writeToParcel to keep reads aligned with writes.
                parcel.readInt()
                return ConfigurationInfo()
            }

            override fun newArray(size: Int): Array<ConfigurationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
