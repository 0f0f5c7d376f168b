/*
 * Drives a liveness-check screen: it fetches a liveness license, checks it with the liveness
 * service, uploads liveness data and verifies the face result with the server. Each outcome is
 * published through a single LiveData of VerifyLivenessUIModel. Each network call runs in
 * viewModelScope on the IO dispatcher and turns the repository result into a resource flow. Its
 * running, success and error states are mapped onto updateUiModel. Every update builds a new model
 * from defaults, so a snapshot carries only the latest outcome. The stage token for face
 * verification is read from the SavedStateHandle each time verification runs.
 */
package com.briretia.biometrics.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.liveness.LivenessServiceImpl
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.commonbiz.network.VerifyFaceReq
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.logEvent
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class ChallengeViewModel(
    private val livenessRepo: LivenessRepo,
    private val livenessServiceImpl: LivenessServiceImpl,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Each update replaces the whole model rather than merging fields, so an earlier result is not
     * kept in later snapshots.
     */
    private val _uiModel: MutableLiveData<VerifyLivenessUIModel> = MutableLiveData()
    val uiModel: LiveData<VerifyLivenessUIModel> = _uiModel

    // Read from the saved state on every access
    private val stageToken: String?
        get() = savedStateHandle["stageToken"]

    /**
     * Any argument left out falls back to its default. A success or error update therefore also
     * sets showLoading to false, which is what hides the loading state once a call finishes.
     */
    private fun updateUiModel(
        showLoading: Boolean = false,
        licenceCheckResult: Event<String?>? = null,
        faceRecognitionSuccess: Event<String?>? = null,
        showError: Event<Triple<Throwable, String?, String?>>? = null,
        isUploadedLivenessData: Event<Boolean>? = null
    ) {
        _uiModel.value = VerifyLivenessUIModel(
            showLoading,
            licenceCheckResult,
            faceRecognitionSuccess,
            showError,
            isUploadedLivenessData
        )
    }

    fun clickNext() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is shown while the flow is running; a license check code, a "SUCCESS"
            // mismatch log or an error event follows.
            livenessRepo.fetchLivenessLicense()
                .asFlowResource()
                .onSuccess {
                    val license = it?.license
                    if (license != null) {
                        // The service turns the license into a check code, and that code is
                        // published as is, whatever its value.
                        val code = livenessServiceImpl.getVerificationId(license)
                        updateUiModel(licenceCheckResult = Event(code))
                        // Any code other than "SUCCESS" is logged as a failure with the license,
                        // the code and the current time in milliseconds.
                        if ("SUCCESS" != code) {
                            val action = ActionOuterClass.Action.FaceVerifyResult
                            val params = mapOf(
                                "license" to license,
                                "licenseCheckResult" to code,
                                "currentTime" to System.currentTimeMillis().toString()
                            )
                            logEvent(
                                action,
                                statusMessage = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, "License invalid"),
                                extras = params,
                                isDirect = true
                            )
                        }
                    } else {
                        // A missing response or a null license is reported through the same
                        // check-result channel as the string "Error", not as showError.
                        updateUiModel(licenceCheckResult = Event("Error"))
                    }
                }
                .onError { t, msg, errorCode ->
                    updateUiModel(showError = Event(Triple(t, msg, errorCode)))
                }
                .onRunning { updateUiModel(showLoading = true) }
                .collect()
        }
    }

    fun startLiveness() {
        // Only initializes the SDK; the UI model is not touched.
        livenessServiceImpl.initSdk()
    }

    fun uploadLivenessData(livenessDataUploadReq: LivenessDataUploadReq) {
        viewModelScope.launch(Dispatchers.IO) {
            livenessRepo.uploadLivenessData(livenessDataUploadReq)
                .asFlowResource()
                .onSuccess {
                    // The upload outcome is reduced to a Boolean event, so error details from
                    // onError are dropped.
                    updateUiModel(isUploadedLivenessData = Event(true))
                }
                .onError { _, _, _ ->
                    updateUiModel(isUploadedLivenessData = Event(false))
                }
                .onRunning {
                    updateUiModel(showLoading = true)
                }
                .collect()
        }
    }

    fun verifyFaceRecognition(livenessId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null livenessId and a missing stage token are both sent as empty strings rather
            // than stopping the request.
            livenessRepo.verifyFaceRecognitionForIVS(
                verifyFaceReq = VerifyFaceReq(
                    livenessId = livenessId ?: "",
                    token = stageToken ?: ""
                )
            )
                .asFlowResource()
                .onSuccess {
                    // The token from the response is published even when it is null; the success
                    // event logs the livenessId as an extra.
                    updateUiModel(faceRecognitionSuccess = Event(it?.token))
                    logEvent(
                        ActionOuterClass.Action.IVSVerifyResult,
                        statusMessage = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                        extras = mapOf("livenessId" to livenessId)
                    )
                }
                .onError { t, code, message ->
                    updateUiModel(showError = Event(Triple(t, code, message)))
                    logEvent(
                        ActionOuterClass.Action.IVSVerifyResult,
                        statusMessage = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, message, code),
                        extras = mapOf("livenessId" to livenessId)
                    )
                }
                .onRunning { updateUiModel(showLoading = true) }
                .collect()
        }
    }

    /**
     * A null field means that kind of result did not happen in this update; only the field passed
     * to updateUiModel is set.
     */
    data class VerifyLivenessUIModel(
        val showLoading: Boolean,
        val licenceCheckResult: Event<String?>?,
        val faceRecognitionSuccess: Event<String?>?,
        val showError: Event<Triple<Throwable, String?, String?>>?,
        val isUploadedLivenessData: Event<Boolean>?
    )
}
