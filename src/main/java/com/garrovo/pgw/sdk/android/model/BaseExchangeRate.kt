/*
 * The shared base of exchange-rate models, carrying an active flag that defaults to false and
 * terms text that defaults to an empty string.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class BaseExchangeRate : Parcelable {

    @SerialName("active")
    val active: Boolean = false

    @SerialName("terms")
    val terms: String = ""
}
