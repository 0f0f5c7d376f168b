/*
 * One-letter codes that say whether an input is ignored, optional or mandatory.
 */
package com.garrovo.pgw.sdk.android.enums

object PaymentInputCode {
        const val Ignore = "I"
        const val Optional = "O"
        const val Mandatory = "M"
}
