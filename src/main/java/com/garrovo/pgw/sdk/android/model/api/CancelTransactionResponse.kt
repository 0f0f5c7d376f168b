/*
 * Models the result of a cancelled transaction and declares no fields of its own beyond
 * BaseTransactionResultResponse. Its parcel form is a single int, which CREATOR reads and discards
 * before returning a new instance.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class CancelTransactionResponse() : BaseTransactionResultResponse() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, which reads exactly one int.
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CancelTransactionResponse> = object :
            Parcelable.Creator<CancelTransactionResponse> {
            override fun createFromParcel(parcel: Parcel): CancelTransactionResponse {
                parcel.readInt()
                return CancelTransactionResponse()
            }

            override fun newArray(size: Int): Array<CancelTransactionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
