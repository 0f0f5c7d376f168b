/*
 * Gives access to the LivenessService configuration used for liveness checks.
 */
package com.briretia.paylater.moudle.kyc.liveness

interface LivenessProvider {
    fun getLivenessConfig(): LivenessService
}
