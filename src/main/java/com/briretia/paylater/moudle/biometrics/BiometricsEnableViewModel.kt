/*
 * Runs a two-step biometric enrollment against the user repository and turns each outcome into
 * one-shot events for the screen. handleAction sends Idle to step 1 and the signature, timestamp
 * and public key of BiometricsEnableStep2 to step 2. Each step runs on the IO dispatcher and wraps
 * the repository result as a resource flow whose running, success, challenge and error branches
 * each emit events. Step 1 can hand off to a security challenge through IVSManager. A step 2
 * failure deletes the biometric key pair.
 */
package com.briretia.paylater.moudle.biometrics

import androidx.lifecycle.viewModelScope
import security.biometric.BiometricService
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.utils.onNeedSecurityVerification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class BiometricsEnableViewModel(
    private val userRepo: UserRepo,
    private val iBiometricService: BiometricService,
) : AbstractMviViewModel<BiometricsEnableState, BiometricsEnableStep, BiometricsEvent>(BiometricsEnableState()) {

    /**
     * The when is exhaustive over the two step types, and the step 2 fields are forwarded
     * unchanged, so a new step type will not compile until it gets a branch here.
     */
    override fun handleAction(action: BiometricsEnableStep) {
        when (action) {
            BiometricsEnableStep.Idle -> runBiometricsEnableStep1()
            is BiometricsEnableStep.BiometricsEnableStep2 -> runBiometricsEnableStep2(
                action.signature,
                action.timestamp,
                action.publicKey
            )
        }
    }

    /**
     * Step 1 never changes state itself; success only emits Retry, and the follow-up action is
     * left to whoever handles that event.
     */
    private fun runBiometricsEnableStep1() {
        viewModelScope.launch(Dispatchers.IO) {
            // The trailing collect() is the terminal call that starts the cold flow; without it
            // the request would never run and no branch would fire.
            userRepo.biometricsEnableStep1()
                .asFlowResource()
                .onRunning {
                    sendEvent(BiometricsEvent.ShowLoading(true))
                }
                .onSuccess {
                    sendEvent(BiometricsEvent.ShowLoading(false))
                    sendEvent(BiometricsEvent.Retry)
                }
                .onNeedSecurityVerification { verificationChallenge, _, _ ->
                    sendEvent(BiometricsEvent.ShowLoading(false))
                    // Only a result whose "code" entry equals "ERROR" dismisses the screen; any
                    // other result, including a missing "code", is ignored here.
                    val listener = object : IVSManager.VerificationListener {
                        override fun onResult(data: Map<*, *>) {
                            if (data["code"] == "ERROR") {
                                sendEvent(BiometricsEvent.Dismiss)
                            }
                        }
                    }
                    // The returned request id is sent out keyed to MESSAGE_TYPE_IVS, so the
                    // receiver can match later challenge messages to this request.
                    val requestId = IVSManager.triggerFromObject(
                        verificationChallenge,
                        callback = listener
                    )
                    sendEvent(
                        BiometricsEvent.UpdateIvsRequestId(
                            mutableMapOf(requestId to MessageType.MESSAGE_TYPE_IVS)
                        )
                    )
                }
                .onError { _, _, _ ->
                    sendEvent(BiometricsEvent.ShowLoading(false))
                }
                .collect()
        }
    }

    /**
     * Runs once the caller has a signature, timestamp and public key; all three go to the
     * repository as given.
     */
    private fun runBiometricsEnableStep2(signature: String, timestamp: Long, publicKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepo.biometricsEnableStep2(signature, timestamp, publicKey)
                .asFlowResource()
                .onRunning {
                    sendEvent(BiometricsEvent.ShowLoading(true))
                }
                .onSuccess {
                    // The success analytics event goes out first, then loading is hidden, and only
                    // then Cancel, so the result is recorded before the screen closes.
                    sendEvent(
                        BiometricsEvent.PostEvent(
                            action = ActionOuterClass.Action.EnableBiometricsResult,
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
                        )
                    )
                    sendEvent(BiometricsEvent.ShowLoading(false))
                    sendEvent(BiometricsEvent.Cancel)
                }
                .onError { _, code, msg ->
                    sendEvent(
                        BiometricsEvent.PostEvent(
                            action = ActionOuterClass.Action.EnableBiometricsResult,
                            status = ETStatusMessage(
                                EventOuterClass.StatusMessage.Status.Failure,
                                message = msg,
                                stateCode = code
                            )
                        )
                    )
                    // A rejected enrollment removes the key pair from the biometric service, so a
                    // key the server did not accept does not stay on the device.
                    iBiometricService.deleteKeyPair()
                    sendEvent(BiometricsEvent.ShowLoading(false))
                    // When the server gives no message, the generic "something wrong, try again"
                    // string is shown instead.
                    sendEvent(
                        BiometricsEvent.ShowToast(
                            ToastType.FAIL,
                            msg ?: ViewUtils.getString(R.string.something_wrong_try_again)
                        )
                    )
                }
                .collect()
        }
    }
}
