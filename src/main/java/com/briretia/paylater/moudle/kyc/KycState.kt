/*
 * Sealed set of KYC outcomes. It has five fixed states, a no-asset-adding state that carries
 * whether to close the page, and an error with a code, a message and optional response meta.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.core.network.data.ResponseMeta

sealed class KycState {
    object Initial : KycState()
    object Dismissed : KycState()
    object Pending : KycState()
    object Skipped : KycState()
    object Completed : KycState()
    data class NoAssetAdding(val shouldClosePage: Boolean?) : KycState()
    data class Error(
        val code: String,
        val message: String?,
        val meta: ResponseMeta? = null
    ) : KycState() {
        companion object
    }
}
