package services

import android.content.Context

/**
 * A device-integrity token provider (GoogleIntegrityProvider is the Play Integrity one);
 * SafetyAttestationService prefixes its tokens with [providerName].
 */
interface PayIntegrityApi {
    fun init(context: Context)

    fun providerName(): String

    fun requestIntegrityToken(hash: String, result: (TokenResult) -> Unit)
}
