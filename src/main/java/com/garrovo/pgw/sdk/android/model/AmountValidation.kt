/*
 * Holds the min and max amount bounds read from JSON, each defaulting to 0.0 when absent.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class AmountValidation : Parcelable {

    @SerialName("min")
    val min: Double = 0.0

    @SerialName("max")
    val max: Double = 0.0
}
