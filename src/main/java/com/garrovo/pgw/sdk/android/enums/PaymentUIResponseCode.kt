/*
 * Pairs each payment UI result code with a description text. TransactionCompleted shares "0000"
 * with APIResponseCode.APISuccess, so a code alone does not tell which set it comes from.
 */
package com.garrovo.pgw.sdk.android.enums

object PaymentUIResponseCode {
    const val TransactionCompleted = "0000"
    const val TransactionCompletedDescription = "The transaction completed, please use payment token for request transaction status inquiry API."
    const val TransactionCancelled = "0001"
    const val TransactionCancelledDescription = "The transaction cancelled by user manually."
    const val TransactionFailed = "0002"
    /**
     * A format string with one %s, filled with the error text through String.format.
     */
    const val TransactionFailedDescription = "The transaction failed, error: %s."
    const val TransactionRetryFailed = "0003"
    const val TransactionRetryFailedDescription = "The transaction retry failed, please re-submit the ui payment request again."
    const val ValidationFailed = "0099"
    const val ValidationFailedDescription = "Validation failed due to invalid value for %s, these value are required for the payment."
}
