/*
 * Holds the one-letter installment interest type codes, for customer and merchant, as string
 * constants.
 */
package com.garrovo.pgw.sdk.android.enums

object InstallmentInterestTypeCode {
        const val Customer = "C"
        const val Merchant = "M"
}
