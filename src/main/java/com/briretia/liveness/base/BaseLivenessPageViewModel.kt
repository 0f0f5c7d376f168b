/*
 * Drives a liveness-capture screen as an MVI view model. Each incoming intent goes to a handler
 * that rebuilds the UI state through a reducer, sends loading and tracking commands, and emits
 * one-off events. The 3D flag and the liveness id are kept in the SavedStateHandle, so they
 * survive process recreation. The flag is written by the Result intent and then decides mask and
 * bar visibility in the later hint, error, verifying and capture states. Capture stores the id
 * and, outside test mode, uploads the image sequence; success calls the onLivenessUploaded hook,
 * while failure switches to an error state and sends an Upload event.
 */
package com.briretia.liveness.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviCommand
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.core.bridge.BridgeManager
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ResourceUtils
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass

open class BaseLivenessPageViewModel(
    private val livenessRepo: LivenessRepo,
    private val savedStateHandle: SavedStateHandle,
) : AbstractMviViewModel<LivenessIntent, LivenessUiState, LivenessEvent>(
    initialState = LivenessUiState()
) {
    /**
     * Backed by the "is3d" key and reads false until a Result intent stores a value.
     */
    var isThreeD: Boolean
        get() = savedStateHandle["is3d"] ?: false
        set(value) {
            savedStateHandle["is3d"] = value
        }

    /**
     * Null until a Capture intent saves the id, so a TryAgain track sent before any capture
     * carries null for it.
     */
    private val livenessId: String?
        get() = savedStateHandle["livenessId"]

    /**
     * Passed into the upload request; empty here, so subclasses override it to name their flow.
     */
    open val source: String
        get() = ""

    override fun handleIntent(intent: LivenessIntent) {
        processAction(intent)
    }

    protected open fun processAction(action: LivenessIntent) {
        when (action) {
            is LivenessIntent.Init -> onInit(action)
            is LivenessIntent.Capture -> handleCapture(action)
            is LivenessIntent.Result -> handleResult(action)
            is LivenessIntent.Error -> handleError(action)
            is LivenessIntent.Verifying -> handleVerifying()
            is LivenessIntent.UploadData -> uploadData(action.livenessId, action.images)
            is LivenessIntent.ShowHint -> setState { reduceShowHint(action, this) }
            // Order matters: track with the stored id, reset the state, then emit Reset to the
            // view.
            LivenessIntent.TryAgain -> {
                sendCommon(
                    MviCommand.Track(
                        ActionOuterClass.Action.TryAgainClick, params = mapOf("livenessId" to livenessId)
                    )
                )
                setState { reduceToInitial(this) }
                sendEvent(LivenessEvent.Reset)
            }

            LivenessIntent.Retry -> setState { reduceOnRetry(this) }
        }
    }

    /**
     * Hook with no base behaviour; subclasses react to the Init intent here.
     */
    open fun onInit(action: LivenessIntent.Init) {

    }

    /**
     * Only hint, title, error flag and background are reset; mask, bitmap and bar flags carry over
     * from prev unchanged.
     */
    private fun reduceToInitial(prev: LivenessUiState): LivenessUiState {
        val backgroundColor = ResourceUtils.color(R.color.gray_eaeaea)
        return prev.copy(
            hint = HintState(true),
            title = TitleState(true),
            isError = false,
            backgroundColor = backgroundColor
        )
    }

    private fun reduceShowHint(
        action: LivenessIntent.ShowHint,
        prev: LivenessUiState
    ): LivenessUiState {
        // In 3D mode hint and mask are hidden; in 2D the hint is visible and the mask shows type 0
        // without animation.
        val hint = HintState(!isThreeD)
        val title = TitleState(
            visible = true,
            label = action.text,
            color = ResourceUtils.color(R.color.text_dark)
        )
        val mask = MaskState(
            visible = !isThreeD,
            type = 0,
            animate = false,
        )
        return prev.copy(
            hint = hint,
            title = title,
            mask = mask
        )
    }

    /**
     * Builds the same state as reduceToInitial but sends no track command or Reset event.
     */
    private fun reduceOnRetry(prev: LivenessUiState): LivenessUiState {
        val backgroundColor = ResourceUtils.color(R.color.gray_eaeaea)
        return prev.copy(
            hint = HintState(true),
            title = TitleState(true),
            isError = false,
            backgroundColor = backgroundColor
        )
    }

    /**
     * Loading is cleared here because handleVerifying may have turned it on in 3D mode.
     */
    private fun handleError(action: LivenessIntent.Error) {
        setState { reduceError(action, this) }
        sendCommon(MviCommand.Loading(false))
        sendEvent(LivenessEvent.ErrorShown)
    }

    private fun reduceError(
        action: LivenessIntent.Error,
        prev: LivenessUiState
    ): LivenessUiState {
        val mask = MaskState(
            visible = !isThreeD,
            type = 2,
            animate = false,
        )
        val title = TitleState(
            visible = true,
            label = action.message ?: "",
            color = ResourceUtils.color(R.color.text_error)
        )
        // The background reuses the error text colour to mark the whole screen as failed.
        val backgroundColor = ResourceUtils.color(R.color.text_error)
        return prev.copy(
            hint = HintState(true),
            title = title,
            showBottomBar = false,
            isError = true,
            backgroundColor = backgroundColor,
            mask = mask
        )
    }

    /**
     * Only 3D mode shows the loading indicator; 2D relies on the animated mask of type 1 instead.
     */
    private fun handleVerifying() {
        if (isThreeD) {
            sendCommon(MviCommand.Loading(true))
        }
        setState { reduceToVerifying(this) }
    }

    private fun reduceToVerifying(prev: LivenessUiState): LivenessUiState {
        val mask = MaskState(
            visible = !isThreeD,
            type = 1,
            animate = true
        )
        val title = TitleState(
            visible = true,
            label = ResourceUtils.string(R.string.string_liveness_verifying)
        )
        val backgroundColor = ResourceUtils.color(R.color.green)
        return prev.copy(
            title = title,
            backgroundColor = backgroundColor,
            mask = mask
        )
    }

    private fun handleCapture(action: LivenessIntent.Capture) {
        // The id is saved before the track command so livenessId.toString() reports it rather than
        // "null".
        saveLivenessId(action.livenessId)
        sendCommon(MviCommand.Loading(false))
        sendCommon(
            MviCommand.Track(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = mapOf("rd_module" to "uploadAuditImages", "livenessId" to livenessId.toString())
            )
        )
        setState { reduceCapture(action, this) }
        // In test mode the upload is skipped and the hook runs at once with the captured id.
        if (BridgeManager.instance.env.config.isTestMode) {
            onLivenessUploaded(action.livenessId)
        } else {
            uploadData(action.livenessId, action.images)
        }
    }

    private fun reduceCapture(
        action: LivenessIntent.Capture,
        prev: LivenessUiState
    ): LivenessUiState {
        val hint = HintState(
            visible = false,
            label = ""
        )
        // Both bars are shown only in 2D mode; in 3D they are hidden.
        val showTopBar = !isThreeD
        val showBottomBar = !isThreeD
        val bitmap = action.bitmap
        // Mask type -1 is used only by this capture state.
        val mask = MaskState(
            visible = !isThreeD,
            type = -1,
            animate = false
        )
        return prev.copy(
            hint = hint,
            title = TitleState(false),
            showTopBar = showTopBar,
            showBottomBar = showBottomBar,
            isError = false,
            bitmap = bitmap,
            mask = mask
        )
    }

    private fun handleResult(action: LivenessIntent.Result) {
        // The flag is persisted first because the branch below and every later reducer read
        // isThreeD, not the action.
        isThreeD = action.is3d
        sendCommon(
            MviCommand.Track(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = mapOf("is3d" to action.is3d.toString())
            )
        )
        if (isThreeD) {
            setState { reduceTo3dStep(this) }
        } else {
            setState { reduceTo2dStep(this) }
        }
    }

    private fun reduceTo3dStep(prev: LivenessUiState): LivenessUiState {
        val backgroundColor = ResourceUtils.color(R.color.gray_eaeaea)
        val mask = MaskState(
            visible = false,
        )
        return prev.copy(
            hint = HintState(visible = false),
            backgroundColor = backgroundColor,
            mask = mask
        )
    }

    private fun reduceTo2dStep(prev: LivenessUiState): LivenessUiState {
        val mask = MaskState(
            visible = true,
            type = 0,
            animate = true
        )
        return prev.copy(mask = mask)
    }

    private fun saveLivenessId(id: String) {
        savedStateHandle["livenessId"] = id
    }

    /**
     * Runs on Dispatchers.IO. collect() drives the resource flow, which shows loading while
     * running and clears it on success or error.
     */
    private fun uploadData(livenessId: String, imagesSequence: List<Map<Any, Any>>) {
        viewModelScope.launch(Dispatchers.IO) {
            livenessRepo.uploadLivenessData(
                LivenessDataUploadReq(
                    livenessId,
                    source,
                    imagesSequence
                )
            ).asFlowResource()
                .onSuccess {
                    sendCommon(MviCommand.Loading(false))
                    onLivenessUploaded(livenessId)
                }
                .onError { _, _, _ ->
                    sendCommon(MviCommand.Loading(false))
                    // The upload error state keeps the current mask and bitmap and changes only
                    // hint, title, error flag and background.
                    setState {
                        copy(
                            hint = HintState(
                                visible = true,
                                label = ResourceUtils.string(R.string.general_liveness_check_network_and_try_again)
                            ),
                            title = TitleState(
                                visible = true,
                                label = ResourceUtils.string(R.string.liveness_failed_upload)
                            ),
                            isError = true,
                            backgroundColor = ResourceUtils.color(R.color.text_error)
                        )
                    }
                    // The event carries the same id and image list that were sent in the failed
                    // request.
                    sendEvent(LivenessEvent.Upload(livenessId, imagesSequence))
                }
                .onRunning { sendCommon(MviCommand.Loading(true)) }
                .collect()
        }
    }

    /**
     * Hook called after a successful upload, or directly in test mode; empty in the base class.
     */
    open fun onLivenessUploaded(livenessId: String) {

    }
}
