/*
 * Supplies the KYC settings for the shared face recognition flow and submits the credit
 * application once liveness returns an id. The flow type, liveness business type, title and
 * verification URL are fixed values or are read from the flow data. A liveness id goes through
 * submitWithLivenessId, which records the click and builds an ApplicationInfo. submit then sends
 * it on the IO dispatcher and turns each result into UI state or hands it to the submission
 * handler. The three nullable fields are shared by every step, and each read of them tolerates
 * null.
 */
package com.briretia.biometrics.vm

import form.FormState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.biometrics.LivenessServiceImpl
import com.briretia.biometrics.LivenessUiState
import com.briretia.biometrics.ErrorMessage
import com.briretia.biometrics.TipMessage
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.CoreBridge
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ResourceUtils
import com.briretia.paylater.moudle.kyc.CreditModuleMapper
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class KYCFaceRecognitionViewModel(
    livenessRepo: LivenessRepo,
    livenessServiceImpl: LivenessServiceImpl,
    private val savedStateHandle: SavedStateHandle,
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val kycSubmissionResponseHandler: KycSubmissionResponseHandler,
) : FaceRecognitionViewModel(livenessServiceImpl, livenessRepo) {
    /**
     * When null, the tracked finalSubmit extra is the string "null", and neither success nor
     * HTTP-error results reach the handler.
     */
    private var formState: FormState? = null
    private var flowData: FlowData? = null
    private var flowPageData: FlowPageData? = null

    override fun getFlowType(): String = "KYC"

    override fun getLivenessBizType(): String = "KYC_LIVENESS_CHECKING"

    /**
     * Null whenever flowData or its creditApplicationFlow is null.
     */
    override fun getCreditApplicationId(): String? = flowData?.creditApplicationFlow?.creditApplicationId

    override fun getTitle(): String = ResourceUtils.getString(R.string.string_liveness_facial_verification)

    /**
     * Builds the scheme, the configured H5 host and the facial-verification path, then the
     * businessLine query parameter and an optional scenario. A null businessLine is appended as
     * the text "null".
     */
    override fun getFacialVerificationUrl(): String {
        var url = buildString {
            append("https://")
            append(
                CoreBridge
                    .getInstance()
                    .getAppConfig()
                    .getH5Host(),
            )
            append("/facial-verification?businessLine=")
            append(flowData?.businessLine)
            // An empty scenario is treated like a missing one, so the parameter is only added for
            // a non-empty value.
            if (flowData?.extra?.scenario.isNullOrEmpty().not()) {
                append("&scenario=")
                append(flowData?.extra?.scenario)
            }
        }
        return url
    }

    private fun trackSubmitClick() {
        AnalyticsTracker.trackAction(
            ActionOuterClass.Action.SubmitClick,
            extras = mapOf("finalSubmit" to formState?.isFinalSubmit().toString()),
            immediately = true,
        )
    }

    /**
     * The click is tracked before the request starts. Modules stay null unless flowPageData has a
     * module for CreditModuleMapper to map.
     */
    override fun submitWithLivenessId(livenessId: String) {
        trackSubmitClick()
        val applicationId = flowData?.creditApplicationFlow?.creditApplicationId
        submit(
            ApplicationInfo(
                livenessVerifyId = livenessId,
                creditApplicationId = applicationId,
                modules = flowPageData
                    ?.module
                    ?.let { CreditModuleMapper.map(it) },
            ),
        )
    }

    private fun submit(info: ApplicationInfo) {
        // Launched in viewModelScope so the request ends with the view model, and on
        // Dispatchers.IO to keep network work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The final collect() drives this flow. Without it no request or state update would
            // run.
            processCreditApplicationRepo
                .submitCreditApplication(info, flowData?.businessLine)
                .asFlowResource()
                .onRunning {
                    // Loading is shown while the request runs, and each outcome branch below first
                    // turns it off.
                    postUiState(LivenessUiState.Loading(true))
                }.onSuccess { data, code, _ ->
                    postUiState(LivenessUiState.Loading(false))
                    // The callback given to the handler posts a generic Error state.
                    formState?.let {
                        kycSubmissionResponseHandler.handleSubmitSuccess(
                            data,
                            code,
                            it,
                            flowPageData,
                        ) { postUiState(LivenessUiState.Error()) }
                    }
                }.onError { throwable, errorCode, message, code ->
                    postUiState(LivenessUiState.Loading(false))
                    // HTTP exceptions go to the handler, where the third argument is always true
                    // in this branch. Any other failure is shown on this screen.
                    when (throwable) {
                        is AtomeHttpException -> {
                            formState?.let {
                                kycSubmissionResponseHandler.handleSubmitError(
                                    it,
                                    flowPageData,
                                    throwable is AtomeHttpException,
                                    errorCode,
                                    message,
                                    code,
                                )
                            }
                        }

                        else -> {
                            // Other failures are shown inline on the liveness screen
                            postStateUpdate { state ->
                                state.copy(
                                    showTipDialog = true,
                                    showLoading = false,
                                    tip = TipMessage(true, ResourceUtils.getString(R.string.string_liveness_content_default_tip)),
                                    error = ErrorMessage(true, message ?: ""),
                                    showBanner = true,
                                    textColor = ResourceUtils.getColor(R.color.`text_error`),
                                )
                            }
                            // Posted after the state copy, so the error banner, the tip dialog and
                            // the error text, which is empty when message is null, are set before
                            // Done.
                            postUiState(LivenessUiState.Done)
                        }
                    }
                }.collect()
        }
    }
}
