/*
 * Holds the payment token and user preference info read from an API response; it extends
 * BaseResponse and is marked Parcelable.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.UserPreferenceInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class UserPreferenceResponse : BaseResponse(),
    Parcelable {

    /**
     * If the key is absent, deserialization keeps the empty-string default.
     */
    @SerialName("paymentToken")
    val paymentToken: String  = ""

    @SerialName("user")
    val info: UserPreferenceInfo = UserPreferenceInfo()
}
