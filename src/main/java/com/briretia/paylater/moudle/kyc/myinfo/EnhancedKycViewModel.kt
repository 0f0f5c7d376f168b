/*
 * Runs an authorize-then-poll flow. StartAuthorization asks the use case for an authorization URL,
 * stores the returned state in the SavedStateHandle and emits an effect to open a browser. While
 * the screen reports it is resumed, that stored state is polled until a terminal result, which
 * sets the loading flag and emits a one-off effect. The pending state and the router
 * callback-destination message are set together on authorization and cleared together on
 * definitive outcomes. pollingJob and isResumed gate polling, so a second poll is not launched
 * while a job is recorded.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.router.MessageRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EnhancedKycViewModel internal constructor(
    private val useCase: MyInfoAuthUseCase,
    private val savedStateHandle: SavedStateHandle
): AbstractMviViewModel<EnhancedKycUiState, PollingAction, PersonalInfoEffect>(EnhancedKycUiState()) {

    /**
     * Set by PollingStarted and cleared by PollingStopped; polling is launched only while this is
     * true.
     */
    private var isResumed = false
    private var pollingJob: Job? = null

    /**
     * If a pending state was restored from the SavedStateHandle, the destination message is
     * registered again so the callback can still reach this screen.
     */
    init {
        //SINGPASS_CALL_BACK_DESTINATION: 路由到EnhancedKycActivity
        if (getPendingState() != null) {
            MessageRouter.getInstance().putMessage("SINGPASS_CALL_BACK_DESTINATION", "EnhancedKycActivity")
        }
    }

    override fun onCleared() {
        MessageRouter.getInstance().consumeMessage("SINGPASS_CALL_BACK_DESTINATION")
        super.onCleared()
    }

    /**
     * Removes both the stored state and the router message, keeping them in step.
     */
    private fun clearPendingState() {
        setPendingState(null)
        MessageRouter.getInstance().consumeMessage("SINGPASS_CALL_BACK_DESTINATION")
    }

    private fun getPendingState(): String? {
        return savedStateHandle["pending_my_info_state"]
    }

    private fun setPendingState(state: String?) {
        savedStateHandle["pending_my_info_state"] = state
    }

    private fun startAuthorization(redirectUrl: String?) {
        // Cancelling the old poll and clearing the old state first stops a poll of a previous
        // authorization from finishing after a new one begins.
        pollingJob?.cancel()
        pollingJob = null
        clearPendingState()
        viewModelScope.launch {
            setState { copy(isLoading = true) }

            when (val result = useCase.authorize(redirectUrl)) {
                is MyInfoAuthResult.Authorized -> {
                    // Stored before the browser opens, so the next PollingStarted has a state to
                    // poll.
                    setPendingState(result.state)
                    MessageRouter.getInstance().putMessage("SINGPASS_CALL_BACK_DESTINATION", "EnhancedKycActivity")
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.OpenBrowser(result.authorizationUrl))
                }

                is MyInfoAuthResult.ServerError -> {
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowAuthorizeServerError(result.message))
                }

                MyInfoAuthResult.RetryableNetworkError -> {
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowAuthorizeNetworkError)
                }
            }
        }
    }

    private fun startPollingIfNeeded() {
        // Without a pending state there is nothing to poll.
        val state = getPendingState() ?: return
        if (pollingJob != null) return  // 防止 Resume / Retry 重复启动轮询
        if (!isResumed) return
        pollingJob = viewModelScope.launch {
            setState { copy(isLoading = true) }
            when (val result = useCase.pollUntilTerminal(state)) {
                is MyInfoVerificationResult.Succeeded -> {
                    clearPendingState()
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.NavigateToConfirmation(result.state))
                }

                MyInfoVerificationResult.VerificationFailed -> {
                    clearPendingState()
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowVerificationFailed)
                }

                // Keeps the pending state and leaves the finished job in pollingJob, so Resume or
                // Retry do nothing until PollingStopped resets it; the next PollingStarted then
                // polls the same state again.
                MyInfoVerificationResult.SilentTerminal -> {
                    setState { copy(isLoading = false) }
                }

                is MyInfoVerificationResult.ServerError -> {
                    // Unlike the network case, a server error discards the pending state, so no
                    // later poll happens.
                    clearPendingState()
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowServerError(result.message))
                }

                MyInfoVerificationResult.RetryableNetworkError -> {
                    // 允许 RetryPolling 重新启动轮询
                    pollingJob = null
                    setState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowRetryableNetworkError)
                }
            }
        }
    }

    override fun handleAction(action: PollingAction) {
        when (action) {
            is PollingAction.StartAuthorization -> startAuthorization(action.redirectUrl)

            PollingAction.PollingStarted -> {
                isResumed = true
                startPollingIfNeeded()
            }

            // Cancelling here keeps the pending state, so returning to the screen restarts polling
            // from it.
            PollingAction.PollingStopped -> {
                isResumed = false
                pollingJob?.cancel()
                pollingJob = null
                setState { copy(isLoading = false) }
            }

            // Does not touch isResumed: a retry starts a poll only while resumed and after a
            // network error has cleared pollingJob.
            PollingAction.RetryPolling -> startPollingIfNeeded()
        }
    }

}
