/*
 * Represents a KYC request as three Serializable variants; each passes a business line and a
 * destination to the private base constructor.
 */
package com.briretia.paylater.moudle.kyc.task

import java.io.Serializable

sealed class KycRequest private constructor(
    val businessLine: String?,
    val destination: String?,
) : Serializable {

    data class CommonKycRequest(val jsonString: String, val dest: String? = null, val kycBusinessLine: String? = null) : KycRequest(kycBusinessLine, dest), Serializable
    /**
     * Card and cash variants fix the business line to a constant, while the common variant takes
     * it from the caller and may leave it null.
     */
    data class CardKycRequest(val applyId: String, val dest: String? = null, val referenceId: String? = null) : KycRequest("CARD", dest), Serializable
    data class CashKycRequest(val entryPoint: String, val dest: String? = null, val referenceId: String? = null) : KycRequest("CASH", dest), Serializable

    companion object {
        const val KEY = "KycRequest"
    }
}
