/*
 * Runs the "enter your passcode" challenge: once a full passcode is typed, it verifies it with the
 * server using a stage token taken from the navigation arguments. Its initial state shows the
 * forgot button and options and hides the confirm button. Each verification emits loading, then an
 * analytics PostEvent and a screen event carrying either the success payload or the error code,
 * message and extra.
 */
package com.briretia.paylater.moudle.passcode.module

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.passcode.BasePasscodeViewModel
import com.briretia.paylater.moudle.passcode.PasscodeEvent
import com.briretia.paylater.moudle.passcode.PasscodeUiState
import com.briretia.paylater.moudle.passcode.PasswordRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

@HiltViewModel
class SecureChallengeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val passwordRepo: PasswordRepo
) : BasePasscodeViewModel(
    PasscodeUiState(
        title = ViewUtils.getString(R.string.enter_your_secure_passcode),
        promptText = ViewUtils.getString(R.string.to_better_protect_your_account_6_digi_passcode),
        forgotButtonVisible = true,
        confirmButtonVisible = false,
        optionsVisible = true
    )
) {

    override fun onInputComplete(passcode: String) {
        // ifBlank keeps a non-blank user_id argument; a missing, empty or whitespace value falls
        // back to the stored user's id, which may itself be null.
        val userId = (savedStateHandle.get<String>("user_id") ?: "").ifBlank {
            userRepo.getUserInfo()?.userId
        }
        // Without a stage_token argument the call does nothing at all: no loading, no request and
        // no event reaches the screen.
        savedStateHandle.get<String>("stage_token")?.let { stageToken ->
            viewModelScope.launch {
                // A null user id from the fallback is passed as an empty string, so
                // encryptPasscode always receives a non-null value.
                val hashPasscode = encryptPasscode(passcode,userId?:"")
                passwordRepo.securePasswordVerify(hashPasscode, stageToken)
                    .asFlowResource()
                    .onRunning {
                        // Loading is requested here, but neither outcome branch below sends a
                        // matching hide.
                        sendCommonEvent(ViewAction.ShowLoading(true))
                    }
                    .onSuccess {
                        sendCommonEvent(
                            ViewAction.PostEvent(
                                action = ActionOuterClass.Action.SecurePasscodeVerifyResult,
                                status = ETStatusMessage(
                                    status = EventOuterClass.StatusMessage.Status.Success,
                                ),
                                immediately = true
                            )
                        )
                        // The analytics result is posted first with immediately = true, then the
                        // screen is told verification succeeded with the response.
                        sendEvent(PasscodeEvent.PasscodeVerifySuccess(it))
                    }
                    .onErrorWithExtra { exception, code, msg, extra ->
                        sendCommonEvent(
                            ViewAction.PostEvent(
                                action = ActionOuterClass.Action.SecurePasscodeVerifyResult,
                                status = ETStatusMessage(
                                    status = EventOuterClass.StatusMessage.Status.Failure,
                                    message = msg,
                                    stateCode = code
                                ),
                                immediately = true
                            )
                        )
                        // The server code, message and extra are forwarded unchanged so the screen
                        // can decide how to react to the failure.
                        sendEvent(PasscodeEvent.PasscodeVerifyFailed(code, msg, extra))
                    }.collect()
            }
        }
    }


}
