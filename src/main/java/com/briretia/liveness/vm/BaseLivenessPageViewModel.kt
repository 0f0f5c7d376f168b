/*
 * Drives a liveness-check screen by keeping its own InternalData record and mirroring part of it
 * into a separate state machine. Each change made through updateInternalState sends a fresh
 * LivenessStateData to that machine. The machine's stateFlow is collected for the life of the view
 * model, and each LivenessDetectionState it emits is turned into a new LivenessUiState through
 * setState. Screen intents come in through handleAction, become internal-state changes, and so
 * feed back into the machine. Events raised while the screen is paused are held in the internal
 * state and sent when a Submit intent arrives.
 */
package com.briretia.liveness.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.IvsLicenseReq
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.liveness.BottomTip
import com.briretia.liveness.DetectingTextState
import com.briretia.liveness.IvsAlternative
import com.briretia.liveness.LifecycleState
import com.briretia.liveness.LivenessDetectionState
import com.briretia.liveness.LivenessEffect
import com.briretia.liveness.LivenessIntent
import com.briretia.liveness.LivenessStateData
import com.briretia.liveness.LivenessUiState
import com.briretia.liveness.LivenessViewModel
import com.briretia.liveness.LivenessViewState
import com.briretia.liveness.MaskView2d
import com.briretia.liveness.SdkState
import com.briretia.liveness.TipDetectionState
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import com.blankj.utilcode.util.Utils
import com.galbenia.vangogh.face.DVTokenClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

/**
 * Open so that subclasses can supply the page title, timeout, bottom tip text and livenessId
 * handling. savedStateHandle is read only while the initial state is built, so later changes to it
 * are not seen.
 */
open class BaseLivenessPageViewModel constructor(
    private val livenessStateMachine: LivenessViewModel,
    private val livenessService: LivenessService,
    private val livenessRepo: LivenessRepo,
    savedStateHandle: SavedStateHandle
) : AbstractMviViewModel<LivenessUiState, MviIntent, MviSideEffect>(LivenessUiState()) {

    /**
     * The single mutable copy of InternalData. A missing "arg_ivs_token" or "arg_license" entry
     * becomes an empty string, so later code never sees null here. Most writes go through
     * updateInternalState, but the writes in the Submit branch and in dispatchPendingEvents assign
     * it directly and send nothing to the state machine.
     */
    private var state = InternalData(
        tipsText = ViewUtils.getString2(R.string.string_liveness_content_default_tip),
        ivsToken = savedStateHandle["arg_ivs_token"] ?: "",
        license = savedStateHandle["arg_license"] ?: ""
    )

    init {
        // Collection starts during construction, so any state the machine emits while later code
        // runs is already mapped to UI state.
        observeLivenessStateMachine()
    }

    private fun observeLivenessStateMachine() {
        viewModelScope.launch {
            // Each branch copies the current UI state and names only the fields it changes, so
            // every field it leaves out keeps the value from the previous branch that set it.
            livenessStateMachine.stateFlow.collect {
                Timber.d("observeLivenessStateMachine state: $it")

                when(it) {
                    is LivenessDetectionState.Paused -> {
                        // Paused shows the detection tip only for 2D (is3d false), greys the
                        // liveness view and keeps the progress bar visible.
                        setState {
                            val alpha = ViewUtils.getColor(R.color.gray_eaeaea)
                            copy(
                                detectionTip = TipDetectionState(!getLivenessState().is3d),
                                detectingText = DetectingTextState(false),
                                showDetectedImg = false,
                                showSuccessIcon = false,
                                showRetryButton = false,
                                livenessViewColor = alpha,
                                maskView2d = MaskView2d(!getLivenessState().is3d, 0, false),
                                livenessViewState = LivenessViewState.PAUSE,
                                progressBarVisibility = true
                            )
                        }
                    }
                    is LivenessDetectionState.Initializing -> {
                        setState {
                            // Both visibility flags come from the first value of the country's
                            // bottomTipConfig. tipIcon comes from getTimeoutSeconds, which by
                            // default returns the second value of the same pair.
                            val topDescription =
                                BottomTip(
                                    showBottomRootView = BridgeConfig.getInstance().country.bottomTipConfig().first,
                                    showDashLine = BridgeConfig.getInstance().country.bottomTipConfig().first,
                                    tipIcon = getTimeoutSeconds(),
                                    tipText = ViewUtils.getString2(getBottomTipResId())
                                )
                            val maskView2d = MaskView2d(!getLivenessState().is3d, 0, true)
                            val alpha = ViewUtils.getColor(R.color.gray_eaeaea)
                            // Initializing resets every flag that Success or Failed may have
                            // turned on: success icon, retry button, detected image and
                            // alternative. Because of this, a retried check starts from a clean
                            // screen.
                            copy(
                                bottomTip = topDescription,
                                detectionTip = TipDetectionState(false, getLivenessState().tipsText),
                                detectingText = DetectingTextState(false),
                                showDetectedImg = false,
                                showSuccessIcon = false,
                                showRetryButton = false,
                                livenessViewColor = alpha,
                                maskView2d = maskView2d,
                                livenessViewState = LivenessViewState.RESUME,
                                progressBarVisibility = true,
                                alternative = IvsAlternative(false)
                            )
                        }
                    }
                    is LivenessDetectionState.Ready -> {
                        setState {
                            // Ready changes only the tip, the detecting text and the mask, and
                            // leaves the colours and view state set by Initializing.
                            copy(
                                detectionTip = TipDetectionState(true, getLivenessState().tipsText),
                                detectingText = DetectingTextState(
                                    true,
                                    getLivenessState().detectingMsg,
                                    ViewUtils.getColor(R.color.text_dark)
                                ),
                                maskView2d = MaskView2d(!getLivenessState().is3d, 0, false)
                            )
                        }
                    }
                    is LivenessDetectionState.Detecting -> {
                        // The loading overlay is used only for 3D detection. The Success and
                        // Failed branches both hide it again.
                        if (getLivenessState().is3d) {
                            sendCommonEvent(ViewAction.ShowLoading(true))
                        }
                        setState {
                            copy(
                                detectingText = DetectingTextState(true, getLivenessState().detectingMsg),
                                livenessViewColor = ViewUtils.getColor(R.color.green),
                                maskView2d = MaskView2d(!getLivenessState().is3d, 1, true),
                            )
                        }
                    }
                    is LivenessDetectionState.Success -> {
                        // !true is false, so this hides the loading overlay that Detecting may
                        // have shown.
                        sendCommonEvent(ViewAction.ShowLoading(!true))
                        setState {
                            copy(
                                detectionTip = TipDetectionState(false, ""),
                                detectingText = DetectingTextState(false),
                                showDetectedImg = !getLivenessState().is3d,
                                showSuccessIcon = !getLivenessState().is3d,
                                showRetryButton = false,
                                maskView2d = MaskView2d(!getLivenessState().is3d, -1, false),
                                livenessViewState = LivenessViewState.DESTROY
                            )
                        }
                    }
                    is LivenessDetectionState.Failed -> {
                        // Failed shows the retry button and the error text in the error colour.
                        // The alternative takes its visibility from the showAlternative flag set
                        // through updateFlag and its title from getPageTitle.
                        setState {
                            copy(
                                detectionTip = TipDetectionState(true),
                                detectingText = DetectingTextState(
                                    true,
                                    getLivenessState().errorMessage,
                                    ViewUtils.getColor(R.color.text_error)
                                ),
                                showSuccessIcon = false,
                                showRetryButton = true,
                                livenessViewColor = ViewUtils.getColor(R.color.text_error),
                                maskView2d = MaskView2d(!getLivenessState().is3d, 2, false),
                                livenessViewState = LivenessViewState.PAUSE,
                                progressBarVisibility = false,
                                alternative = IvsAlternative(getLivenessState().showAlternative, getPageTitle())
                            )
                        }
                        sendCommonEvent(ViewAction.ShowLoading(false))
                        // DismissDialog is sent after the failure UI state is set and the loading
                        // overlay is hidden.
                        sendEvent(LivenessEffect.DismissDialog)
                    }
                }

            }
        }
    }

    /**
     * Each intent becomes an updateInternalState call, a debug or click event, or both. An update
     * goes back into the state machine, which may then emit a new detection state to the collector
     * above. Subclasses can override this to handle intents before or instead of this one.
     */
    protected open fun handleLivenessAction(action: LivenessIntent) {
        Timber.d("handleAction: $action")
        when (action) {
            is LivenessIntent.DetectionSuccess -> {
                // This is forwarded first, then setLivenessId runs a second update. By default
                // that second update only sets apiProcessing to true.
                updateInternalState { oldState ->
                    oldState.copy(
                        livenessId = action.livenessId,
                        sdkDetectionState = SdkState.SUCCESS,
                        detectingMsg = ""
                    )
                }
                setLivenessId(action.livenessId)
            }

            is LivenessIntent.DetectionFailed -> {
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkDetectionState = SdkState.FAILED,
                        errorMessage = action.message,
                        detectingMsg = ""
                    )
                }
            }

            is LivenessIntent.GetGrayscaleCallback -> {
                // Only the internal record keeps is3d. The value is forwarded as text in an
                // ATOME_APP_DEBUG event.
                updateInternalState { oldState ->
                    oldState.copy(
                        is3d = action.is3D
                    )
                }
                sendCommonEvent(
                    ViewAction.PostEvent(
                        action = ActionOuterClass.Action.ATOME_APP_DEBUG,
                        extraMap = mapOf("is3d" to action.is3D.toString())
                    )
                )
            }

            LivenessIntent.Back -> {
                sendCommonEvent(
                    ViewAction.PostEvent(
                        action = ActionOuterClass.Action.TryAgainClick,
                        extraMap = mapOf("livenessId" to getLivenessState().livenessId)
                    )
                )
                // A verification id other than "SUCCESS" for the current license triggers a new
                // license request with the stored IVS token. Otherwise the detection state is
                // cleared and apiProcessing is reset.
                if (!checkLivenessSuccess()) {
                    // fetchLicense runs in its own coroutine, so Back returns before the license
                    // result changes any state.
                    fetchLicense(getLivenessState().ivsToken)
                } else {
                    updateInternalState { oldState ->
                        oldState.copy(
                            livenessId = null,
                            sdkInitState = null,
                            sdkDetectionState = null,
                            detectingMsg = "",
                            apiProcessing = false,
                        )
                    }
                }
            }

            LivenessIntent.Cancel -> {
                // Cancel, Retry and StopDetection only set sdkInitState, to SUCCESS, START and
                // FAILED in that order. What follows is up to the state machine.
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkInitState = SdkState.SUCCESS
                    )
                }
            }
            LivenessIntent.Close -> {
                // Once lifecycleState is PAUSE, dispatchPendingEvents holds events instead of
                // sending them until Submit.
                updateInternalState { oldState ->
                    oldState.copy(
                        lifecycleState = LifecycleState.PAUSE
                    )
                }
            }

            is LivenessIntent.StartDetection -> {
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkDetectionState = SdkState.START,
                        detectingMsg = ViewUtils.getString2(R.string.string_liveness_verifying)
                    )
                }
            }

            LivenessIntent.Retry -> {
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkInitState = SdkState.START
                    )
                }
            }

            is LivenessIntent.UpdateDetectMsg -> {
                // For 3D detection the tip text is cleared so that only the detecting message
                // shows. For 2D the current tip is kept. getLivenessState() returns the same
                // object passed in as oldState here.
                updateInternalState { oldState ->
                    oldState.copy(
                        detectingMsg = action.message,
                        tipsText = if (getLivenessState().is3d) "" else getLivenessState().tipsText
                    )
                }
            }

            LivenessIntent.StopDetection -> {
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkInitState = SdkState.FAILED
                    )
                }
            }

            LivenessIntent.Submit -> {
                Timber.d("OnResume pendingEvents: ${getLivenessState().pendingEvents.size}, pendingCommonUiEvent: ${getLivenessState().pendingCommonUiEvent.size}")
                // All held LivenessEffect events are sent before any held ViewAction events, so
                // the original order between the two lists is not kept.
                if (getLivenessState().pendingEvents.isNotEmpty() || getLivenessState().pendingCommonUiEvent.isNotEmpty()) {
                    getLivenessState().pendingEvents.forEach {
                        sendEvent(it)
                    }
                    getLivenessState().pendingCommonUiEvent.forEach {
                        sendCommonEvent(it)
                    }
                    // This direct assignment sets RESUME and empties both lists but does not reach
                    // the state machine. The machine learns of the resume only with the next
                    // updateInternalState call.
                    state = getLivenessState().copy(
                        lifecycleState = LifecycleState.RESUME,
                        pendingEvents = emptyList(),
                        pendingCommonUiEvent = emptyList()
                    )
                } else {
                    // With nothing held, both SDK states are cleared along with the resume, and
                    // that change is forwarded.
                    updateInternalState { oldState ->
                        oldState.copy(
                            sdkInitState = null,
                            sdkDetectionState = null,
                            lifecycleState = LifecycleState.RESUME
                        )
                    }
                }
            }
        }
    }

    override fun handleAction(intent: MviIntent) {
        // A MviIntent that is not a LivenessIntent makes this cast throw ClassCastException.
        handleLivenessAction(intent as LivenessIntent)
    }

    /**
     * Requests the IVS license when both the IVS token and the device token are present,
     * otherwise the default license.
     */
    private fun fetchLicense(ivsToken: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val dvToken = DVTokenClient.getInstance(Utils.getApp()).dvToken
            // Both tokens must be non-blank. For example, if the stored ivsToken is "" because the
            // saved-state key was missing, the default license request is used.
            val licenseFlow = if (!ivsToken.isNullOrBlank() && !dvToken.isNullOrBlank()) {
                livenessRepo.fetchIvsLivenessLicense(IvsLicenseReq(ivsToken, dvToken))
            } else {
                livenessRepo.fetchLivenessLicense()
            }
            // The chosen request flow is passed to submitLivenessFrames, and only its result's
            // code, token, license and message are read below.
            val result = livenessService.submitLivenessFrames(licenseFlow)

            if (result.code == "SUCCESS") {
                // On "SUCCESS" the new token and license replace the stored ones, with a null
                // license stored as "". sdkDetectionState is reset to null.
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkDetectionState = null,
                        ivsToken = result.token,
                        license = result.license ?: ""
                    )
                }
            } else {
                // Any other code marks SDK initialisation as failed. A null message falls back to
                // the unknown-error string.
                updateInternalState { oldState ->
                    oldState.copy(
                        sdkInitState = SdkState.FAILED,
                        errorMessage = result.message ?: ViewUtils.getString2(R.string.unknown_error)
                    )
                }
            }
        }
    }

    private fun checkLivenessSuccess():Boolean {
        // The verification id is looked up from the stored license, so a license replaced by
        // fetchLicense changes the result.
        val verificationId = livenessService.getVerificationId(getLivenessState().license)
        return verificationId == "SUCCESS"
    }

    /**
     * Events are sent or held before the state update, so they are dispatched before the failure
     * state reaches the state machine. A null message is replaced by the verifying-failed string,
     * and the tip goes back to the default text.
     */
    fun showVerificationFailure(message: String?, uiEvents: List<LivenessEffect>, commonUiEvents: List<ViewAction>) {
        val defaultTip = ViewUtils.getString2(R.string.string_liveness_content_default_tip)
        dispatchPendingEvents(uiEvents, commonUiEvents)
        val errMsg = message ?: ViewUtils.getString2(R.string.string_liveness_verifying_failed)
        updateInternalState { livenessState ->
            livenessState.copy(
                livenessId = null,
                errorMessage = errMsg,
                tipsText = defaultTip
            )
        }
    }

    /**
     * While paused, the events are kept and sent on resume; otherwise they are sent right away.
     */
    protected fun dispatchPendingEvents(
        uiEvents: List<LivenessEffect>,
        commonUiEvents: List<ViewAction>
    ) {
        if (getLivenessState().lifecycleState == LifecycleState.PAUSE) {
            // The new lists replace any that are already held. For example, two calls while paused
            // keep only the second call's events.
            state = getLivenessState().copy(
                pendingEvents = uiEvents,
                pendingCommonUiEvent = commonUiEvents
            )
        } else {
            uiEvents.forEach {
                sendEvent(it)
            }
            commonUiEvents.forEach {
                sendCommonEvent(it)
            }
        }
    }

    protected fun getLivenessState() = state

    /**
     * Applies [transform] to the internal state and forwards the result to the state machine.
     */
    private fun updateInternalState(transform: (InternalData) -> InternalData) {
        // Every change is pushed to the state machine, even when only fields it never sees change
        // (tipsText, errorMessage, is3dEnabled). Only livenessId, sdkInitState, sdkDetectionState,
        // lifecycleState and apiProcessing are forwarded.
        state = transform(state)
        // apiProcessing is read through getLivenessState(), which returns the record just assigned
        // on the line above.
        livenessStateMachine.doAction(
            LivenessStateData(
                livenessId = state.livenessId,
                sdkInitState = state.sdkInitState,
                sdkDetectionState = state.sdkDetectionState,
                lifecycleState = state.lifecycleState,
                apiProcessing = getLivenessState().apiProcessing
            )
        )
    }

    /**
     * The empty default title is passed to IvsAlternative in the Failed branch.
     */
    open fun getPageTitle(): String {
        return ""
    }

    /**
     * Used as the bottom tip's tipIcon in the Initializing branch.
     */
    open fun getTimeoutSeconds(): Int {
        return BridgeConfig.getInstance().country.bottomTipConfig().second
    }

    /**
     * Resolved into the bottom tip text in the Initializing branch.
     */
    open fun getBottomTipResId(): Int {
        return R.string.kyc_page_bottom_tip
    }

    /**
     * The base version ignores livenessId and only raises apiProcessing.
     */
    open fun setLivenessId(livenessId: String) {
        updateInternalState { oldState ->
            oldState.copy(
                apiProcessing = true
            )
        }
    }

    /**
     * showAlternative is stored only here. The Failed branch reads it when building
     * IvsAlternative, and the change is still sent to the state machine like any other update.
     */
    protected fun updateFlag(showAlternative: Boolean) {
        updateInternalState { oldState ->
            oldState.copy(
                showAlternative = showAlternative
            )
        }
    }

}
