/*
 * Verifies a face match for the IVS flow once a liveness ID arrives. It sends that ID and the
 * stored IVS token to the repository and turns the response into a flow of loading, success and
 * error states. Success dispatches the returned token and user ID as a verification result. Errors
 * post an analytics event and then pick the failure UI from the server code. The page title comes
 * from a saved-state argument.
 */
package com.briretia.liveness.ivs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.biometrics.R
import com.briretia.commonbiz.network.VerifyFaceReq
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ViewUtils
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.liveness.LivenessEffect
import com.briretia.liveness.LivenessViewModel
import com.briretia.liveness.vm.BaseLivenessPageViewModel
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class IvsLivenessViewModel(
    livenessStateMachine: LivenessViewModel,
    livenessService: LivenessService,
    private val livenessRepo: LivenessRepo,
    savedStateHandle: SavedStateHandle,
) : BaseLivenessPageViewModel(livenessStateMachine, livenessService, livenessRepo, savedStateHandle) {

    @StringRes
    override fun getBottomTipResId(): Int = R.string.verify_nric_bottom

    @DrawableRes
    override fun getTimeoutSeconds(): Int = R.drawable.ic_kyc_tip_icon

    /**
     * Read once at construction; without the argument the title is empty and the flag passed to
     * updateFlag on face or account failures is false.
     */
    private val alternativeText: String = savedStateHandle["arg_ivs_alternative_text"] ?: ""

    override fun getPageTitle(): String = alternativeText

    /**
     * Calls the base implementation before starting the request; viewModelScope cancels the
     * request if the ViewModel is cleared.
     */
    override fun setLivenessId(livenessId: String) {
        super.setLivenessId(livenessId)
        viewModelScope.launch(Dispatchers.IO) {
            // A null IVS token in the liveness state is sent as an empty string.
            livenessRepo.verifyFaceRecognitionForIVS(
                VerifyFaceReq(
                    livenessId,
                    getLivenessState().ivsToken
                        ?: ""
                )
            ).asFlowResource().onSuccess { data ->
                dispatchPendingEvents(
                    listOf(
                        LivenessEffect.VerificationResult(
                            ivsToken = data?.token,
                            userId = data?.userId
                        )
                    ),
                    listOf(ViewAction.ShowLoading(false))
                )
            }.onErrorWithExtra { _, code, msg, extra ->
                val action = ActionOuterClass.Action.IVSVerifyResult
                // Every error code posts the same IVSVerifyResult failure event, tagged with the
                // liveness ID and carrying the server message and code, together with hiding the
                // loading indicator.
                val data = mapOf<String, String>("livenessId" to livenessId)
                val actions = listOf(
                    ViewAction.PostEvent(
                        action,
                        extraMap = data,
                        status = ETStatusMessage(
                            EventOuterClass.StatusMessage.Status.Failure,
                            msg,
                            code
                        )
                    ), ViewAction.ShowLoading(false)
                )
                // For example, code "IVS_ACCOUNT_BLOCK" shows the configured alert built from the
                // extra payload and then dismisses the dialog.
                when (code) {
                    "FACE_RECOGNITION_INCORRECT", "IVS_ACCOUNT_BLOCK" -> {
                        // The flag is true only when non-empty alternative text was passed in.
                        updateFlag(alternativeText.isNotEmpty())
                        showVerificationFailure(
                            msg, listOf(
                                LivenessEffect.ShowIvsConfigAlert(extra),
                                LivenessEffect.DismissDialog
                            ), actions
                        )
                    }
                    "IMPROPER_OPERATION", "TOKEN_EXPIRED" -> {
                        // A null message shows as empty text in the failure dialog, which has an
                        // OK button.
                        showVerificationFailure(
                            msg, listOf(
                                LivenessEffect.ShowVerificationFailedDialog(
                                    msg ?: "",
                                    ViewUtils.getString(com.briretia.commonbiz.R.string.ok)
                                )
                            ), actions
                        )
                    }
                    else -> {
                        // Any other code only dismisses the dialog, with no alert.
                        showVerificationFailure(msg, listOf(LivenessEffect.DismissDialog), actions)
                    }
                }
            }.onRunning {
                // Loading is shown while the request runs, and both success and every error branch
                // hide it again.
                sendCommonEvent(ViewAction.ShowLoading(true))
            }.collect()
        }
    }
}
