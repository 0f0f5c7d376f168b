/*
 * Second step of creating or changing a payment passcode, where the user re-types the passcode.
 * initViews sets the title, subtitle and button text, and validateMatch checks the new entry
 * against the inherited firstPasscode before enabling Confirm. confirm picks one of three
 * PasswordViewModel requests based on passwordType. It then shows a loading dialog while the
 * request runs, reports the outcome through onConfirmResult, and on success shows a toast, sets
 * result 100 and closes the activity.
 */
package com.briretia.paylater.moudle.paypassword.create

import android.os.Bundle
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.briretia.commonbiz.R
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import databinding.PasscodeViewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentPasscodeReTypeState(
    activity: PasscodeActivity,
    lifecycleScope: LifecycleCoroutineScope,
    passwordBinding: PasscodeViewBinding,
    passwordViewModel: PasswordViewModel,
    passwordType: String?
) : BasePasscodeState(activity, lifecycleScope, passwordBinding, passwordViewModel, passwordType) {

    override fun initViews() {
        passwordBinding.tvTitle.text = ResourceUtils.getString(R.string.re_type_passcode)
        // The title auto-sizes between 10 and 24 dp in steps of 1, so long text shrinks to fit the
        // view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            passwordBinding.tvTitle,
            10,
            24,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
        passwordBinding.tvSubtitle.text = ResourceUtils.getString(R.string.re_type_passcode_prompt)
        passwordBinding.btnConfirm.text = ResourceUtils.getString(R.string.confirm)
    }

    override fun confirm() {
        clearError()
        // A null text falls back to 6, and this value is only reported in extraMap; it is never
        // checked against the passcode.
        val passcodeLength = passwordBinding.etPasscode.text?.length ?: 6
        val extraMap = mapOf(
            "field" to "currentPasscode",
            "length" to passcodeLength.toString()
        )
        // Only the change flow sends stageToken, and any passwordType other than the two named
        // ones, including null, goes to submitPasswordForReset.
        lifecycleScope.launch {
            // The request depends on which passcode flow opened this screen
            val flow = when (passwordType) {
                "payment_password_change" -> {
                    passwordViewModel.submitPasswordStage(
                        passwordBinding.etPasscode.text.toString(),
                        stageToken,
                        currency
                    )
                }

                "payment_password_forget" -> {
                    passwordViewModel.checkPassword(passwordBinding.etPasscode.text.toString(),currency)
                }

                else -> {
                    passwordViewModel.submitPasswordForReset(passwordBinding.etPasscode.text.toString(),currency)
                }
            }
            // Nothing runs until the trailing collect() subscribes. Both the success and error
            // branches dismiss the loading dialog that onRunning shows.
            flow.onRunning {
                LoadingDialogUtils.show(activity)
            }.onSuccess {
                LoadingDialogUtils.dismiss(activity)
                onConfirmResult(true, null, null, extraMap)
                ToastUtils.show(
                    ResourceUtils.getString(
                        if (passwordType == "payment_password_forget") {
                            R.string.secure_passcode_updated
                        } else {
                            R.string.create_passcode_success
                        }
                    ),
                    ToastType.SUC
                )
                // The caller sees result code 100 once this screen finishes.
                activity.setResult(100)
                activity.finish()
            }.onError { _, errorCode, errorMessage ->
                LoadingDialogUtils.dismiss(activity)
                onConfirmResult(false, errorCode, errorMessage, extraMap)
                // With a null message the failure is only reported, and no inline error appears.
                errorMessage?.let { showError(it) }
            }.collect()
        }
    }

    /**
     * This step keeps no state of its own to restore.
     */
    override fun restoreState(restoreState: Boolean, savedInstanceState: Bundle?) {
    }

    override fun validateMatch() {
        // On a mismatch the button's enabled state is left as it was rather than disabled here.
        if (passwordBinding.etPasscode.text.toString() != firstPasscode) {
            showError(ResourceUtils.getString(R.string.two_passcode_not_match))
        } else {
            passwordBinding.btnConfirm.isEnabled = true
        }
    }

}
