/*
 * Turns the biometric intent into a repository verification call and reports the outcome as
 * one-off events. handleAction routes VerifyBiometric to verifyBiometric, which collects the
 * result as a resource flow. While the call runs, a loading event is sent; then the flow emits
 * either a success or a failure event.
 */
package com.briretia.paylater.challenge.biometric

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.challenge.ChallengeRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChallengeBiometricsViewModel(
    private val challengeRepo: ChallengeRepo,
    private val savedStateHandle: SavedStateHandle
) : AbstractMviViewModel<ChallengeBiometricsUIState, BiometricAction, BiometricVerifyResult>(ChallengeBiometricsUIState()) {

    /**
     * The when is exhaustive over the sealed class, so any new action subtype must get a branch
     * here.
     */
    override fun handleAction(action: BiometricAction) = when (action) {
        is BiometricAction.VerifyBiometric -> verifyBiometric(action.token, action.signature, action.timestamp)
    }


    private fun verifyBiometric(token: String, signature: String, timestamp: Long) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The trailing collect() drives the chain, and catch sends ShowLoading(false) only
            // when the flow throws.
            challengeRepo.verifyBiometrics(
                token = token,
                signature = signature,
                timestamp = timestamp
            )
                .asFlowResource()
                .onRunning {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }.onSuccess { it ->
                    sendEvent(BiometricVerifyResult.BiometricVerifySuccess(it?.token, it?.userId))
                }
                .onErrorWithExtra { error, code, message, extra ->
                    sendEvent(BiometricVerifyResult.BiometricVerifyFailed(code, message, extra))
                }
                .catch { error ->
                    sendCommonEvent(ViewAction.ShowLoading(false))
                }.collect()
        }
    }
}
