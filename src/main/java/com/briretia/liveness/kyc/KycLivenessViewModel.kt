/*
 * Submits a credit application once a liveness check yields an id, then routes the outcome to the
 * liveness screen. Navigation arguments are read from SavedStateHandle when the view model is
 * built. The overridden setLivenessId sends a submit-click event and then launches the submission
 * on the IO dispatcher. On success or on an AtomeHttpException, a KycSubmitResult is saved in
 * KYCFlowManager under a fixed key before a VerificationResult effect naming that key is
 * dispatched. Any other error only shows a failure message.
 */
package com.briretia.liveness.kyc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.KycSubmitResult
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.data.ApiResponse
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.liveness.LivenessEffect
import com.briretia.liveness.LivenessViewModel
import com.briretia.liveness.vm.BaseLivenessPageViewModel
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.toSubmitModules
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass

class KycLivenessViewModel(
    livenessRepo: LivenessRepo,
    private val savedStateHandle: SavedStateHandle,
    livenessService: LivenessService,
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    livenessStateMachine: LivenessViewModel
) : BaseLivenessPageViewModel(
    livenessStateMachine,
    livenessService,
    livenessRepo,
    savedStateHandle
) {
    /**
     * Null when the navigation argument is absent; setLivenessId then submits a null module.
     */
    private val creditApplicationModule = savedStateHandle.get<CreditApplicationModule?>("arg_module")
    /**
     * Missing arguments fall back to an empty string rather than null, so ApplicationInfo and
     * submitByMethod always get a non-null value.
     */
    private val businessLine = savedStateHandle.get<String?>("arg_business_line") ?: ""
    private val creditApplicationId = savedStateHandle.get<String?>("arg_credit_application_id") ?: ""

    /**
     * Read from SavedStateHandle on every call rather than cached, and defaults to false when the
     * argument was never set.
     */
    private fun isFinalPage(): Boolean {
        return savedStateHandle.get<Boolean>("arg_is_final_page") ?: false
    }

    /**
     * The flag is sent as the string "true" or "false" in the event's extra map, and immediately =
     * true is passed with the event.
     */
    private fun sendSubmitClick() {
        val params = mapOf(
            "finalSubmit" to isFinalPage().toString()
        )
        sendCommonEvent(
            ViewAction.PostEvent(
                action = ActionOuterClass.Action.SubmitClick,
                extraMap = params,
                immediately = true,
            )
        )
    }

    /**
     * The returned flow is cast to a typed ApiResponse flow so that asFlowResource can hand the
     * CreditApplicationResult to the success handler. The final collect() is what runs the
     * request; without it no handler fires.
     */
    private fun submitApplication(info: ApplicationInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (processCreditApplicationRepo
                .submitByMethod(info, businessLine) as Flow<ApiResponse<CreditApplicationResult?>>)
                .asFlowResource()
                .onRunning {
                    // Loading is shown while the request runs and is hidden by the
                    // ShowLoading(false) action passed alongside every outcome below.
                    sendCommonEvent(ViewAction.ShowLoading(show = true))
                }
                .onSuccessWithExtraAndMsg { data, reason, resultCode ->
                    KYCFlowManager.saveKycSubmitResult(
                        "KYC_SUBMIT_RESULT_KEY",
                        KycSubmitResult(
                            code = "SUCCESS",
                            message = resultCode,
                            extra = reason,
                            data = data
                        )
                    )
                    // The result was saved first, so the VerificationResult effect can look it up
                    // by the same key.
                    dispatchPendingEvents(
                        listOf(
                            LivenessEffect.VerificationResult(
                                submitResultKey = "KYC_SUBMIT_RESULT_KEY"
                            )
                        ),
                        listOf(
                            ViewAction.ShowLoading(show = false)
                        )
                    )
                }
                .onErrorWithExtra { exception, code, msg, reason ->
                    if (exception !is AtomeHttpException) {
                        // For errors other than AtomeHttpException, nothing is saved. Only the
                        // message is shown and the dialog dismissed, with no VerificationResult
                        // effect.
                        showVerificationFailure(
                            msg,
                            listOf(LivenessEffect.DismissDialog),
                            listOf(
                                ViewAction.ShowLoading(show = false)
                            )
                        )
                    } else {
                        // HTTP errors keep the server code, message and reason, flagged with
                        // isAtomeHttpException, under the same key the success path uses,
                        // replacing any earlier result.
                        KYCFlowManager.saveKycSubmitResult(
                            "KYC_SUBMIT_RESULT_KEY",
                            KycSubmitResult(
                                code = code,
                                message = msg,
                                extra = reason,
                                isAtomeHttpException = true
                            )
                        )
                        // Unlike the non-HTTP branch, this one also sends VerificationResult, so
                        // the stored error result can be read by key.
                        showVerificationFailure(
                            msg,
                            listOf(
                                LivenessEffect.VerificationResult(
                                    submitResultKey = "KYC_SUBMIT_RESULT_KEY"
                                ),
                                LivenessEffect.DismissDialog
                            ),
                            listOf(
                                ViewAction.ShowLoading(show = false)
                            )
                        )
                    }
                }
                .collect()
        }
    }

    /**
     * The base implementation runs first, then the event is sent, then the submission starts.
     */
    override fun setLivenessId(livenessId: String) {
        super.setLivenessId(livenessId)
        sendSubmitClick()
        // Conversion happens only for a non-null module; a null module stays null in
        // ApplicationInfo.
        val module = creditApplicationModule?.let {
            creditApplicationModule.toSubmitModules()
        }
        submitApplication(
            ApplicationInfo(
                livenessId = livenessId,
                creditApplicationModule = module,
                creditApplicationId = creditApplicationId,
            )
        )
    }
}
