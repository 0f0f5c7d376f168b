package com.briretia.core.utils

import androidx.annotation.StringRes

/** The string of this resource id in the app's current language (screens-kyc's KYC pages read their texts so). */
val @receiver:StringRes Int.stringValue: String
    get() = getString2(this)
