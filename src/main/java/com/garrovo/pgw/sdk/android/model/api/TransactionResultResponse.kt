/*
 * Models a transaction-result payload decoded with kotlinx.serialization, adding a payment token,
 * additional info and a display template to the base result response. A parcel round trip keeps
 * only the marker int, and createFromParcel returns a fresh default instance, so decoded values
 * are not carried across it.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.TransactionResultAdditionalInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class TransactionResultResponse : BaseTransactionResultResponse() {

    val paymentToken: String = ""

    /**
     * Decoding accepts either the "extras" or the "additionalInfo" JSON key, but only when the
     * Json instance allows alternative names.
     */
    @JsonNames("extras", "additionalInfo")
    val additionalInfo: TransactionResultAdditionalInfo = TransactionResultAdditionalInfo()

    val displayTemplate: String = ""

    // No fields are parcelled; only a presence marker is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionResultResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionResultResponse {
                // Reads the marker written by writeToParcel so the parcel position stays aligned
                // for any data that follows.
                parcel.readInt()
                return TransactionResultResponse()
            }

            override fun newArray(size: Int): Array<TransactionResultResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
