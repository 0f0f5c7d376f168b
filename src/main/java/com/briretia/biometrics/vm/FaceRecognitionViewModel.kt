/*
 * Runs a face liveness screen in the MVI style. Actions enter through handleAction and are routed
 * by dispatchAction. Each one becomes either a new LivenessState, set with setState, or a one-off
 * LivenessEffect, sent with sendEffect. Starting liveness prepares the service, then fetches and
 * checks a licence in a coroutine. Uploading runs on the IO dispatcher and maps the resource's
 * running, success and error stages to loading effects, error state and the success hook.
 * Subclasses can override the empty creditApplicationId, deviceToken and hook defaults.
 */
package com.briretia.biometrics.vm

import androidx.lifecycle.viewModelScope
import com.briretia.biometrics.ErrorMessage
import com.briretia.biometrics.LivenessAction
import com.briretia.biometrics.LivenessEffect
import com.briretia.biometrics.LivenessServiceImpl
import com.briretia.biometrics.LivenessState
import com.briretia.biometrics.TipState
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.CommonEvent
import com.briretia.commonbiz.mvi.base.MviAction
import com.briretia.commonbiz.network.IvsLicenseReq
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.commonbiz.network.UploadResult
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.toResource
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.blankj.utilcode.util.D_2
import com.galbenia.vangogh.face.DVTokenClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass

open class FaceRecognitionViewModel(
    private val livenessService: LivenessServiceImpl,
    private val livenessRepo: LivenessRepo,
) :
    AbstractMviViewModel<LivenessState,
            LivenessAction>(LivenessState()) {

    /**
     * The cast assumes every action sent here is a LivenessAction; any other MviAction throws
     * ClassCastException.
     */
    override fun handleAction(action: MviAction) {
        dispatchAction(action as LivenessAction)
    }

    /**
     * Called both for a LivenessSuccess action and after a successful upload; the base version
     * does nothing.
     */
    open fun onLivenessSuccess(livenessId: String, token: String?) {}
    open fun onLicenseAction(action: LivenessAction.LicenseAction) {}

    /**
     * Defaults to an empty string, which is what the Submit tracking event carries unless a
     * subclass overrides it.
     */
    open val creditApplicationId: String
        get() = ""

    /**
     * Included in every upload request; empty unless overridden.
     */
    open val deviceToken: String
        get() = ""


    /**
     * Protected and open so a subclass can intercept actions and still fall back to this routing.
     */
    protected open fun dispatchAction(action: LivenessAction) {
        when (action) {
            is LivenessAction.StartLiveness -> {
                handleLicenceAction(action)
            }
            is LivenessAction.UploadData -> {
                uploadDataAction(action)
            }
            is LivenessAction.LivenessSuccess -> {
                onLivenessSuccess(action.livenessId, action.token)
            }

            // Submit only switches the state to loading and logs the sub-page entry with the
            // credit application id; no request starts here.
            LivenessAction.Submit -> {
                setState {
                    copyLoadingState()
                }
                sendEvent(
                    CommonEvent.Track(
                        ActionOuterClass.Action.EnterSubPage, params = mapOf("subPage" to "FacialVerification", "creditApplicationId" to creditApplicationId)
                    )
                )
            }
            is LivenessAction.LicenseAction -> {
                onLicenseAction(action)
            }
            LivenessAction.Retry -> {
                resetButtonColor()
            }

            is LivenessAction.Failure -> {
                // Loading is hidden first, then the error state is set, and only then is Finish
                // emitted.
                sendEffect(LivenessEffect.Loading(false))
                setState {
                    applyFailureState(action)
                }
                sendEffect(LivenessEffect.Finish)
            }
        }
    }

    /**
     * 获取licence
     */
    private fun fetchLicenceAndCheck(token: String) {
        viewModelScope.launch {
            val flow = livenessRepo.getLicence(
                IvsLicenseReq(
                    token,
                    DVTokenClient.getInstance(D_2.a()).getDVToken()
                )
            )
            val licenceResponse = livenessService.requestLicence(flow)

            // Any code other than exactly "SUCCESS" stops here with a toast, using the server
            // message or the generic device-failure string when it is null.
            if (licenceResponse.code != "SUCCESS") {
                sendEffect(
                    LivenessEffect.ShowToast(
                        licenceResponse.message ?: ResourceUtils.getString(
                            R.string.string_liveness_deviced_failed
                        ), ToastType.FAIL
                    )
                )
                return@launch
            }
            // The license passed in is null when the response has no data; the returned string
            // picks one of the three branches below.
            val checkLicense = livenessService.checkLicense(licenceResponse.data?.license)
            // Only "SUCCESS" hands the response token to the view and moves the state to loading;
            // "LICENSE_EXPIRE" emits only LicenseExpired, and any other value is toasted, with the
            // generic string standing in for null.
            if (checkLicense == "SUCCESS") {
                sendEffect(LivenessEffect.LicenseToken(licenceResponse.data?.token))
                setState {
                    copyLoadingState()
                }
            } else if (checkLicense == "LICENSE_EXPIRE") {
                sendEffect(
                    LivenessEffect.LicenseExpired
                )
            } else {
                sendEffect(
                    LivenessEffect.ShowToast(
                        checkLicense
                            ?: ResourceUtils.getString(R.string.string_liveness_deviced_failed),
                        ToastType.FAIL
                    )
                )
            }
        }
    }

    /**
     * Shared by Submit and a passed licence check: clears the licence result and failure flags,
     * forces refresh, asks for the camera permission dialog and hides the bottom view.
     */
    private fun LivenessState.copyLoadingState(): LivenessState {
        return this.copy(
            showLicenseResult = false,
            failVerify = false,
            refreshVerify = true,
            showCameraPermissionDialog = true,
            bottomViewVisible = false
        )
    }

    /**
     * The action's error and tip texts are shown, and both the tip background and the button take
     * the error colour while the settings guide dialog is shown.
     */
    private fun LivenessState.applyFailureState(action: LivenessAction.Failure): LivenessState {
        return this.copy(
            refreshVerify = true,
            showCameraPermissionDialog = false,
            errorMessage = ErrorMessage(show = true, text = action.errorText),
            tipState = TipState(
                show = true,
                tip = action.tipText,
                bgColor = ResourceUtils.getColor(R.color.text_error)
            ),
            showSettingGuideDialog = true,
            buttonColor = ResourceUtils.getColor(R.color.text_error)
        )
    }

    private fun resetButtonColor() {
        setState {
            applyGrayButton()
        }
    }

    /**
     * Used on Retry to undo the failure look: gray button, no settings guide, camera permission
     * dialog requested again, bottom view hidden.
     */
    private fun LivenessState.applyGrayButton(): LivenessState {
        return this.copy(
            refreshVerify = true,
            showCameraPermissionDialog = true,
            showSettingGuideDialog = false,
            buttonColor = ResourceUtils.getColor(R.color.gray_eaeaea),
            bottomViewVisible = false
        )
    }

    private fun handleLicenceAction(licence: LivenessAction.StartLiveness) {
        // prepare must run before isReady; if the service is still not ready, a toast is shown and
        // no licence request is made.
        livenessService.prepare()
        if (!livenessService.isReady()) {
            sendEffect(
                LivenessEffect.ShowToast(
                    ResourceUtils.getString(com.briretia.biometrics.R.string.string_liveness_deviced_failed),
                    ToastType.FAIL
                )
            )
            return
        }
        fetchLicenceAndCheck(licence.token)
    }

    private fun uploadDataAction(action: LivenessAction.UploadData) {
        // Runs on Dispatchers.IO, so sendEffect, setState and onLivenessSuccess are all called
        // from that dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val resourceFlow = livenessRepo.uploadData(
                LivenessDataUploadReq(action.livenessId, deviceToken, action.livenessInfoImages, action.extParams)
            ).toResource().onSuccess { it: UploadResult? ->
                sendEffect(LivenessEffect.Loading(false))
                // The token from the upload result, possibly null, is sent as an effect and then
                // passed to the success hook with the same livenessId.
                sendEffect(LivenessEffect.LicenseToken(it?.token))
                onLivenessSuccess(action.livenessId, it?.token)
            }.onError { throwable, code, message ->
                sendEffect(LivenessEffect.Loading(false))
                // The throwable, code and message are ignored; fixed network-retry and
                // upload-failed texts are shown, and Close follows.
                setState {
                    copy(
                        refreshVerify = true,
                        showCameraPermissionDialog = false,
                        errorMessage = ErrorMessage(
                            true,
                            ResourceUtils.getString(com.briretia.biometrics.R.string.general_liveness_check_network_and_try_again)
                        ),
                        tipState = TipState(
                            show = true,
                            tip = ResourceUtils.getString(com.briretia.biometrics.R.string.liveness_failed_upload),
                            bgColor = ResourceUtils.getColor(R.color.text_error)
                        ),
                        showSettingGuideDialog = true,
                        buttonColor = ResourceUtils.getColor(R.color.text_error)
                    )
                }
                sendEffect(LivenessEffect.Close)
            }.onRunning {
                // Shows the loading indicator; the success and error stages each hide it again.
                sendEffect(LivenessEffect.Loading(true))
            }
            // Collecting drives the chained stages above; the collector does nothing with the
            // emitted values.
            resourceFlow.collect()
        }
    }

}
