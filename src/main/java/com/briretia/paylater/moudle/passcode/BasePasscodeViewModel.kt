/*
 * Base view model for a passcode screen: handleAction routes each PasscodeAction either to an
 * overridable hook or to a state update of the confirm button, while subclasses report results
 * through clickResultEvent and hash input with encryptPasscode.
 */
package com.briretia.paylater.moudle.passcode

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.blankj.utilcode.util.EncryptUtils
import proto.ActionOuterClass
import proto.EventOuterClass

abstract class BasePasscodeViewModel(uiState: PasscodeUiState) :
    AbstractMviViewModel<PasscodeUiState, PasscodeAction, PasscodeEvent>(uiState) {

    /**
     * Both hooks do nothing here; a subclass overrides them to act on a finished input or a
     * confirm tap.
     */
    protected open fun onInputComplete(passcode: String) {}

    protected open fun onConfirmClick(passcode: String) {}

    /**
     * Must be assigned before encryptPasscode runs with a null or blank userId, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userRepo: UserRepo

    /**
     * Posts a ConfirmClickResult event whose status is Success or Failure by isSuccess; code,
     * message and extra map pass through as given and may be null.
     */
    protected fun clickResultEvent(
        isSuccess: Boolean,
        statusCode: String? = null,
        statusMsg: String?=  null,
        extraParams: Map<String, Any>? = null
    ) {
        val action = ActionOuterClass.Action.ConfirmClickResult
        val status =
            if (isSuccess) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure
        sendCommonEvent(
            ViewAction.PostEvent(
                action = action,
                status = ETStatusMessage(
                    status = status,
                    message = statusMsg,
                    stateCode = statusCode
                ),
                extraMap = extraParams
            )
        )
    }


    private fun updateConfirmButtonEnable(
        action: PasscodeAction,
        state: PasscodeUiState
    ): PasscodeUiState {
        // The cast holds only because handleAction calls this for UpdateConfirmButtonEnable; any
        // other action would throw ClassCastException.
        val newState = state.copy(
            isConfirmEnable = (action as PasscodeAction.UpdateConfirmButtonEnable).isEnable
        )
        return newState
    }


    override fun handleAction(action: PasscodeAction) {
        when (action) {
            is PasscodeAction.OnInputComplete -> onInputComplete(action.passcode)
            is PasscodeAction.ConfirmClick -> onConfirmClick(action.passcode)
            is PasscodeAction.UpdateConfirmButtonEnable -> setState {
                updateConfirmButtonEnable(action, this)
            }
        }
    }

    // Double HMAC-SHA256 of the passcode, keyed by the user id (or the current user's id, else a fixed fallback)
    protected fun encryptPasscode(
        password: String,
        userId: String?
    ): String {
        val userId = if (userId.isNullOrBlank()) {
            userRepo.getUserInfo()?.userId ?: "paylater"
        } else {
            userId
        }
        // The inner HMAC of the passcode under the user id becomes the key for the outer HMAC of
        // the same passcode, so the result depends on both.
        return EncryptUtils.encryptHmacSHA256ToString(
            password,
            EncryptUtils.encryptHmacSHA256ToString(password, userId)
        )
    }
}
