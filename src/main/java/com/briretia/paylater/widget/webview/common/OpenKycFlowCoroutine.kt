/*
 * Starts a KYC flow that the web page requests through the JS bridge, and picks the path by
 * businessLine. For BNPL it builds payment and flow parameters from the optional contextData JSON
 * and asks bridge.paymentIntent to evaluate the KYC. It then passes the returned KycState to
 * handleState, which either reports a network error back through the completion handler or watches
 * the activity lifecycle. For CARD and CASH it builds a request and a five-step task chain, hands
 * both to KYCFlowManager and may finish the hosting activity. A null or other business line only
 * logs a warning.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.FlowParams
import com.briretia.paylater.moudle.kyc.BnplKycFlowParams
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.kyc.task.ComposeFlowDataTask
import com.briretia.paylater.moudle.kyc.task.CampaignShowPolicy
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.PeekTaskWrapper
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.kyc.task.card.CardCashRequestApiTask
import com.briretia.paylater.moudle.payment.PaymentSource
import com.briretia.core.utils.GsonUtils
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

/**
 * Constructor values come from the bridge call. Nullable strings fall back to empty strings where
 * a request needs a non-null value, and isCloseContainerPage counts as true only when it is
 * exactly true.
 */
class OpenKycFlowCoroutine(
    private val businessLine: String?,
    private val value: Map<*, *>,
    private val handler: CompletionHandler<Any>,
    private val bridge: JSBridge,
    private val applyId: String?,
    private val redirectUrl: String?,
    private val referenceId: String?,
    private val entryPoint: String?,
    private val isCloseContainerPage: Boolean?
) {
    suspend fun run() {
        // A null business line is rejected before the when, and the handler is not completed.
        if (businessLine == null) {
            Timber.w("JSBridge openKycFlow Warning: businessLine is not support")
            return
        }
        val kycState: KycState = when (businessLine) {
            "BNPL" -> {
                // A missing or non-String contextData becomes an empty string, so it takes the
                // branch without parsed parameters.
                val jsonStr = value["contextData"] as? String ?: ""
                // coroutineScope returns the evaluateBnplKyc result, which becomes the KycState
                // that handleState receives.
                coroutineScope {
                    if (jsonStr.isEmpty()) {
                        // Without context data the flow only knows its entry point and destination
                        bridge.paymentIntent.evaluateBnplKyc(
                            paymentId = "",
                            source = null,
                            paymentMethodType = null,
                            paymentMethodScenario = "",
                            params = FlowParams(
                                entryPoint = entryPoint.orEmpty(),
                                destination = redirectUrl
                            )
                        )
                    } else {
                        val type = OpenKycFlowParamsTypeToken().type
                        val params: BnplKycFlowParams? =
                            runCatching { GsonUtils.fromJson<BnplKycFlowParams?>(jsonStr, type) }.getOrNull()
                        bridge.paymentIntent.evaluateBnplKyc(
                            paymentId = params?.requestParams?.paymentId ?: "",
                            source = params?.businessParams?.paymentSource?.let {
                                // An unknown paymentSource name makes valueOf throw; the error is
                                // swallowed and the source becomes null.
                                runCatching { PaymentSource.valueOf(it) }.getOrNull()
                            },
                            paymentMethodType = params?.requestParams?.paymentMethodType,
                            paymentMethodScenario = params?.businessParams?.paymentMethodScenario.orEmpty(),
                            params = FlowParams(
                                entryPoint = params?.requestParams?.entryPoint ?: "",
                                destination = params?.businessParams?.destination,
                                referenceId = params?.requestParams?.referenceId
                            )
                        )
                    }
                }
            }
            "CARD", "CASH" -> {
                // CARD keys its request on applyId and CASH on entryPoint; both carry redirectUrl
                // and referenceId.
                val request: KycRequest = if (businessLine == "CARD") {
                    KycRequest.CardKycRequest(applyId.orEmpty(), redirectUrl, referenceId)
                } else {
                    KycRequest.CashKycRequest(entryPoint.orEmpty(), redirectUrl, referenceId)
                }

                val manager = KYCFlowManager(bridge.activity)

                // Tasks run in the order they are added, and the chain is built over an empty
                // Bundle as its TaskContext.
                TaskChainBuilder.create()
                    .withTask(CardCashRequestApiTask(bridge.userRepo))
                    .withTask(PeekTaskWrapper(CampaignShowPolicy(bridge.enumTypesHelper)) { types -> types.toList() })
                    .withTask(
                        ModuleMatrixToPageListTask(
                            ModulePageBuilderImpl(KycTaskHelper.translateKeys(request.businessLine))
                        )
                    )
                    .withTask(PeekTaskWrapper(FetchEnumTypesTask(bridge.enumTypesHelper)) { matrix -> matrix.entryPageModules })
                    .withTask(ComposeFlowDataTask())
                    .build(TaskContext(androidx.core.os.bundleOf()))
                    .apply {
                        // Inside apply, this is the built chain, which is handed to the manager
                        // together with the request.
                        manager.startKycProcess(request, this)
                    }
                // The container closes right after startKycProcess returns, and only when the flag
                // is exactly true; a null flag keeps it open.
                if (isCloseContainerPage == true) {
                    bridge.activity.finish()
                }
                // This branch returns early, so handleState never runs for CARD or CASH.
                return
            }
            else -> {
                Timber.w("JSBridge openKycFlow Warning: businessLine is not support")
                return
            }
        }
        handleState(kycState)
    }

    /**
     * Only an Error whose code is NETWORK_ERROR completes the handler, with a JSON object holding
     * code and message. Other error codes and unlisted states do nothing.
     */
    private fun handleState(state: KycState) {
        when (state) {
            is KycState.Error -> {
                if (state.code == "NETWORK_ERROR") {
                    val params = mapOf("code" to state.code, "message" to state.message)
                    val result = JSONObject(params)
                    handler.complete(result)
                }
            }
            // These states attach a KycFlowStopObserver to the activity lifecycle and pass it the
            // nullable close flag unchanged.
            KycState.Initial, KycState.Completed, KycState.Dismissed -> {
                bridge.activity.lifecycle.addObserver(
                    KycFlowStopObserver(
                        finishOnStop = isCloseContainerPage,
                        bridge = bridge
                    )
                )
            }
            else -> {}
        }
    }
}
