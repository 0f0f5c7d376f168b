/*
 * Runs the MyInfo authorization and verification-polling flow for the entry screen.
 * StartAuthorization gets an authorization URL from the use case, saves the returned state in the
 * SavedStateHandle and emits OpenBrowser. PollingStarted and RetryPolling then poll the use case
 * with that saved state and turn the terminal result into an effect. The saved pending state links
 * the two halves: polling starts only while a state exists, no poll job is active and the
 * foreground flag is set. A MessageRouter entry naming the callback destination is put whenever a
 * state becomes pending and consumed when the state is cleared or the model is cleared.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.router.MessageRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonalInfoEntryViewModel internal constructor(
    private val useCase: MyInfoAuthUseCase,
    private val globalConfigUtil: GlobalConfigUtil,
    private val savedStateHandle: SavedStateHandle
) : AbstractMviViewModel<PersonalInfoEntryUiState, EnhancedKycAction, PersonalInfoEffect>(PersonalInfoEntryUiState()) {

    /**
     * Holds the single in-flight poll; while it is non-null, startPollingIfNeeded launches nothing
     * new.
     */
    private var pollingJob: Job? = null
    /**
     * PollingStarted sets this and PollingStopped clears it. It starts false, so a RetryPolling
     * that comes before any PollingStarted does nothing.
     */
    private var isForeground = false

    /**
     * A state saved in the SavedStateHandle can outlive an earlier model instance, so the router
     * entry is restored here to match it.
     */
    init {
        // Register the callback destination again while a state is still pending
        if (getPendingState() != null) {
            MessageRouter.getInstance().putMessage(
                "SINGPASS_CALL_BACK_DESTINATION",
                "PersonalInfoEntryActivity"
            )
        }
    }

    fun onIntent(intent: MviIntent) {
        // Any MviIntent that is not a EnhancedKycAction throws ClassCastException here.
        handleAction(intent as EnhancedKycAction)
    }

    override fun handleAction(action: EnhancedKycAction) {
        when (action) {
            is EnhancedKycAction.Initialize -> updateEntryLabel()
            is EnhancedKycAction.StartAuthorization -> startAuthorization(action.redirectUrl)
            is EnhancedKycAction.PollingStarted -> {
                isForeground = true
                startPollingIfNeeded()
            }
            is EnhancedKycAction.PollingStopped -> {
                isForeground = false
                // Stopping keeps the pending state, so the next PollingStarted polls again with
                // the same state.
                pollingJob?.cancel()
                pollingJob = null
                updateState { resetLoadingState(this) }
            }
            is EnhancedKycAction.RetryPolling -> {
                startPollingIfNeeded()
            }
        }
    }

    /**
     * Removes the callback destination entry so it does not outlive this model.
     */
    override fun onCleared() {
        MessageRouter.getInstance()
            .consumeMessage("SINGPASS_CALL_BACK_DESTINATION")
        super.onCleared()
    }

    private fun getPendingState(): String? {
        return savedStateHandle.get<String>(KEY_PENDING_STATE)
    }

    private fun storePendingState(state: String?) {
        savedStateHandle[KEY_PENDING_STATE] = state
    }

    /**
     * Clears the saved state and the router entry together; afterwards startPollingIfNeeded
     * returns at its first check.
     */
    private fun clearPendingState() {
        storePendingState(null)
        MessageRouter.getInstance()
            .consumeMessage("SINGPASS_CALL_BACK_DESTINATION")
    }

    private fun resetLoadingState(state: PersonalInfoEntryUiState): PersonalInfoEntryUiState {
        return state.copy(isLoading = false)
    }

    private fun withLabelResource(labelRes: Int, state: PersonalInfoEntryUiState): PersonalInfoEntryUiState {
        return state.copy(manualEntryTextRes = labelRes)
    }

    private fun updateEntryLabel() {
        val config = globalConfigUtil.getCachedConfig()
        // Only the exact value "Branch A" under OCR_First_Test selects the upload label. A null
        // config, a missing abTest map or any other value falls back to fill_in_manually.
        val labelRes = if (config?.abTest?.get(OCR_AB_TEST_KEY) == "Branch A") {
            R.string.upload_id_photo
        } else {
            R.string.fill_in_manually
        }
        updateState { withLabelResource(labelRes, this) }
    }

    private fun startAuthorization(redirectUrl: String?) {
        // A new authorization first cancels any running poll and drops the old state, so a result
        // for the previous state cannot emit effects.
        pollingJob?.cancel()
        pollingJob = null
        clearPendingState()

        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            when (val result = useCase.authorize(redirectUrl)) {
                is MyInfoAuthResult.Authorized -> {
                    updateState { copy(isLoading = false) }
                    // A state is saved only on Authorized. After either error nothing is pending,
                    // so a later PollingStarted does not poll.
                    storePendingState(result.state)
                    MessageRouter.getInstance().putMessage(
                        "SINGPASS_CALL_BACK_DESTINATION",
                        "PersonalInfoEntryActivity"
                    )
                    // Ensure loading is false before opening browser
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.OpenBrowser(result.authorizationUrl))
                }
                is MyInfoAuthResult.ServerError -> {
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowAuthorizeServerError(result.message))
                }
                MyInfoAuthResult.RetryableNetworkError -> {
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowAuthorizeNetworkError)
                }
            }
        }
    }

    private fun startPollingIfNeeded() {
        // Example: with a state saved and no job, nothing launches if the foreground flag is
        // false; with the flag true, one job starts.
        val state = getPendingState() ?: return
        if (pollingJob != null) return
        if (!isForeground) return

        pollingJob = viewModelScope.launch {
            updateState { copy(isLoading = true) }
            when (val result = useCase.pollUntilTerminal(state)) {
                is MyInfoVerificationResult.Succeeded -> {
                    clearPendingState()
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.NavigateToConfirmation(result.state))
                }
                MyInfoVerificationResult.VerificationFailed -> {
                    clearPendingState()
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowVerificationFailed)
                }
                MyInfoVerificationResult.SilentTerminal -> {
                    // The pending state is kept for a later poll.
                    updateState { copy(isLoading = false) }
                }
                is MyInfoVerificationResult.ServerError -> {
                    // A server error ends the flow, so the state is cleared and no retry can poll
                    // it.
                    clearPendingState()
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowServerError(result.message))
                }
                MyInfoVerificationResult.RetryableNetworkError -> {
                    // Clearing the job lets a later RetryPolling pass the job check. The state is
                    // kept, so the retry polls the same state.
                    pollingJob = null
                    updateState { copy(isLoading = false) }
                    sendEvent(PersonalInfoEffect.ShowRetryableNetworkError)
                }
            }
        }
    }

    private companion object {
        /**
         * Key under which the pending state is saved in the SavedStateHandle.
         */
        const val KEY_PENDING_STATE = "pending_my_info_state"
        const val OCR_AB_TEST_KEY = "OCR_First_Test"
    }
}
