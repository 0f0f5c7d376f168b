/*
 * Defines the intents of the enable flow. Idle carries no data, while the second step carries a
 * signature, a timestamp and a public key supplied by the caller.
 */
package com.briretia.paylater.moudle.biometrics

import com.briretia.commonbiz.mvi.base.MviIntent

/**
 * 生物识别启用流程步骤（Intent）
 */
sealed class BiometricsEnableStep : MviIntent {
    object Idle : BiometricsEnableStep()
    data class BiometricsEnableStep2(
        val signature: String,
        val timestamp: Long,
        val publicKey: String
    ) : BiometricsEnableStep()
}
