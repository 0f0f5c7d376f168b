/*
 * Runs identity verification for the screen and reports each phase back to it. A verify action
 * launches a coroutine on the IO dispatcher and wraps the repository result as a resource flow.
 * The code reacts to the running, success and error phases by updating the confirm button state,
 * toggling the shared loading view and emitting one-shot events. The button is disabled while a
 * request runs and re-enabled when it ends either way. The other action only copies an enable flag
 * into state.
 */
package com.briretia.paylater.challenge.identity

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ToastType
import com.briretia.paylater.challenge.ChallengeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class ChallengeIdentityViewModel(
    val repo: ChallengeRepo,
    val userRepo: UserRepo
) : AbstractMviViewModel<ChallengeIdentityUIState, IdentityUIAction, IdentityEvent>(
    ChallengeIdentityUIState()
) {

    override fun handleAction(action: IdentityUIAction) {
        when (action) {
            is IdentityUIAction.VerifyUIAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // A missing user id or page type is sent as an empty string instead of
                    // skipping the call.
                    repo.verifyIdNumber(
                        userRepo.getUserInfo()?.userId ?: "",
                        action.pageType ?: "",
                        action.idNumber,
                        action.dob,
                        action.token
                    ).asFlowResource().onRunning {
                        // Disabling the button here keeps a second tap from starting a parallel
                        // request while this one runs.
                        setState {
                            copy(confirmBtnEnable = false)
                        }
                        sendCommonEvent(ViewAction.ShowLoading(true))
                        // Close the input method immediately after clicking the confirm button
                        sendEvent(IdentityEvent.ShowKeyboard(false))
                    }.onSuccess {
                        setState {
                            copy(confirmBtnEnable = true)
                        }
                        // The success payload may itself be null, so token and userId are passed
                        // on as nullable values.
                        sendEvent(
                            IdentityEvent.VerificationSuccess(
                                token = it?.token,
                                userId = it?.userId,
                            )
                        )
                        sendCommonEvent(ViewAction.ShowLoading(false))
                        // The error branch sends the same VerifyClickResult action with a Failure
                        // status plus message and code, so both outcomes are recorded under one
                        // action.
                        sendEvent(
                            IdentityEvent.PostEvent(
                                action = ActionOuterClass.Action.VerifyClickResult,
                                status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
                            )
                        )
                    }.onErrorWithExtra { _, code, message, data ->
                        setState {
                            copy(confirmBtnEnable = true)
                        }
                        sendCommonEvent(ViewAction.ShowLoading(false))
                        sendEvent(
                            IdentityEvent.PostEvent(
                                action = ActionOuterClass.Action.VerifyClickResult,
                                status = ETStatusMessage(
                                    EventOuterClass.StatusMessage.Status.Failure,
                                    message,
                                    code
                                )
                            )
                        )
                        // The error code picks how the failure is shown. For example,
                        // IC_NUMBER_DOB_INCORRECT passes the error data to the Ivs config alert,
                        // TOKEN_EXPIRED shows the verification-failed dialog with the message, and
                        // any unlisted code falls through to a toast.
                        when (code) {
                            "IVS_ACCOUNT_BLOCK",
                            "IC_NUMBER_DOB_INCORRECT" -> {
                                sendEvent(IdentityEvent.ShowIvsConfigAlert(data))
                            }

                            "TOKEN_EXPIRED",
                            "IMPROPER_OPERATION",
                            "ACCOUNT_VERIFY_FAIL_BLOCK" -> {
                                sendEvent(IdentityEvent.ShowVerificationFailedDialog(message))
                            }

                            else -> {
                                // A null message becomes an empty toast text rather than
                                // suppressing the toast.
                                sendEvent(IdentityEvent.Toast(message ?: "", ToastType.FAIL))
                            }
                        }
                    }.collect()
                }
            }

            is IdentityUIAction.OnConfirmEnableUIAction -> {
                // This sets the button state directly from the action. A verify request that is
                // still running sets it to true again when it finishes.
                setState {
                    copy(confirmBtnEnable = action.isEnable)
                }
            }
        }
    }
}
