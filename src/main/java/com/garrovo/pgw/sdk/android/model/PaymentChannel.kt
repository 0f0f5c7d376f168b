/*
 * Payment channel read from JSON by kotlinx serialization, with each property bound to the key in
 * its SerialName, so the payment key fills context and isDown fills down. Channels sort by
 * sequenceNo, and a Parcel carries only one int, which CREATOR turns back into a default channel.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentChannel() : Parcelable, Comparable<PaymentChannel> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannel> {
            override fun createFromParcel(parcel: Parcel): PaymentChannel {
                parcel.readInt() // read dummy
                return PaymentChannel()
            }

            override fun newArray(size: Int): Array<PaymentChannel?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerialName("sequenceNo")
    var sequenceNo: Int = 0
        private set

    @SerialName("name")
    val name: String = ""

    @SerialName("currencyCodes")
    val currencyCodes: ArrayList<String> = arrayListOf()

    @SerialName("iconUrl")
    val iconUrl: String = ""

    @SerialName("logoUrl")
    val logoUrl: String = ""

    @SerialName("isDown")
    var down: Boolean = false
        private set

    @SerialName("payment")
    val context: PaymentContext = PaymentContext()

    /**
     * Subtraction gives ascending order: sequenceNo 2 against 5 yields -3, so 2 sorts first.
     */
    override fun compareTo(other: PaymentChannel): Int {
        return sequenceNo - other.sequenceNo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Pairs with the readInt in CREATOR.
        out.writeInt(1)
    }
}
