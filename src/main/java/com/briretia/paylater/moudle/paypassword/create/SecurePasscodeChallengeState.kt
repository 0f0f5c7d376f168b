/*
 * Runs the passcode screen step that checks an existing secure passcode. setUI switches the layout
 * to challenge mode and wires up the forgot-passcode link. onInputComplete sends the typed digits
 * for verification; on success it puts the returned token into the flow engine's bundle and moves
 * the flow forward. The forgot path asks the server for an OTP, picks a second identity check from
 * the reply's flags, and gives both to IVSManager, which routes back to the passcode screen in
 * create mode. Each request shows a loading dialog while it runs and hides it on success or error.
 */
package com.briretia.paylater.moudle.paypassword.create

import databinding.PasscodeViewBinding
import android.os.Bundle
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.data.SecurityChallenge
import com.briretia.core.network.data.SecurityChallengeExtra
import com.briretia.core.network.data.SecurityVerification
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ResourceUtils.click
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import com.briretia.resources.R as ResR
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * All constructor arguments go straight to BasePasscodeState. The binding, flowEngine,
 * eventIdValue and userId used below come from that base class.
 */
class SecurePasscodeChallengeState(
    activity: PasscodeActivity,
    lifecycleScope: LifecycleCoroutineScope,
    passwordBinding: PasscodeViewBinding,
    passwordViewModel: PasswordViewModel,
    mobileNumber: String?
) : BasePasscodeState(activity, lifecycleScope, passwordBinding, passwordViewModel, mobileNumber) {

    override fun setUI() {
        with(binding) {
            tvTitle.text = ResourceUtils.getString(R.string.enter_your_secure_passcode)
            // Shrinks the title between 10 and 24 dp in 1 dp steps, so long translated titles fit
            // on the line.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvTitle, 10, 24, 1, TypedValue.COMPLEX_UNIT_DIP)
            tvDescription.text = ResourceUtils.getString(if (isPasswordUpgrade()) R.string.upgraded_your_pay_later_payment_passcode else R.string.to_better_protect_your_account_6_digi_passcode)
            // Of the three tip groups, only the challenge group stays visible in this state.
            groupCreateTips.isVisible = false
            groupChallenge.isVisible = true
            groupConfirmTips.isVisible = false
            // Sets the forgot link's constraint field e to the parent. Assigning layoutParams back
            // to the view is what makes the change take effect.
            val layoutParams = tvForgotPasscode.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.e = ConstraintLayout.LayoutParams.PARENT_ID
            tvForgotPasscode.layoutParams = layoutParams

            tvForgotPasscode.click {
                forgotPasscodeCodeStep1()
            }
        }
    }

    /**
     * This state holds nothing of its own, so there is nothing to release here.
     */
    override fun onDestroy() {
    }

    /**
     * No saved input is restored, so a recreated screen starts with an empty field.
     */
    override fun onRestoreState(isRestored: Boolean, savedState: Bundle?) {
    }

    override fun onInputComplete() {
        // Reads the digits before launching, so the request uses exactly what was typed when input
        // completed.
        val passcodeStr = binding.etPasscode.text.toString()
        lifecycleScope.launch {
            // Sends the event id and the cached verify parameter along with the passcode.
            // Collecting the flow runs onRunning first, then onSuccess or onError.
            passwordViewModel.verifyPasscode(passcodeStr, eventIdValue, PermissionCache.getInstance().getVerifyParam())
                .onRunning {
                    LoadingDialogUtils.showLoading(activity)
                }
                .onSuccess {
                    LoadingDialogUtils.dismissLoading(activity)
                    // Hides the keyboard and clears the digits, so the next step does not start
                    // with old input showing.
                    KeyboardUtils.hideSoftInput(binding.etPasscode)
                    binding.etPasscode.setText("")
                    val token = it?.token
                    // The token can be null. In that case null is stored under "token" and the
                    // flow still advances.
                    flowEngine?.getBundle()?.putString("token", token)
                    flowEngine?.next(true)
                }
                .onError { _, errorCode, msg ->
                    LoadingDialogUtils.dismissLoading(activity)
                    // Clears the field on every error, so the user must type all six digits again.
                    binding.etPasscode.setText("")
                    // A blocked-passcode error offers the forgot-passcode path instead of only a
                    // message.
                    if (errorCode == "PAYMENT_PASSWORD_INCORRECT_BLOCK") {
                        CommonPopup.Builder(activity)
                            .setTitle(msg ?: "")
                            .setPositiveText(ResourceUtils.getString(ResR.string.forget_passcode))
                            .setNegativeText(ResourceUtils.getString(ResR.string.ok_upper))
                            .setShowClose(false)
                            .setOnPositiveClick { forgotPasscodeCodeStep1() }
                            .show(activity)
                    } else if (errorCode == "IVS_ACCOUNT_BLOCK") {
                        // An account block cannot be dismissed by tapping outside or pressing
                        // back. Its only button ends the flow with false.
                        CommonPopup.Builder(activity)
                            .setTitle(msg ?: "")
                            .setPositiveText(ResourceUtils.getString(R.string.ok))
                            .setTag("Error")
                            .setShowClose(false)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setOnPositiveClick { flowEngine?.finish(false) }
                            .show(activity)
                    } else {
                        // Any other error shows a toast only when the server sent a message; a
                        // null message shows nothing.
                        msg?.let {
                            ToastUtils.showToast(it, ToastType.FAIL)
                        }
                    }
                }.collect()
        }
    }

    /**
     * The loading dialog is dismissed on both success and error, including the early return below.
     */
    private fun forgotPasscodeCodeStep1() {
        lifecycleScope.launch {
            // Adds the calling code in front of the number. For example, +60 and 123456789 give
            // +60123456789. A blank or null number sends null instead.
            passwordViewModel.sendForgetPasscodeOtp(if (mobileNumber.isNullOrBlank()) null else "${AppBridge.getInstance().getAppInfo().getCountryCallingCode()}$mobileNumber")
                .onSuccess { resp ->
                    LoadingDialogUtils.dismissLoading(activity)
                    // Both flags give IVS_IC_DOB, only hasDob gives IVS_DOB, and only hasIc gives
                    // IC_NUMBER. If neither flag is set, or the reply is null, it returns without
                    // starting verification.
                    val code2 = if (resp?.hasDob == true && resp.hasIc) {
                        "IVS_IC_DOB"
                    } else if (resp?.hasDob == true) {
                        "IVS_DOB"
                    } else if (resp?.hasIc == true) {
                        "IC_NUMBER"
                    } else {
                        return@onSuccess
                    }
                    // OTP is listed before the identity check. The extra uses the view model's
                    // mobileNumber, not the number passed to this state.
                    val challenge = SecurityVerification(
                        type = "APP_LOCAL_FORGET_SECURE_PASSCODE",
                        challenges = listOf(
                            SecurityChallenge("OTP", emptyList()),
                            SecurityChallenge(code2, emptyList())
                        ),
                        stageToken = resp?.stageToken,
                        needOtpCheck = false,
                        extra = SecurityChallengeExtra(passwordViewModel.mobileNumber, null)
                    )
                    // These extras tell the passcode activity to open in create mode, coming from
                    // the forget flow, for this user.
                    IVSManager.startVerification(
                        challenge,
                        "/path/passcodeActivity",
                        extras = bundleOf(
                            "password_type" to "secure_password_create",
                            "password_from" to "secure_password_forget",
                            "user_id" to userId,
                            "user_input_mobileNumber" to mobileNumber
                        )
                    )
                }
                .onError { _, errorCode, errorMsg ->
                    LoadingDialogUtils.dismissLoading(activity)
                    // The server refused to allow a reset, so the popup points the user to the
                    // customer service contact.
                    if (errorCode == "UNABLE_FORGET_PASSCODE") {
                        CommonPopup.Builder(activity)
                            .setTitle(activity.getString(R.string.unable_to_perform_this_action))
                            .setContent(
                                activity.getString(
                                    R.string.contact_customer_service_via_x,
                                    AppBridge.getInstance().getAppInfo().getCustomerServiceContact()
                                )
                            )
                            .setPositiveText(activity.getString(R.string.payment_method_got_it))
                            .setOnPositiveClick { }
                            .show(activity)
                    } else if (errorCode == "ACCOUNT_VERIFY_FAIL_BLOCK") {
                        // A verification block shows the server message in a popup with an empty
                        // title.
                        showCommonPopup(activity, "", errorMsg)
                    } else {
                        // Other errors show a toast only when a message is present.
                        errorMsg?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                    }
                }
                .onRunning { LoadingDialogUtils.showLoading(activity) }
                .collect()
        }
    }
}
