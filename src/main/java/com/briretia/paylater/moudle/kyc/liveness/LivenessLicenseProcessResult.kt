/*
 * Holds the outcome of a liveness license step: a required code plus optional details.
 */
package com.briretia.paylater.moudle.kyc.liveness

data class LivenessLicenseProcessResult(
    val code: String,
    val message: String? = null,
    val token: String? = null,
    val licenseCheckResult: String? = null,
    val license: String? = null
)
