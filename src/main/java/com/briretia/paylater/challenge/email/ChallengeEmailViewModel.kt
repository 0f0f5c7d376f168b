/*
 * Runs an email one-time-code challenge. A VerifyEmail action asks EmailRepo to send a code, saves
 * the returned token in the field and in SavedStateHandle, and starts a countdown that switches
 * the UI state between countdown and resend views. A ResendCode action submits the entered code
 * with the saved token. It reports the outcome as one-off events: loading toggles, an analytics
 * post, and then either a success carrying token and user id or a failure dialog. Network calls
 * run on Dispatchers.IO inside viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package com.briretia.paylater.challenge.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.email.data.EmailRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class ChallengeEmailViewModel(
    private val emailRepo: EmailRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle
) : AbstractMviViewModel<ChallengeEmailUIState, MviIntent, MviSideEffect>(
    initialState = ChallengeEmailUIState()
) {
    /**
     * Set together with the saved-state entry by saveOtpToken; the token actually sent for
     * verification is read back from savedStateHandle.
     */
    private var otpToken: String? = ""

    /**
     * The elvis fallback makes this return an empty string, not null, when the key is missing or
     * holds null.
     */
    private fun readOtpToken(): String? = savedStateHandle.get<String>("verifyOptToken") ?: ""
    private fun saveOtpToken(token: String?) {
        this.otpToken = token
        // Uses the same key readOtpToken reads, so the token saved here is what ResendCode later
        // submits.
        savedStateHandle["verifyOptToken"] = token
    }

    /**
     * Each call launches a separate collection of the repository countdown starting at 60L;
     * onStart shows the countdown view, onTick copies each remaining value into state, and
     * onFinish brings back the resend view.
     */
    private fun startCountDown() {
        viewModelScope.launch {
            emailRepo.countDownTimer(
                60L,
                onStart = { updateState { copy(isShowCountDownView = true, isShowResendView = false) } },
                onTick = { time ->
                    updateState {
                        copy(countDownTime = time)
                    }
                },
                onFinish = {
                    updateState {
                        copy(isShowCountDownView = false, isShowResendView = true)
                    }
                }
            ).collect()
        }
    }

    override fun handleAction(action: MviIntent) {
        // Any intent that is not a ChallengeEmailAction makes this cast throw ClassCastException.
        handleAction(action as ChallengeEmailAction)
    }

    /**
     * Yields null when there is no user info or no personal info.
     */
    fun getUserEmail(): String? = userRepo.getUserInfo()?.personalInfo?.email

    protected fun handleAction(action: ChallengeEmailAction) {
        when (action) {
            is ChallengeEmailAction.VerifyEmail -> {
                viewModelScope.launch(Dispatchers.IO) {
                    emailRepo.sendOpt(action.email).asFlowResource()
                        .onRunning {
                            sendEvent(ChallengeEmailAction2.ShowLoading(true))
                            // Suspends for 500 milliseconds after the loading event has been sent.
                            delay(500)
                        }
                        .onSuccess {
                            saveOtpToken(it?.token)
                            // Because readOtpToken substitutes an empty string, a response with no
                            // token is stored as null, read back as "", passes the null check, and
                            // is sent as UpdateIvsToken("").
                            val token = readOtpToken()
                            if (token != null) {
                                sendEvent(ChallengeEmailAction2.UpdateIvsToken(token))
                            }
                            sendEvent(ChallengeEmailAction2.ShowLoading(false))
                            // The countdown starts only after a successful send; the error branch
                            // leaves the countdown and resend views as they were.
                            startCountDown()
                        }
                        .onError { _, _, message ->
                            sendEvent(
                                ChallengeEmailAction2.ShowToast(
                                    message ?: ViewUtils.getString2(R.string.otp_common_error),
                                    ToastType.FAIL
                                )
                            )
                            // The toast uses the server message if present, otherwise the
                            // otp_common_error string.
                            sendEvent(ChallengeEmailAction2.ShowLoading(false))
                        }
                        .collect()
                }
            }

            is ChallengeEmailAction.ResendCode -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Submits the code with the token saved by the last VerifyEmail success, or
                    // with an empty token if none was saved.
                    emailRepo.verifyOpt(action.code, readOtpToken() ?: "").asFlowResource()
                        .onRunning {
                            sendEvent(ChallengeEmailAction2.ShowLoading(true))
                            delay(500)
                        }
                        .onSuccess {
                            sendEvent(ChallengeEmailAction2.ShowLoading(false))
                            sendEvent(
                                ChallengeEmailAction2.PostEvent(
                                    action = ActionOuterClass.Action.EmailOtpVerifyResult,
                                    status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
                                )
                            )
                            // Sent after the analytics event; token and userId are null when the
                            // response body is null.
                            sendEvent(
                                ChallengeEmailAction2.VerificationSuccess(
                                    it?.token,
                                    it?.userId
                                )
                            )
                        }
                        .onErrorWithExtra { _, code, msg, extra ->
                            sendEvent(
                                ChallengeEmailAction2.PostEvent(
                                    action = ActionOuterClass.Action.EmailOtpVerifyResult,
                                    status = ETStatusMessage(
                                        EventOuterClass.StatusMessage.Status.Failure,
                                        stateCode = code,
                                        message = msg
                                    )
                                )
                            )
                            sendEvent(ChallengeEmailAction2.ShowLoading(false))
                            // Passes the server code, message and extra data on to the failure
                            // dialog, after the failure analytics event has been sent and loading
                            // hidden.
                            sendEvent(ChallengeEmailAction2.ShowVerificationFailedDialog(code, msg, extra))
                        }
                        .collect()
                }
            }
        }
    }
}
