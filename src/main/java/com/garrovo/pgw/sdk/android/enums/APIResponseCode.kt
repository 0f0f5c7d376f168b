/*
 * Holds gateway response codes as four-digit strings. 0000 is success, the 1000 range names a way
 * the payment must continue, and the 2000 range gives the transaction status.
 */
package com.garrovo.pgw.sdk.android.enums

object APIResponseCode {
    const val APISuccess = "0000"
    const val TransactionAuthenticateRedirect = "1000"
    const val TransactionAuthenticateFullRedirect = "1001"
    const val TransactionExternalBrowser = "1002"
    const val TransactionPaymentSlip = "1003"
    const val TransactionExternalApplication = "1004"
    const val TransactionQRPayment = "1005"
    const val TransactionCompleted = "2000"
    const val TransactionInProgress = "2001"
    const val TransactionNotFound = "2002"
    const val TransactionInquiryFailed = "2003"
}
