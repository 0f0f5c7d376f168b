/*
 * Runs the email one-time-code step of a verification challenge. On data init it resolves the
 * address, shows it and asks EmailOptModel to send a code using the token from the process bundle.
 * When each send ends, a countdown starts that hides the resend row until it finishes. A full code
 * typed into the code field goes to verifyOtp. On success it writes the model's token back to the
 * bundle and finishes the process with true; block reasons instead show a popup that closes it
 * with false.
 */
package com.briretia.paylater.challenge

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.analytics.PageInfo
import com.briretia.core.analytics.logAction
import com.briretia.core.network.vo.withError
import com.briretia.core.network.vo.withStart
import com.briretia.core.network.vo.withSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.addClick
import com.briretia.core.utils.getStringById
import com.briretia.core.utils.hide
import com.briretia.core.utils.hideLoading
import com.briretia.core.utils.hideSoftInput
import com.briretia.core.utils.show
import com.briretia.core.utils.showLoading
import com.briretia.core.utils.showSoftInput
import com.briretia.core.utils.showToast
import com.briretia.core.utils.visibleIf
import com.briretia.core.view.CommonPopup
import databinding.ActivityVerifyEmailBinding
import extensions.onComplete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import router.Router

@Route(path = "/path/ivs/ChallengeEmailOTPActivity")
class ChallengeEmailOTPActivity : BaseChallengeActivity<ActivityVerifyEmailBinding>() {

    /**
     * Read once, on first use, from the process bundle under "token", with an empty default, and
     * passed to every send request.
     */
    private val optToken: String by lazy { getProcessBundle().getString("token", "") }

    /**
     * The address is tried in order: bundle key "email", then viewModel.getEmail(), then bundle
     * key "arg_email". For example, an absent "email" and an empty model value give the
     * "arg_email" value, or "" if that is missing too.
     */
    private val email: String? by lazy {
        var email: String? = getProcessBundle().getString("email", "")
        if (email.isNullOrEmpty()) {
            email = viewModel.getEmail()
        }
        if (email.isNullOrEmpty()) {
            getProcessBundle().getString("arg_email", "")
        } else email
    }
    val viewModel by viewModels<EmailOptModel>()

    override fun setupWindow(savedInstanceState: Bundle?): Boolean {
        setStatusBarImmersive(true)
        // 设置SystemUI Flag
        var systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The light status bar flag exists only from API 23, so older devices get just the
        // layout-stable flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window?.decorView?.systemUiVisibility = systemUiVisibility
        // 设置状态栏颜色为透明
        window?.statusBarColor = ContextCompat.getColor(this@ChallengeEmailOTPActivity, android.R.color.transparent)

        return false
    }

    /**
     * Injection runs first, and the view model is touched before the lazy email reads it. A code
     * is requested on every initData call, without waiting for a tap.
     */
    override fun initData() {
        Router.getInstance().inject(this)
        // 提前初始化 ViewModel
        viewModel
        dataBinding.tvEmailVerifyAddress.text = email
        sendOtp()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_email
    }

    override fun getPageInfo() = PageInfo(Page.PageName.EmailCodeVerification, null)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus is requested only when the window gains focus, 100 ms later. The field's focus
        // listener then raises the keyboard.
        if (!hasFocus) return
        dataBinding.peeEmailVerifyCode.postDelayed({
            dataBinding.peeEmailVerifyCode.requestFocus()
        }, 100)
    }

    override fun initViewBinding(binding: ActivityVerifyEmailBinding) {

        binding.titleBar.setBackClickListener {
            onBackPressed()
        }

        binding.tvEmailVerifyResend.addClick {
            logAction(ActionOuterClass.Action.ResendEmailClick)
            sendOtp()
        }
        binding.tvEmailVerifySwitch.apply {
            // The switch link is shown only when canSwitchMethod() returns true; otherwise it
            // stays hidden.
            visibleIf(canSwitchMethod())
            addClick {
                logAction(ActionOuterClass.Action.OtherMethodClick)
                switchMethod()
            }
        }

        binding.peeEmailVerifyCode.onComplete { smsOpt ->
            verifyOtp(smsOpt)
        }
        binding.peeEmailVerifyCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSoftInput(this, binding.peeEmailVerifyCode)
            } else {
                hideSoftInput(this, listOf(v))
            }
        }
        // Both the countdown and the resend row start hidden, and beginCountDownTimer toggles them
        // from then on.
        dataBinding.tvEmailVerifyCountdown.hide()
        (dataBinding.tvEmailVerifyResend.parent as View).hide()
    }

    @SuppressLint("SetTextI18n")
    private fun beginCountDownTimer() {
        lifecycleScope.launch {
            // collect() keeps this coroutine running until the countdown flow ends, and
            // lifecycleScope cancels it with the activity. Each tick shows the resend text, then "
            // (", the tick value, the unit text and ")", so a tick of 59 shows the 59 inside the
            // brackets.
            viewModel.startCountdown(
                onStart = {
                    dataBinding.tvEmailVerifyCountdown.show()
                    (dataBinding.tvEmailVerifyResend.parent as View).hide()
                },
                onTick = { time ->
                    val countDowntext = getString(R.string.resend) + " ($time" + getString(R.string.resend_unit) + ")"
                    dataBinding.tvEmailVerifyCountdown.text = countDowntext
                },
                onFinish = {
                    dataBinding.tvEmailVerifyCountdown.hide()
                    (dataBinding.tvEmailVerifyResend.parent as View).show()
                },
            ).collect()
        }
    }

    private fun sendOtp() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.sendEmailOpt(optToken).withStart {
                showLoading(this@ChallengeEmailOTPActivity)
                delay(500)
            }.onCompletion {
                // onCompletion runs however the send flow ends, so the countdown starts and
                // loading is hidden after both success and error.
                beginCountDownTimer()
                hideLoading(this@ChallengeEmailOTPActivity)
            }.withError { _, _, _ ->
                showToast(getString(R.string.otp_common_error), ToastType.FAIL)
            }.collect()
        }
    }

    private fun showExceedMaxTryPopup(msg: String) {
        // The popup cannot be closed, cancelled or dismissed by an outside touch. Its only exit is
        // the confirm button, which closes the process with false.
        CommonPopup.Builder(this).setMessage(msg).setPositiveText(getStringById(R.string.ok))
            .setShowClose(false).setCancelable(false).setCanceledOnTouchOutside(false).setTag("ExceedMaxTry").setOnConfirm { closeProcess(false) }
            .show(this)
    }

    private fun verifyOtp(emailOtp: String) {
        this.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.verifyOpt(emailOtp).withStart {
                showLoading(this@ChallengeEmailOTPActivity)
                delay(500)
            }.withSuccess {
                logAction(ActionOuterClass.Action.EmailOtpVerifyResult, event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success))
                showToast(getString(R.string.email_address_verified), ToastType.SUC)
                // The verified token is stored in the bundle before finishProcess, so whatever
                // reads the bundle next sees it under "token".
                getProcessBundle().putString("token", viewModel.getToken())
                finishProcess(true)
            }.withError { _, reason, message ->
                logAction(ActionOuterClass.Action.EmailOtpVerifyResult, event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, message))
                // Only these two reasons get the blocking popup; any other reason gets a failure
                // toast. With a null message, neither is shown.
                if (reason == "IVS_ACCOUNT_BLOCK" || reason == "IMPROPER_OPERATION") {
                    message?.let { showExceedMaxTryPopup(it) }
                } else {
                    message?.let { showToast(it, ToastType.FAIL) }
                }
            }.onCompletion {
                // Loading is hidden here on any completion, because the error and success blocks
                // do not hide it themselves.
                hideLoading(this@ChallengeEmailOTPActivity)
            }.collect()
        }
    }
}
