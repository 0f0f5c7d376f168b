/*
 * Handles the first step of changing a payment passcode, where the user re-enters the current
 * passcode to verify it. Confirm collects the view model's stage-token flow on the lifecycle
 * scope, showing a loading dialog while it runs. On success it opens the passcode screen in create
 * mode with the entered passcode, stage token and user id, then closes this one; on error it shows
 * the message.
 */
package com.briretia.paylater.moudle.paypassword.create

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.briretia.commonbiz.R
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import databinding.PasscodeViewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import router.Router
import timber.log.Timber

class PaymentPasscodeChangeState(
    activity: PasscodeActivity,
    lifecycleScope: LifecycleCoroutineScope,
    passwordBinding: PasscodeViewBinding,
    passwordViewModel: PasswordViewModel
) :
    BasePasscodeState(activity, lifecycleScope, passwordBinding, passwordViewModel) {

    override fun setButtonTexts() {
        binding.titleText.text =
            ResourceUtils.getString(R.string.change_passcode)
        binding.subtitleText.text =
            ResourceUtils.getString(R.string.verify_passcode)
        binding.confirmButton.text =
            ResourceUtils.getString(R.string.confirm)
    }

    override fun setConfirmEnabled() {
        // The button is enabled whatever the input, even empty, so the token request alone decides
        // whether the passcode is accepted.
        binding.confirmButton.isEnabled = true
    }

    override fun confirm() {
        // Earlier errors are cleared before each new attempt so a stale message does not stay on
        // screen.
        clearErrors()
        lifecycleScope.launch {
            passwordViewModel.fetchPasswordStageToken(
                binding.passwordInput.password,
                userId
            )
                .onRunning {
                    LoadingDialogUtils.showLoading(activity)
                }
                .onSuccess {
                    LoadingDialogUtils.dismiss(activity)
                    updateState(hasVerifiedPassword = true)
                    val path = "/path/passcodeActivity"
                    Timber.Forest.d("navigator $path")
                    Router.getInstance().build(path).apply {
                        // The same passcode activity is reopened in create mode, marked as coming
                        // from the change flow; the stage token is null if the success payload is
                        // null.
                        withString(
                            "password_type",
                            "payment_password_create"
                        )
                            .withString(
                                "password_from",
                                "payment_password_change"
                            )
                            .withString("password", binding.passwordInput.text.toString())
                            .withString("stage_token", it?.stageToken)
                            .withString("user_id", userId)
                            .navigation(activity)
                    }
                    // Finishing here removes the verification screen from the back stack, so Back
                    // from the create screen does not return to it.
                    activity.finish()
                }.onError { _, code, msg ->
                    LoadingDialogUtils.dismiss(activity)
                    updateState(false, code, msg)
                    // The error code is recorded either way, but a message is only shown when one
                    // is present.
                    if (msg != null) {
                        showError(msg)
                    }
                }
                .collect()
        }
    }

    override fun onRestoreState(hasVerifiedPassword: Boolean, extra: Bundle?) {}
}
