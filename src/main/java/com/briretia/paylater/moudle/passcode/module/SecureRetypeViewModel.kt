/*
 * Handles the step where the user retypes a new secure passcode. The retyped passcode is compared
 * with the one stored under "password" in the saved state. On a match, it is encrypted and sent to
 * one of three repository calls, chosen by "password_from". That call's result becomes a resource
 * flow, and its running, success and error stages drive the loading indicator, analytics post
 * events, toasts and passcode events. Success deletes the biometric key pair and resets the input;
 * failure closes the screen.
 */
package com.briretia.paylater.moudle.passcode.module

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import security.biometric.BiometricService
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.getString2
import com.briretia.paylater.moudle.passcode.BasePasscodeViewModel
import com.briretia.paylater.moudle.passcode.PasscodeEvent
import com.briretia.paylater.moudle.passcode.PasscodeUiState
import com.briretia.paylater.moudle.passcode.PasswordRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status

internal class SecureRetypeViewModel(
    private val savedStateHandle: SavedStateHandle,
    val passwordRepo: PasswordRepo,
    val iBiometricService: BiometricService,
) : BasePasscodeViewModel(
        uiState =
        PasscodeUiState(
            title = getString2(R.string.confirm_your_secure_passcode),
            promptText = getString2(R.string.please_retype_your_passcode_to_confirm),
            closeVisible = false,
            toolbarVisible = true,
        ),
    ) {

    override fun onInputComplete(passcode: String) {
        // A mismatch, including a missing "password" entry since null never equals a String, shows
        // a fail toast and sends Dismiss then Close without any network call.
        if (savedStateHandle.get<String>("password") != passcode) {
            sendCommonEvent(
                ViewAction.ShowToast(
                    toastType = ToastType.FAIL,
                    toastMessage = getString2(R.string.passcode_does_not_match_create_again),
                ),
            )
            sendEvent(PasscodeEvent.Dismiss)
            sendEvent(PasscodeEvent.Close)
            return
        }

        // The analytics extras carry only the passcode length, such as "6" for a six-digit code,
        // and never the passcode itself.
        val extraMap =
            mapOf(
                "field" to "currentPasscode",
                "length" to passcode.length.toString(),
            )

        // Call BE interface
        val from = savedStateHandle.get<String>("password_from")
        // A blank or absent "user_id" falls back to the current user's id, which may still be
        // null; this value is the one passed to encryptPasscode in every branch.
        val userId = savedStateHandle.get<String>("user_id").orEmpty().ifBlank { userRepo.getUserInfo()?.userId }
        val phone = savedStateHandle.get<String>("phone_number").orEmpty()
        // The repository call and the flow collection run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // An unknown or null "password_from" yields null, so every safe call below is skipped
            // and nothing is shown or sent. The forget branch sends the phone number only when no
            // user is logged in, and it reads its userId straight from userRepo instead of the
            // fallback above.
            when (from) {
                "secure_password_forget" -> passwordRepo.forgetSecurePasscode(
                    mobileNumber = if (userRepo.isLoggedIn().not()) phone else null,
                    userId = userRepo.getUserInfo()?.userId,
                    passcode = encryptPasscode(passcode, userId),
                )
                "secure_password_create" -> passwordRepo.createSecurePasscode(password = encryptPasscode(passcode, userId))
                "secure_password_change" -> passwordRepo.changeSecurePasscodeStep2(passcode = encryptPasscode(passcode, userId))
                else -> null
            } ?.asFlowResource()
                ?.onRunning {
                    // The loading indicator stays up until either the success stage or the error
                    // stage hides it.
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }?.onSuccess {
                    sendCommonEvent(ViewAction.ShowLoading(false))

                    if (from == "secure_password_create" ||
                        from == "secure_password_change" ||
                        from == "secure_password_forget"
                    ) {
                        // The biometric key pair is deleted before the success post event goes
                        // out.
                        iBiometricService.deleteKeyPair()
                        sendCommonEvent(
                            ViewAction.PostEvent(
                                action = Action.ConfirmResult,
                                status = ETStatusMessage(Status.Success),
                            ),
                        )
                    } else {
                        clickResultEvent(true, extraParams = extraMap)
                    }
                    // Reset is sent after either success branch, once the result has been
                    // reported.
                    sendEvent(PasscodeEvent.Reset)
                }?.onError { _, code, msg ->
                    sendCommonEvent(ViewAction.ShowLoading(false))
                    // The failure post event carries the server's code and message as received,
                    // even when they are null.
                    sendCommonEvent(
                        ViewAction.PostEvent(
                            action = Action.ConfirmResult,
                            status = ETStatusMessage(
                                status = Status.Failure,
                                stateCode = code,
                                message = msg,
                            ),
                        ),
                    )
                    clickResultEvent(false, code, msg, extraMap)
                    // A toast appears only when the server supplied a message, but Close is sent
                    // either way.
                    msg?.let { message -> sendCommonEvent(ViewAction.ShowToast(toastType = ToastType.FAIL, toastMessage = message)) }
                    sendEvent(PasscodeEvent.Close)
                }?.collect()
        }
    }
}
