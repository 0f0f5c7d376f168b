package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Only the instance itself is parcelled; after unparcelling the properties hold their defaults.
@Parcelize
@Serializable
class CardNoValidation: Parcelable {
    val prefixes: ArrayList<String> = arrayListOf()
    val regex: String = ""
    /**
     * Settable only inside this class, so it stays false when the input omits it.
     */
    var luhn: Boolean = false
        private set
}
