/*
 * Holds the details of one payment option read from JSON, with every field falling back to an
 * empty or default value when absent. Parceling carries no data: writeToParcel writes a single
 * marker int, and Creator reads that int and returns a fresh default instance.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable

import com.garrovo.pgw.sdk.android.model.CommonValidation
import com.garrovo.pgw.sdk.android.model.ConfigurationInfo
import com.garrovo.pgw.sdk.android.model.PaymentChannel

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
class PaymentOptionDetailResponse : BaseResponse() {

    @SerialName("name")
    val name: String = ""

    @SerialName("categoryCode")
    val categoryCode: String = ""

    @SerialName("groupCode")
    val groupCode: String = ""

    @SerialName("iconUrl")
    val iconUrl: String = ""

    @SerialName("validation")
    val validation: CommonValidation = CommonValidation()

    @SerialName("channels")
    val channels: ArrayList<PaymentChannel> = ArrayList()

    @SerialName("totalChannel")
    var totalChannel: Int = 0
        /**
         * Only this class or its serializer can change the count; nothing here ties it to
         * channels.size.
         */
        private set

    @SerialName("configuration")
    val configurationInfo: ConfigurationInfo = ConfigurationInfo()

    companion object {

        // @JvmField exposes CREATOR as a static field, which is where the Android framework looks
        // for a Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionDetailResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentOptionDetailResponse> {
        override fun createFromParcel(
            parcel: Parcel
        ): PaymentOptionDetailResponse {
            // Consumes the marker int so the parcel's read position moves past this object; its
            // value is not checked.
            parcel.readInt()
            return PaymentOptionDetailResponse()
        }

        override fun newArray(size: Int): Array<PaymentOptionDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    init {
        // Runs after the property initializers above, so channels already exists here; sort()
        // requires PaymentChannel to be Comparable and uses its natural order.
        channels.sort()
    }

    override fun describeContents(): Int = 0

    // Only a marker is written; reading it back yields a default instance.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
