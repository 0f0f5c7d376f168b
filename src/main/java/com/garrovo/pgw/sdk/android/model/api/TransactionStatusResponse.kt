/*
 * Response model for a transaction status call that adds channel, invoice and additional-info
 * fields to BaseResponse; it is decoded through the SerialName keys and passed through parcels as
 * one int.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.TransactionStatusAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionStatusResponse : BaseResponse() {

    /**
     * Each field has a default, so a key missing from the JSON still yields a non-null value.
     */
    @SerialName("channelCode")
    val channelCode: String = ""

    @SerialName("invoiceNo")
    val invoiceNo: String = ""

    @SerialName("additionalInfo")
    val additionalInfo: TransactionStatusAdditionalInfo = TransactionStatusAdditionalInfo()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionStatusResponse> =
            TransactionStatusResponse.Creator()
    }

    class Creator : Parcelable.Creator<TransactionStatusResponse> {

        override fun createFromParcel(parcel: Parcel): TransactionStatusResponse {
            // Reads the one int that writeToParcel wrote, keeping the parcel position in step,
            // then returns an instance holding the default field values.
            parcel.readInt()
            return TransactionStatusResponse()
        }

        override fun newArray(size: Int): Array<TransactionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
