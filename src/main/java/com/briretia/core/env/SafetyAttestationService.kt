/*
 * Gets a pay-integrity token and returns it with the provider prefix in front. The token callback
 * is turned into a flow, and invokeSysIntegrity collects that flow in a GlobalScope coroutine tied
 * to its own SupervisorJob. The first token or the first error resumes the suspended call. An
 * error is logged, tracked and recorded, then returns just the bare prefix. Only the 30-second
 * timeout reaches the caller as an exception.
 */
package com.briretia.core.env

import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.log_sdk.LogPrinterHolder
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors
import mobileservice.AppSettings
import services.PayIntegrityApi
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import org.json.JSONObject
import proto.ActionOuterClass

class SafetyAttestationService(
    private val payIntegrity: PayIntegrityApi,
    private val iMobileService: AppSettings
) {

    /**
     * Built from the provider name on every read, so a provider named "p" gives "p_".
     */
    val prefix get() = "${payIntegrity.providerName()}_"

    // Prepends the prefix; a null token yields the bare prefix.
    private fun String?.prefixHash() = "$prefix${this.orEmpty()}"

    private fun getSafetyApiToken(hash: String?) =
        callbackFlow {
            // The callback starts a coroutine because send suspends. A null token closes the flow
            // with the callback's exception, or with a plain Exception, and the catch below
            // handles it.
            payIntegrity.requestIntegrityToken(hash.orEmpty()) { sysIntegrity ->
                launch {
                    val aString = sysIntegrity.token()
                    if (aString != null)
                        send(aString)
                    else
                        close(sysIntegrity.exception() ?: Exception())
                }
            }
            // Keeps the flow open until it is closed or its collector is cancelled. callbackFlow
            // throws if the block ends without this.
            awaitClose()
        }

    suspend fun invokeSysIntegrity(hash: String?): String {
        val supervisorJob = SupervisorJob()
        val startTimeMillis = System.currentTimeMillis()
        // After 30000 ms this throws TimeoutCancellationException. The cancellation handler below
        // then cancels supervisorJob, which stops collection.
        return withTimeout(30000) {
            suspendCancellableCoroutine<String> { continuation ->
                continuation.invokeOnCancellation { supervisorJob.cancel() }
                GlobalScope.launch(supervisorJob) {
                    getSafetyApiToken(hash)
                        .catch {
                            it.printStackTrace()
                            AnalyticsTracker.trackEvent(
                                ActionOuterClass.Action.ATOME_APP_DEBUG,
                                params = buildMap {
                                    put("action", "pay-integrity")
                                    put("reason", it.message.toString())
                                }
                            )

                            LogPrinterHolder.helper.log("ATOME_APP_DEBUG", JSONObject(buildMap {
                                put("action", "pay-integrity")
                                put("reason", it.message.toString())
                            }).toString())
                            iMobileService.recordException(it)
                            // The isActive check stops a second resume after a timeout or an
                            // earlier result.
                            if (continuation.isActive) continuation.resume(null.prefixHash())
                        }
                        .collect {
                            if (continuation.isActive) continuation.resume(it.prefixHash())
                        }
                }
            }
        }.also {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = buildMap {
                    put("action", "pay-integrity")
                    put("duration", "${System.currentTimeMillis() - startTimeMillis}")
                }
            )
        }.also {
            // The flow only ends when awaitClose ends, so after a result the collecting coroutine
            // is cancelled here.
            supervisorJob.cancel()
        }
    }

    fun clear() = Unit

    companion object {
        fun getInstance() =
            EntryPointAccessors.fromApplication(Utils.getApp(), AttestationServiceProvider::class.java).getAttestationService()
    }
}
