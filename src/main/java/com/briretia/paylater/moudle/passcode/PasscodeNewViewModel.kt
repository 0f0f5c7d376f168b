/*
 * Base for passcode screens in an MVI setup, where handleAction routes each PasscodeAction to one
 * of the subclass hooks (confirm, input, send OTP), or to a state change for the error message.
 * Subclasses use hashPasscode to turn a passcode into a hash and sendClickResult to report the
 * confirm outcome as an analytics event.
 */
package com.briretia.paylater.moudle.passcode

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.ViewModelEvent
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventData
import com.blankj.utilcode.util.EncryptUtils
import proto.ActionOuterClass
import proto.EventOuterClass

abstract class PasscodeNewViewModel(uiState: PasscodeConfig) :
    AbstractMviViewModel<PasscodeConfig, PasscodeAction, PasscodeEvent>(uiState) {
    /**
     * Must be assigned before hashPasscode runs with a null or blank salt, otherwise the lateinit
     * access throws.
     */
    lateinit var userRepo: UserRepo
    protected fun sendClickResult(isSuccess: Boolean, reason: String? = null, message: String? = null, extra: Map<String, String>? = null) {
        // isSuccess picks the Success or Failure status; reason and message go into the same
        // EventData.
        sendAction(ViewModelEvent.AnalyticsEvent(ActionOuterClass.Action.ConfirmClickResult, eventData = EventData(if (isSuccess) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure, message = message, reason = reason), extra = extra))
    }

    /**
     * The hooks default to no-ops, so any action a subclass does not override is ignored.
     */
    protected open fun onPasscodeConfirmed(passcode: String) {}

    protected open fun onPasscodeEntered(passcode: String) {}

    protected open fun sendOtp(phone: String?, code: String?, otpChannel: OTPChannel) {}

    // Without a salt, the user id (or a fixed fallback) is used as salt
    protected fun hashPasscode(password: String, salt: String?): String {
        val finalSalt = if (salt.isNullOrBlank()) {
            userRepo.getUserInfo()?.userId ?: "paylater"
        } else {
            salt
        }
        // Two HMAC-SHA256 rounds: the inner one keys the password with the salt, and its hex
        // string then keys the password again.
        return EncryptUtils.encryptHmacSHA256ToString(
            password,
            EncryptUtils.encryptHmacSHA256ToString(password, finalSalt)
        )
    }

    override fun handleAction(action: PasscodeAction) {
        when (action) {
            is PasscodeAction.ConfirmPasscodeAction -> {
                onPasscodeConfirmed(action.passcode)
            }
            is PasscodeAction.InputPasscodeAction -> {
                onPasscodeEntered(action.passcode)
            }
            is PasscodeAction.ShowErrorAction -> {
                setState {
                    // copy keeps every other field of the current state and replaces only
                    // errorMessage.
                    copy(errorMessage = action.message)
                }
            }
            is PasscodeAction.SendOtpAction -> {
                sendOtp(action.phone, action.code, action.otpChannel)
            }
        }
    }
}
