/*
 * Holds a set of string preference fields (name, email, mobile number and prefix, locale, currency
 * and country codes) that kotlinx.serialization decodes from JSON. It also implements Parcelable
 * so it can be passed between Android components. Writing to a Parcel stores a single marker int,
 * and reading one back yields a new instance with default field values.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("kotlin:S1172")
class UserPreference : Parcelable {

    /**
     * Every field has an empty default, so a JSON object that lacks this key still decodes and the
     * field keeps that default.
     */
    @SerialName("name")
    val name: String = ""

    @SerialName("email")
    val email: String = ""

    @SerialName("mobileNo")
    val mobileNo: String = ""

    @SerialName("mobileNoPrefix")
    val mobileNoPrefix: String = ""

    @SerialName("locale")
    val locale: String = ""

    @SerialName("currencyCode")
    val currencyCode: String = ""

    @SerialName("countryCode")
    val countryCode: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one int, which createFromParcel must read back so writer and reader consume
     * the same amount of parcel data.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1) // dummy
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreference> = object : Parcelable.Creator<UserPreference> {
            // Consumes the marker int and returns a fresh instance whose fields all hold their
            // defaults.
            override fun createFromParcel(parcel: Parcel): UserPreference {
                parcel.readInt() // dummy
                return UserPreference()
            }

            override fun newArray(size: Int): Array<UserPreference?> {
                return arrayOfNulls(size)
            }
        }
    }
}
