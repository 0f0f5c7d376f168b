/*
 * Sealed serializable, parcelable base holding a response code and description, each empty when
 * absent.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseResponse : Parcelable {
    /**
     * Decoding accepts either key.
     */
    @JsonNames("respCode", "responseCode")
    val responseCode: String = ""

    @JsonNames("respDesc", "responseDescription")
    val responseDescription: String = ""
}
