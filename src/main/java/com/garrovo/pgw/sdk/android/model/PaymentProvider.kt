/*
 * Describes a payment provider with its id, channel and capability lists, merchant and transaction
 * details, and terms text with a consent flag, all decoded by kotlinx.serialization. Parcelling
 * carries only one int marker, so an unparcelled provider has empty lists, default nested objects,
 * empty terms and consent set to false.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class PaymentProvider : Parcelable {
    val id: String = ""
    val channels: ArrayList<String> = ArrayList()

    /**
     * When decoding with kotlinx Json, either the key "merchantDetails" or the key "merchantInfo"
     * fills this field, while encoding writes "merchantInfo".
     */
    @JsonNames("merchantDetails", "merchantInfo")
    val merchantInfo: MerchantInfo = MerchantInfo()

    /**
     * Either "transactionDetails" or "transactionInfo" in the input JSON fills this field.
     */
    @JsonNames("transactionDetails", "transactionInfo")
    val transactionInfo: TransactionInfo = TransactionInfo()

    val terms: String = ""
    val termsConsent: Boolean = false

    val capabilities: ArrayList<String> = ArrayList()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProvider> =
            object : Parcelable.Creator<PaymentProvider> {
                override fun createFromParcel(parcel: Parcel): PaymentProvider {
                    // Consumes the one int written by writeToParcel before a default provider is
                    // returned.
                    parcel.readInt() // mark for dummy read
                    return PaymentProvider()
                }

                override fun newArray(size: Int) = arrayOfNulls<PaymentProvider>(size)
            }
    }

    @Suppress("unused")
    override fun describeContents(): Int = 0

    @Suppress("unused")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // dummy parcel for CREATOR
    }
}
