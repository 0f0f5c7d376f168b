/*
 * Runs the passcode screen's disable flow: it relabels the shared view, watches the view model for
 * error and forgot-passcode results, and sends the entered passcode to be disabled. setUI
 * registers the observers, and each observer can close the activity. confirm collects the disable
 * request as a flow, showing a loading dialog, then either finishing with result 101 or showing
 * the error. All steps share the inherited binding, view model, scope and userId.
 */
package com.briretia.paylater.moudle.paypassword.create

import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.network.vo.flowOnFail
import com.briretia.core.network.vo.flowOnLoading
import com.briretia.core.network.vo.flowOnSuccess
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.clickWithDebounce
import com.briretia.core.utils.resString
import com.briretia.core.utils.visible
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import databinding.PasscodeViewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

class PaymentPasscodeDisableState(
    activity: PasscodeActivity,
    lifecycleScope: LifecycleCoroutineScope,
    passwordBinding: PasscodeViewBinding,
    passwordViewModel: PasswordViewModel
) : BasePasscodeState(activity, lifecycleScope, passwordBinding, passwordViewModel) {

    /**
     * Entering this state needs no setup, and both the enter flag and the bundle are ignored.
     */
    override fun onEnterState(enter: Boolean, bundle: Bundle?) {}

    override fun setUI() {
        passwordBinding.tvTitle.text = resString(R.string.disable_passcode)
        passwordBinding.tvSubTitle.text = resString(R.string.verify_passcode)
        passwordBinding.btnConfirm.text = resString(R.string.confirm_disable_passcode)
        passwordBinding.groupForget.visible()
        // Assignment replaces every existing paint flag with the underline flag alone.
        passwordBinding.tvForget.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        passwordBinding.tvForget.clickWithDebounce {
            trackForgetPasswordClick()
            passwordViewModel.forgetPassword()
        }
        // A popup appears only when the pair's first value is true, and its confirm button is the
        // only way to close it, which also finishes the activity.
        passwordViewModel.errorDialogLiveData.observe(activity) { pair ->
            if (pair.first) {
                CommonPopup.Builder(activity)
                    .message(pair.second)
                    .confirmText(resString(R.string.ok_upper))
                    .title("Error")
                    .cancelable(false)
                    .showClose(false)
                    .dismissOnTouchOutside(false)
                    .onConfirm {
                        activity.finish()
                    }
                    .show(activity)
            }
        }
        // For a true first value, the second value goes to IVSManager with the settings path. For
        // false, a fresh passcode screen opens in create mode, marked as coming from forget.
        passwordViewModel.forgetPasswordLiveData.observe(activity) { pair ->
            pair?.run {
                if (first) {
                    IVSManager.navigator(pair.second, "/path/common_settings_activity")
                } else {
                    Timber.d("navigator /path/passcodeActivity")
                    ARouter.getInstance().build("/path/passcodeActivity")
                        .withString("password_type", "payment_password_create")
                        .withString("password_from", "payment_password_forget")
                        .withString("user_id", userId)
                        .navigation(activity, 0)
                }
            }
            // Runs on every emission, so even a null pair closes the screen without navigating.
            activity.finish()
        }
    }

    override fun enableConfirm() {
        // Enabling is unconditional, and this method performs no length or content check.
        passwordBinding.btnConfirm.isEnabled = true
    }

    override fun confirm() {
        beforeConfirm()
        // The request runs in the lifecycle scope, so it is cancelled when that scope ends.
        lifecycleScope.launch {
            passwordViewModel.disablePaymentPassword(passwordBinding.passwordView.getPassword(), userId).flowOnLoading {
                LoadingDialogUtils.showLoading(activity)
            }.flowOnSuccess {
                LoadingDialogUtils.hideLoading(activity)
                reportResult(true)
                ToastUtils.showToast(resString(R.string.your_payment_passcode_disabled), ToastType.SUC)
                // The result code must be set before finish so it reaches the calling screen.
                activity.setResult(101)
                activity.finish()
            }.flowOnFail { _, code, message ->
                LoadingDialogUtils.hideLoading(activity)
                reportResult(false, code, message)
                // A null message shows nothing, though the failure is still reported above.
                message?.run { showErrorMessage(this) }
            }.collect()
        }
    }

    private fun trackForgetPasswordClick() {
        Analytics.logAction(
            action = ActionOuterClass.Action.PasscodeLinkClick,
            extra = mapOf("linkName" to "forgetPassword")
        )
    }
}
