/*
 * Runs the passcode screen's verify mode, where the user enters an existing secure passcode to
 * sign in. setUI shows the verify controls and wires the OTP-login and forgot-passcode links.
 * onInputComplete sends the passcode with the calling-code-prefixed mobile number to
 * PasswordViewModel.loginWith2FA. On success, fetchUserInfoAndGlobalConfig loads the user, reports
 * analytics and routes to the biometrics-enable screen or the main screen. OTP sends go through
 * showOTPVerifyPage and their failures through handleOtpError, whose captcha branch saves a bundle
 * that restoreState later reads to resume the send.
 */
package com.briretia.paylater.moudle.paypassword.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import binding.PasscodeViewBinding
import biometric.BiometricService
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.mvvm.base.handleCaptchaChallenge
import com.briretia.commonbiz.network.LoginWith2FAResponse
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.data.SecurityChallenge
import com.briretia.core.network.data.SecurityChallengeExtra
import com.briretia.core.network.data.SecurityVerification
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onErrorWithData
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.DeviceIdUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getResString
import com.briretia.core.utils.setOnClickListenerWithTime
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import com.briretia.paylater.service.message.FirebaseToken
import com.briretia.paylater.utils.LoginAnalytics
import com.briretia.paylater.utils.OtpChannelUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.internal.LinkedTreeMap
import com.moe.pushlibrary.MoEHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

/**
 * Every optional service defaults to null and is only reached through a safe call, so a null
 * service simply skips its step: no device-info upload, no token clear, no register event, no
 * biometric enable, and an empty OTP channel list.
 */
class SecurePasscodeVerifyState(
    activity: PasscodeActivity,
    lifecycleScope: LifecycleCoroutineScope,
    passwordBinding: PasscodeViewBinding,
    passwordViewModel: PasswordViewModel,
    userId: String? = null,
    val deviceInfoService: DeviceInfoService? = null,
    val firebaseToken: FirebaseToken? = null,
    val globalConfigUtil: GlobalConfigUtil? = null,
    val trackingService: AppsFlyerService? = null,
    private val biometricHelper: BiometricService? = null,
    val loginRepo: LoginRepo
) :
    BasePasscodeState(
        activity = activity,
        scope = lifecycleScope,
        passwordBinding = passwordBinding,
        passwordViewModel = passwordViewModel,
        userId = userId
    ) {

    /**
     * Set only when loginWith2FA succeeds. If restoreState runs while it is still null, it passes
     * a null first-login flag and false for biometrics.
     */
    private var loginResponse: LoginWith2FAResponse? = null

    override fun setUI() {
        passwordBinding.tvTitle.text = getResString(R.string.enter_your_secure_passcode)
        // Uniform autosize between 10 and 24 in steps of 1, with unit 1
        // (TypedValue.COMPLEX_UNIT_DIP), so a long translated title shrinks to fit its bounds
        // instead of overflowing.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(passwordBinding.tvTitle, 10, 24, 1, 1)
        // isUpgrade only changes the explanatory text; the input and submit path stay the same.
        passwordBinding.tvDescription.text = if (isUpgrade) getResString(R.string.upgraded_your_pay_later_payment_passcode) else getResString(
            R.string.to_better_protect_your_account_6_digi_passcode
        )
        // The binding holds both the create and the verify groups, so this state must hide the
        // create controls explicitly.
        passwordBinding.groupCreate.visibility = View.GONE
        passwordBinding.groupVerify.visibility = View.VISIBLE

        // The channel comes from the cached config's otpChannels, or from an empty list when there
        // is no config. If selectChannel yields null, showOTPVerifyPage opens the OTP page without
        // sending a code. false marks this as a user choice rather than a server demand, so this
        // screen is not finished afterwards.
        passwordBinding.tvLoginWithOtp.setOnClickListenerWithTime {
            Analytics.trackAction(ActionOuterClass.Action.LoginWithOTPClick)
            val channel =
                OtpChannelUtils.selectChannel(
                    globalConfigUtil?.getCachedConfig()?.otpChannels ?: emptyList()
                )

            // The keyboard is closed before leaving so it does not stay over the OTP page.
            KeyboardUtils.hideSoftInput(passwordBinding.etPasscode)
            showOTPVerifyPage(false, channel, null, null)
        }

        passwordBinding.tvForgotPasscode.setOnClickListenerWithTime {
            Analytics.trackAction(ActionOuterClass.Action.ForgotPasscodeClick)
            forgotPasscodeCode()
        }

        // In a non-cancellable flow the OTP shortcut is removed and the forgot link's layout
        // params are rewritten to match.
        if (!isCancelable) {
            passwordBinding.tvLoginWithOtp.visibility = View.GONE
            val params = passwordBinding.tvForgotPasscode.layoutParams as ConstraintLayout.LayoutParams
            params.e = 0
            // Assigning the params back is what makes the view apply the changed values.
            passwordBinding.tvForgotPasscode.layoutParams = params
        }

        // INVISIBLE keeps the back icon's layout space while the close icon takes over. Closing
        // returns result code 103 to the caller instead of going back.
        if (isFromNeedMoreLoginVerify) {
            passwordBinding.ivBack.visibility = View.INVISIBLE
            passwordBinding.ivClose.visibility = View.VISIBLE
            passwordBinding.ivClose.setOnClickListener {
                activity.setResult(103)
                activity.finish()
            }
        }
    }

    /**
     * Asks the server to send a forget-passcode OTP, then starts an identity verification whose
     * second challenge depends on which identity data the account holds. The number is sent as
     * calling code plus mobileNumber, or null when mobileNumber is blank. Loading is shown while
     * the request runs and hidden in every success and error branch.
     */
    private fun forgotPasscodeCode() {
        scope.launch {
            passwordViewModel.sendForgetPasscodeOtp(
                if (mobileNumber.isNullOrBlank())
                    null
                else
                    AppBridge.getInstance().appConfig().getCallingCode() + mobileNumber
            ).onSuccess {
                LoadingDialogUtils.hideLoading(activity)
                // A null response counts as false for both flags, so it falls through to the early
                // return below.
                val hasDob = it?.hasDob == true
                val hasIC = it?.hasIc == true
                // Example: hasDob = true and hasIc = false select "IVS_DOB", giving challenges
                // [OTP, IVS_DOB]. Both true select "IVS_IC_DOB", and IC alone selects "IC_NUMBER".
                val type = when {
                    hasDob && hasIC -> {
                        "IVS_IC_DOB"
                    }
                    hasDob -> {
                        "IVS_DOB"
                    }
                    hasIC -> {
                        "IC_NUMBER"
                    }
                    else -> {
                        // With neither DOB nor IC, the loading dialog has already been hidden and
                        // no verification is started, so the tap ends silently.
                        return@onSuccess
                    }
                }
                // The OTP challenge is always listed first, ahead of the identity challenge chosen
                // above.
                val challenges = listOf(
                    SecurityChallenge(type = "OTP", subChallenges = emptyList()),
                    SecurityChallenge(type = type, subChallenges = emptyList())
                )
                val phone = mobileNumber
                // The server's stageToken becomes the session id. Unlike the request above, the
                // extra carries an empty string rather than null when no number was entered.
                val vs = SecurityVerification(
                    scene = "APP_LOCAL_FORGET_SECURE_PASSCODE",
                    challenges = challenges,
                    sessionId = it?.stageToken,
                    isJumpSession = false,
                    securityChallengeExtra = SecurityChallengeExtra(
                        mobileNumber = if (phone.isNullOrBlank()) "" else AppBridge.getInstance().appConfig().getCallingCode() + mobileNumber,
                        verifyType = null
                    )
                )

                // PATH_PASSCODE is the route the verification returns to. The extras label the
                // next passcode screen as a create flow that came from forgetting the passcode.
                IVSManager.startVerification(
                    vs,
                    PATH_PASSCODE,
                    extras = bundleOf(
                        "password_type" to "secure_password_create",
                        "password_from" to "secure_password_forget",
                        "user_id" to userId,
                        "user_input_mobileNumber" to mobileNumber
                    )
                )
            }.onError(
                onError = { _, code, message ->
                    LoadingDialogUtils.hideLoading(activity)
                    if (code == "UNABLE_FORGET_PASSCODE") {
                        // UNABLE_FORGET_PASSCODE gets a popup pointing to the configured customer
                        // service contact, and ACCOUNT_VERIFY_FAIL_BLOCK shows the server message
                        // in a popup. Any other code only toasts, and only when a message exists.
                        CommonPopup.Builder(activity).setTitle(activity.getString(R.string.unable_to_perform_this_action))
                            .setMessage(
                                activity.getString(
                                    R.string.contact_customer_service_via_x,
                                    AppBridge.getInstance().appConfig().getCustomerServiceContact()
                                )
                            ).setPositiveText(activity.getString(R.string.payment_method_got_it))
                            .setOnPositiveClick {}
                            .show(activity)
                    } else if (code == "ACCOUNT_VERIFY_FAIL_BLOCK") {
                        showCommonPopup(activity, "", message)
                    } else if (message != null) {
                        ToastUtils.showToast(message, ToastType.FAIL)
                    }
                }
            ).onRunning {
                LoadingDialogUtils.showLoading(activity)
            }.collect()
        }
    }

    /**
     * The bundle keys match those handleOtpError stores for a captcha challenge. A "send_otp" form
     * resends the OTP with the solved captcha, but only when both captcha type and token are
     * non-empty. Otherwise nothing happens. Any other form, including a null bundle, continues the
     * post-login flow from loginResponse.
     */
    override fun restoreState(isReloaded: Boolean, savedInstanceState: Bundle?) {
        val captchaType = savedInstanceState?.getString("challenge_captcha_type")
        val token = savedInstanceState?.getString("challenge_captcha_token")
        val otpChannel = savedInstanceState?.getSerializable("otp_Channel") as? OTPChannel
        val challengeForm = savedInstanceState?.getString("challengeForm")
        when (challengeForm) {
            "send_otp" -> {
                if (!captchaType.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    showOTPVerifyPage(isFromNeedMoreLoginVerify, otpChannel, captchaType, token)
                }
            }
            else -> {
                fetchUserInfoAndGlobalConfig(loginResponse?.isFirstLogin, loginResponse?.canEnableDeviceBio == true)
            }
        }
    }

    override fun onClear() {
    }

    /**
     * Submits the full passcode. bioPrompted is true only when biometrics are both available on
     * this device and enabled. userId is passed as the token. The success path ends in
     * fetchUserInfoAndGlobalConfig, so the response must be stored first for restoreState to
     * reuse.
     */
    override fun onInputComplete() {
        scope.launch {
            passwordViewModel.loginWith2FA(
                if (mobileNumber.isNullOrBlank())
                    ""
                else
                    AppBridge.getInstance().appConfig().getCallingCode() + mobileNumber,
                password = passwordBinding.etPasscode.text.toString(),
                marketingConsent = marketingConsent,
                bioPrompted = biometricHelper?.isAvailable(activity) == true && biometricHelper.isEnabled(),
                token = userId
            )
                .onRunning {
                    LoadingDialogUtils.showLoading(activity)
                }.onSuccess {
                    loginResponse = it
                    LoadingDialogUtils.hideLoading(activity)
                    loginRepo.onLoginSuccess()
                    Analytics.trackAction(
                        action = ActionOuterClass.Action.SecurePasscodeVerifyResult,
                        event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success)
                    )
                    // A null response or a null userId leaves the last-login record untouched and
                    // enables nothing.
                    it?.let {
                        it.userId?.let { userId ->
                            // Enable biometrics when a different user logs in on this device
                            if (PermissionCache.getInstance().getLastLoginUserId() != userId) {
                                biometricHelper?.enable()
                            }
                            PermissionCache.getInstance().setLastLoginUserId(userId)
                        }
                    }
                    fetchUserInfoAndGlobalConfig(it?.isFirstLogin, it?.canEnableDeviceBio == true)
                }.onError(
                    onError = { _, code, message ->
                        LoadingDialogUtils.hideLoading(activity)
                        Analytics.trackAction(
                            action = ActionOuterClass.Action.SecurePasscodeVerifyResult,
                            event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, message, code)
                        )
                        passwordBinding.etPasscode.setText("")

                        if (code == "NEED_SMS_OTP_AUTH") {
                            val channel =
                                OtpChannelUtils.selectChannel(
                                    globalConfigUtil?.getCachedConfig()?.otpChannels ?: emptyList()
                                )
                            // The server requires an SMS OTP for this login, so true is passed,
                            // which finishes this screen once the OTP page opens.
                            showOTPVerifyPage(true, channel, null, null)
                        } else if (code == "LOGIN_FAILED_BLOCK") {
                            message?.let {
                                // A blocked login shows the message in a popup with an empty
                                // dismiss action, so the user stays on this screen.
                                showCommonPopup(activity, "", it) {
                                }
                            }
                        } else {
                            message?.let {
                                showError(it)
                            }
                        }
                    }
                ).collect()
        }
    }

    /**
     * Loads user info, then completes the sign-in. isFirstLogin is compared to the exact string
     * "True", so null or any other value is treated as a normal login. canEnableBiometrics comes
     * from the login response's canEnableDeviceBio.
     */
    private fun fetchUserInfoAndGlobalConfig(isFirstLogin: String?, canEnableBiometrics: Boolean) {
        scope.launch(Dispatchers.IO) {
            passwordViewModel.getUserInfo().onSuccess {
                LoadingDialogUtils.hideLoading()
                activity.apply {
                    // The stored Firebase token is cleared once user info has loaded.
                    firebaseToken?.clear()

                    if (isFirstLogin == "True") {
                        trackingService?.trackEvent(Utils.getApp(), "Register_Success")
                    }

                    LoginAnalytics.trackLoginResult(isSuccess = true, isFirstLogin = isFirstLogin, userId = it?.userId)
                    it?.userId?.let { userId ->
                        MoEHelper.b.a(Utils.getApp()).d(userId)
                    }

                    val moEHelper = MoEHelper.b
                    val app = Utils.getApp()
                    moEHelper.a(app).e("adid", DeviceIdUtils.getAdid())
                    moEHelper.a(Utils.getApp()).e("uuid", DeviceIdUtils.getUuid())
                    // The same "True" check chooses the sign-up or login event type for the
                    // device-info upload.
                    val eventType = if (isFirstLogin == "True") DeviceInfoService.EVENT_TYPE_SIGN_UP else DeviceInfoService.EVENT_TYPE_LOGIN
                    deviceInfoService?.uploadDeviceInfo(eventType)
                    // Example: biometrics are available but the server sent canEnableDeviceBio =
                    // false, so the main route is taken. Both routes launch with NEW_TASK |
                    // CLEAR_TASK, which drops the existing back stack, then return result 1 and
                    // finish this screen.
                    if (biometricHelper?.isAvailable(activity) == true && canEnableBiometrics) {
                        ARouter.getInstance().build("/path/biometrics_enable_activity")
                            .withString(
                                "deepLink",
                                activity.intent?.getStringExtra("deepLink")
                            )
                            .withString(
                                "EntrySourcePageName",
                                activity.intent?.getStringExtra("EntrySourcePageName")
                            )
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation(activity)
                        setResult(1)
                        finish()
                    } else {
                        Timber.a.b("navigator /path/main")
                        ARouter.getInstance().build("/path/main")
                            .withString(
                                "deepLink",
                                (activity as? Activity)?.intent?.getStringExtra("deepLink")
                            )
                            .withString(
                                "EntrySourcePageName",
                                (activity as? Activity)?.intent?.getStringExtra("EntrySourcePageName")
                            )
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation(activity)
                        setResult(1)
                        finish()
                        // The success toast is shown only on the main-screen route, not before the
                        // biometrics screen.
                        ToastUtils.showToastRes(R.string.login_success, ToastType.SUC)
                    }
                }
            }.onError(
                onError = { error, code, message ->
                    LoadingDialogUtils.hideLoading()
                    LoginAnalytics.trackLoginResult(isSuccess = false, error = message, error_code = code, isFirstLogin = isFirstLogin)
                    if (error != null && error is AtomeHttpException) {
                        if (error.meta.code != "BANNED_USER") {
                            message?.let {
                                ToastUtils.showToast(it, ToastType.FAIL)
                            }
                        }
                    } else {
                        message?.let {
                            ToastUtils.showToast(it, ToastType.FAIL)
                        }
                    }
                }
            ).collect()
        }
    }

    /**
     * Maps a failed OTP send to UI feedback by the HTTP error's meta code. A null error shows
     * nothing. A non-HTTP error only toasts its message. INVALID_MOBILE_INPUT and INACTIVE_USER
     * fall back to the common OTP error text when the message is blank, then leave the screen.
     */
    private fun handleOtpError(error: Throwable?, message: String?, isFromNeedVerifyLogin: Boolean, otpChannel: OTPChannel?, reason: Any?) {
        var needFinish = false
        error?.let { e ->
            if (e is AtomeHttpException) {
                when (e.meta.code) {
                    "INVALID_MOBILE_INPUT", "INACTIVE_USER" -> {
                        if (message.isNullOrBlank()) {
                            activity.getString(R.string.otp_common_error)?.let {
                                ToastUtils.showToast(it, ToastType.FAIL)
                            }
                        } else {
                            ToastUtils.showToast(message, ToastType.FAIL)
                        }
                        needFinish = true
                    }
                    "LOGIN_FAILED_BLOCK" -> {
                        // A blank message skips the popup entirely. Otherwise dismissing the popup
                        // finishes the activity.
                        if (!message.isNullOrBlank()) {
                            activity?.let {
                                showCommonPopup(it, message) {
                                    it.finish()
                                }
                            }
                        }
                    }
                    "NEED_CAPTCHA" -> {
                        // The reason arrives as a Gson LinkedTreeMap. If it is some other type, or
                        // has no string captchaType, the type is null and restoreState will not
                        // resend.
                        val captchaType: String? = (reason as? LinkedTreeMap<*, *>)?.get("captchaType") as? String
                        // The bundle carries challengeForm "send_otp", the channel and the captcha
                        // type, which restoreState reads back on PATH_PASSCODE to retry the send
                        // after the captcha.
                        handleCaptchaChallenge(
                            PATH_PASSCODE,
                            bundleOf(
                                "from_need_more_login_verify" to isFromNeedVerifyLogin,
                                "user_input_mobileNumber" to mobileNumber,
                                "challengeForm" to "send_otp",
                                "otp_Channel" to otpChannel,
                                "challenge_captcha_type" to captchaType
                            )
                        )
                    }
                    "BANNED_USER" -> {
                    }
                    else -> {
                        if (message.isNullOrBlank()) {
                            activity.getString(R.string.otp_common_error)?.let {
                                ToastUtils.showToast(it, ToastType.FAIL)
                            }
                        } else {
                            ToastUtils.showToast(message, ToastType.FAIL)
                        }
                    }
                }
            } else {
                message?.let {
                    ToastUtils.showToast(it, ToastType.FAIL)
                }
            }
        }
        // Only the invalid-mobile and inactive-user codes set this flag, and going back happens
        // after their toast is shown.
        if (needFinish) {
            activity?.onBackPressed()
        }
    }

    /**
     * With a channel, a code is sent first, possibly carrying captcha values from restoreState,
     * and the OTP page opens only if the send succeeds. With a null channel, the page opens at
     * once with no code sent and no otp_Channel extra. Both paths use request code 1.
     */
    private fun showOTPVerifyPage(fromNeedMoreLoginVerify: Boolean, otpChannel: OTPChannel?, captchaType: String?, captchaToken: String?) {
        otpChannel?.let {
            scope.launch {
                passwordViewModel.sendVerificationCode(
                    if (mobileNumber.isNullOrBlank())
                        ""
                    else
                        AppBridge.getInstance().appConfig().getCallingCode() + mobileNumber,
                    it.type,
                    captchaType,
                    captchaToken
                ).onSuccess {
                    LoadingDialogUtils.hideLoading(activity)
                    ARouter.getInstance().build("/path/otpVerifyActivityPath")
                        .withString("phone_number", mobileNumber)
                        .withBoolean("marketing_consent_data", marketingConsent)
                        .withString(
                            "deepLink",
                            (activity as? Activity)?.intent?.getStringExtra("deepLink")
                        )
                        .withString(
                            "EntrySourcePageName",
                            (activity as? Activity)?.intent?.getStringExtra("EntrySourcePageName")
                        )
                        .withSerializable("otp_Channel", otpChannel)
                        .withBoolean("from_need_more_login_verify", fromNeedMoreLoginVerify)
                        .navigation(activity, 1)
                    // When the OTP step was demanded by the server, this screen is finished so the
                    // OTP page replaces it.
                    if (fromNeedMoreLoginVerify) {
                        activity.finish()
                    }
                }.onErrorWithData { error, code, message, reason ->
                    LoadingDialogUtils.hideLoading(activity)
                    // The reason payload is passed along so a NEED_CAPTCHA failure can read its
                    // captcha type.
                    handleOtpError(error, message, fromNeedMoreLoginVerify, otpChannel, reason)
                }.onRunning {
                    LoadingDialogUtils.showLoading(activity)
                }.collect()
            }
        } ?: run {
            ARouter.getInstance().build("/path/otpVerifyActivityPath")
                .withString("phone_number", mobileNumber)
                .withBoolean("marketing_consent_data", marketingConsent)
                .withString(
                    "deepLink",
                    (activity as? Activity)?.intent?.getStringExtra("deepLink")
                )
                .withString(
                    "EntrySourcePageName",
                    (activity as? Activity)?.intent?.getStringExtra("EntrySourcePageName")
                )
                .withBoolean("from_need_more_login_verify", fromNeedMoreLoginVerify)
                .navigation(activity, 1)
            if (fromNeedMoreLoginVerify) {
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Return route shared by the forgot-passcode verification and the captcha challenge, so
         * both come back to this passcode activity.
         */
        private const val PATH_PASSCODE = "/path/passcodeActivity"
    }
}
