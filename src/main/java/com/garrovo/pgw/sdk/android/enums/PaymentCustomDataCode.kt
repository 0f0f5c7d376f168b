/*
 * One-letter codes that mark custom data as text, a web URL, a file URL or an image URL.
 */
package com.garrovo.pgw.sdk.android.enums

object PaymentCustomDataCode {
        const val Text = "T"
        const val WebUrl = "U"
        const val FileUrl = "F"
        const val ImageUrl = "I"
}
