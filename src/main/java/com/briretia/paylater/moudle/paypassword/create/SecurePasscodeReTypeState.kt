/*
 * Handles the step where the user retypes a passcode that an earlier step passed in as passcode.
 * If the retyped text matches, it is submitted through PasswordViewModel by one of three calls,
 * chosen by passwordType. A loading dialog shows while the call runs. On the outcome the code
 * tracks analytics, notifies the biometric service or handleResult, and then finishes the
 * activity. setupUI sets the screen text, autosizing, and the close and back handlers.
 */
package com.briretia.paylater.moudle.paypassword.create

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import biometric.BiometricService
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.bridge.AppBridge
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
import proto.ActionOuterClass
import proto.EventOuterClass

class SecurePasscodeReTypeState(
    activity: PasscodeActivity,
    lifecycleScope: LifecycleCoroutineScope,
    passwordBinding: PasscodeViewBinding,
    passwordViewModel: PasswordViewModel,
    passcode: String?,
    val iBiometricService: BiometricService,
) : BasePasscodeState(activity, lifecycleScope, passwordBinding, passwordViewModel, passcode) {

    /**
     * Any difference from passcode, including a null passcode, shows the mismatch message, clears
     * binding.E and finishes the activity without setting a result, so nothing is submitted.
     */
    override fun onInputComplete() {
        val currentInput = binding.E.text.toString()
        if (currentInput != passcode) {
            showError(ResourceUtils.getString(R.string.passcode_does_not_match_create_again))
            binding.E.setText("")
            activity.finish()
            return
        }

        // Built before submission so that both the success and failure calls to handleResult get
        // the same extras; length falls back to 6 only when the text is null.
        val extraMap = mapOf(
            "field" to "currentPasscode",
            "length" to (binding.E.text?.length ?: 6).toString()
        )

        lifecycleScope.launch {
            // A forgotten passcode is reset with the prefixed token; other types submit directly
            when (passwordType) {
                "secure_password_change" -> {
                    passwordViewModel.validatePassword(
                        editable = binding.E.text.toString(),
                        currency = currency
                    )
                }
                "secure_password_forget" -> {
                    // riskToken is null when token is null or blank; otherwise the configured
                    // prefix is prepended. riskChallengeType uses currency unless it is null or
                    // blank: with currency "" the currency from PermissionCache is sent instead.
                    passwordViewModel.submitPasscodeWithStage(
                        eventId = eventIdValue,
                        riskToken = token?.takeUnless { it.isNullOrBlank() }?.let {
                            AppBridge.getInstance().appConfig()
                                .tokenPrefix() + token
                        },
                        riskChallengeType = currency.takeUnless { it.isNullOrBlank() }
                            ?: PermissionCache.getInstance().getCurrency(),
                        passcode = binding.E.text.toString()
                    )
                }
                else -> {
                    // "secure_password_create" also submits here, since only change and forget
                    // have their own calls; its success is handled by the create branch below.
                    passwordViewModel.submitPasscode(
                        passcode = binding.E.text.toString(),
                        currency = currency
                    )
                }
            }.onRunning {
                LoadingDialogUtils.showLoading(activity)
            }.onSuccess {
                LoadingDialogUtils.dismissLoading(activity)
                // Every success branch ends with the same toast, result code 102 and finish.
                // Create, change and forget record a ConfirmResult success directly, while any
                // other type goes through handleResult(true).
                when (passwordType) {
                    "secure_password_create" -> {
                        Analytics.track(
                            action = ActionOuterClass.Action.ConfirmResult,
                            event = AnalyticsEvent(status = EventOuterClass.StatusMessage.Status.Success)
                        )
                    }
                    "secure_password_change", "secure_password_forget" -> {
                        // Runs before tracking so the biometric service learns of the new passcode
                        // after both a change and a forget.
                        iBiometricService.onPasscodeChanged()
                        Analytics.track(
                            action = ActionOuterClass.Action.ConfirmResult,
                            event = AnalyticsEvent(status = EventOuterClass.StatusMessage.Status.Success)
                        )
                    }
                    else -> {
                        handleResult(true, extra = extraMap)
                    }
                }
                ToastUtils.showToast(ResourceUtils.getString(R.string.secure_passcode_updated), ToastType.SUC)
                activity.setResult(102)
                activity.finish()
            }.onError { _, code, message ->
                LoadingDialogUtils.dismissLoading(activity)
                Analytics.track(
                    action = ActionOuterClass.Action.ConfirmResult,
                    event = AnalyticsEvent(status = EventOuterClass.StatusMessage.Status.Failure, failureReason = message, failureCode = code)
                )
                // The error is shown only when message is non-null, and the activity finishes
                // either way, so a failed submission never returns to the retype screen.
                handleResult(false, code, message, extraMap)
                message?.let { showError(it) }
                activity.finish()
            }.collect()
        }
    }
    /**
     * Result code 103 sets this exit, reached through binding.D, apart from the back handler,
     * which finishes without setting a result.
     */
    private fun onCloseClick(v: View) {
        activity.setResult(103)
        activity.finish()
    }

    override fun setupUI() {
        binding.P.text =
            ResourceUtils.getString(R.string.confirm_your_secure_passcode)
        // Lets binding.P shrink its text from 24 down to 10 dip in 1 dip steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.P,
            10,
            24,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
        binding.M.text =
            ResourceUtils.getString(R.string.please_retype_your_passcode_to_confirm)
        binding.A.visibility = View.GONE
        binding.D.visibility = View.VISIBLE
        binding.D.setOnClickListener { view ->
            onCloseClick(view)
        }

        binding.H.setBackClickListener {
            activity.finish()
        }
    }

    override fun onHide() {
    }

    override fun onVisibilityChanged(visible: Boolean, savedState: Bundle?) {
    }
}
