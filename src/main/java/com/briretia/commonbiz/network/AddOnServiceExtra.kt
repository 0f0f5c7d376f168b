/*
 * Holds a nullable failure reason for an add-on service and is Serializable.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddOnServiceExtra(
    val failedReason: String?
) : Serializable {

    /**
     * failedReason is a plain String, so values other than these three constants are still
     * accepted.
     */
    companion object {
        const val SANCTION_FAILED = "SANCTION_FAILED"
        const val PAYMENT_FAILED = "PAYMENT_FAILED"
        const val VALIDATION_FAILED = "VALIDATION_FAILED"
    }
}
