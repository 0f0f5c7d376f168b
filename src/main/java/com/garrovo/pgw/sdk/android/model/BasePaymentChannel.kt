package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class BasePaymentChannel: Parcelable {
    /**
     * Settable only inside this class, so it keeps 0 when the input omits it.
     */
    var sequenceNo: Int = 0
        private set
    val name: String = ""
    val code: String = ""
    val iconUrl: String = ""
    val logoUrl: String = ""
    var default: Boolean = false
        private set
}
