/*
 * Response model that deserializes a SystemInitialization under the "initialization" key and
 * defaults to an empty one when the key is missing.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.SystemInitialization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SystemInitializationResponse : BaseResponse() {

    @SerialName("initialization")
    val initialization: SystemInitialization = SystemInitialization()

    /**
     * The parcel holds only one marker int, which createFromParcel reads back before returning a
     * new default instance, so the write and read sides must change together.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemInitializationResponse> = object : Parcelable.Creator<SystemInitializationResponse> {
            override fun createFromParcel(parcel: android.os.Parcel): SystemInitializationResponse {
                parcel.readInt()
                return SystemInitializationResponse()
            }
            override fun newArray(size: Int): Array<SystemInitializationResponse?> = arrayOfNulls(size)
        }
    }

}
