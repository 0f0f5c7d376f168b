/*
 * Gets Play Integrity standard tokens, each bound to a caller-supplied request hash, and hands
 * each outcome to a callback as a TokenResult. init keeps the application context and starts
 * preparing a token provider in the background. requestIntegrityToken prepares that provider first
 * if it is still missing, then requestToken asks it for a token. The class shares tokenProvider,
 * lastError and retryCount across calls. A failure with ApiException status -19 re-prepares the
 * provider and repeats the same request with the same callback, at most three times before a
 * success resets the count.
 */
package com.briretia

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.MetaDataUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import okhttp3.internal.toLongOrDefault
import services.PayIntegrityApi
import services.TokenResult
import timber.log.Timber

class GoogleIntegrityProvider :
    PayIntegrityApi {

    private var tokenProvider: StandardIntegrityTokenProvider? = null
    private var retryCount = 0
    private lateinit var context: Context
    private var lastError: Throwable? = null

    /**
     * When no provider exists, the callback gets the error from the last failed preparation, or an
     * IllegalArgumentException if no preparation has failed yet.
     */
    private fun requestToken(
        hash: String,
        callback: (TokenResult) -> Unit
    ) {
        tokenProvider?.let {
            // A provider exists, so any error left by an earlier preparation no longer applies.
            lastError = null
            it.request(
                StandardIntegrityTokenRequest.builder()
                    .setRequestHash(hash)
                    .build()
            ).addOnCompleteListener { task ->
                var result = runCatching {
                    if (task.isSuccessful) {
                        TokenResult(token = task.result.token())
                    } else {
                        // an ApiException goes to the failure path so it can be retried
                        (task.exception as? ApiException)?.let { exception -> throw exception }
                        TokenResult(e = task.exception)
                    }
                }
                // Any outcome that did not throw counts as success and resets retryCount,
                // including a failure that was not an ApiException and was wrapped in
                // TokenResult(e = ...).
                result.onSuccess {
                    retryCount = 0
                    callback(it)
                }
                result.onFailure { e ->
                    if (retryOnApiError(e) { requestToken(hash, callback) }.not()) {
                        callback(TokenResult(e = e))
                    }
                }
            }
        } ?: run {
            callback(
                TokenResult(
                    e = lastError ?: IllegalArgumentException("token provider is null")
                )
            )
        }
    }

    /**
     * Returns true only when it has started a re-preparation that will run function. Example:
     * three -19 failures in a row raise retryCount to 1, 2 and then 3, and a fourth returns false.
     */
    private fun retryOnApiError(e: Throwable, function: () -> Unit): Boolean {
        if (e is ApiException) {
            // -19: the token provider is no longer valid and has to be prepared again
            if (e.statusCode == -19) {
                if (retryCount < 3) {
                    ++retryCount
                    prepareProvider {
                        function()
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun prepareProvider(onComplete: () -> Unit) {
        // context is lateinit, so the app instance is used when init has not run yet.
        val integrityManager = IntegrityManagerFactory.createStandard(
            if (::context.isInitialized.not()) Utils.getApp() else context
        )
        integrityManager.prepareIntegrityToken(
            StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(
                    MetaDataUtils.getMetaDataInApp("google_app_id").replace("\"", "")
                        .toLongOrDefault(0)
                )
                .build()
        ).let { task ->
            task.addOnSuccessListener {
                tokenProvider = it
            }.addOnFailureListener {
                lastError = it
                Timber.e(it)
            }.addOnCompleteListener {
                // Runs after success or failure, so a queued request always proceeds and sees
                // either the new provider or lastError.
                onComplete()
            }
        }
    }

    override fun requestIntegrityToken(hash: String, result: (TokenResult) -> Unit) {
        // The first request before any preparation has finished waits for one preparation.
        if (tokenProvider == null) {
            prepareProvider {
                requestToken(hash, result)
            }
        } else {
            requestToken(hash, result)
        }
    }

    override fun providerName(): String {
        return "GOOGLE"
    }

    override fun init(context: Context) {
        this.context = context.applicationContext
        // A provider that is already prepared is kept, so repeated init calls only refresh the
        // context.
        if (tokenProvider != null) {
            return
        }
        // Prepares ahead of the first request, and nothing waits for the result.
        prepareProvider { }
    }

}
