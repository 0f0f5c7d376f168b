/*
 * Serializable argument bundle for a BNPL KYC flow, split into request values, where only the
 * entry point is required, and nullable business routing values.
 */
package com.briretia.paylater.moudle.kyc

import java.io.Serializable

data class BnplKycFlowParams(
    val requestParams: RequestParams,
    val businessParams: BusinessParams,
) : Serializable {

    data class RequestParams(
        val entryPoint: String,
        val paymentId: String?,
        val referenceId: String?,
        val paymentMethodType: String?,
    ) : Serializable

    data class BusinessParams(
        val paymentSource: String?,
        val paymentMethodScenario: String?,
        val destination: String?,
    ) : Serializable
}
