/*
 * Runs a phone OTP verification screen: the user picks a delivery channel from the cached global
 * config, the view model sends a code, and a countdown switches the screen between channel
 * selection and code entry. Shared state lives in viewState, which showOtpState updates only when
 * the target differs, and in the activity-scoped view model, which holds the phone number, chosen
 * channel and login response. Codes arrive from the pin entry listener or from a local broadcast
 * registered in onCreateView and unregistered in onDestroyView. Send errors go through
 * handleOtpError, and a captcha result that comes back through the "VerifyFragment" fragment
 * result resends with its token. After a login or challenge succeeds, fetchUserInfoAndGlobalConfig
 * loads the user and navigates according to isFirstLogin.
 */
package com.briretia.paylater.moudle.login.ui

import databinding.FragmentVerifyBinding
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.handleCaptchaChallenge
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.trackEvent
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel
import com.briretia.paylater.service.message.FirebaseToken
import com.briretia.paylater.widget.OTPChannelLayout
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.internal.LinkedTreeMap
import com.moengage.core.analytics.MoEAnalyticsHelper
import security.biometric.BiometricService
import pinentry.PinEntryUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.Page
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Screen fragment for code verification; the companion's internal helpers let other classes in
 * this package reach its private steps.
 */
class VerifyFragment : BaseBindingFragment<FragmentVerifyBinding>() {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var firebaseToken: FirebaseToken

    @Inject
    lateinit var appsFlyer: AttributionManager

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var iBiometricService: BiometricService

    /**
     * Scoped to the host activity, so the phone number, channel and login response are shared with
     * that activity's other fragments.
     */
    private val viewModel: VerifyViewModel by activityViewModels()
    /**
     * Read once, on first use; with no cached config the list is empty, so the channel layout gets
     * nothing and trackOtpAction reports an empty string.
     */
    private val otpChannels: List<Map<String, String>> by lazy { globalConfigUtil.getCachedConfig()?.otpChannels ?: emptyList() }

    /**
     * Null until the first showOtpState call, so that first call always passes the equality check;
     * while null, trackSendOtpClick records nothing.
     */
    private var viewState: OTPViewState? = null

    /**
     * Loads user info on the IO dispatcher and then routes by isFirstLogin: "YES" opens
     * set-passcode, "NO" opens the dashboard with CLEAR_TOP, and any other value, null included,
     * only records a successful login.
     */
    internal fun fetchUserInfoAndGlobalConfig(isFirstLogin: String?, enableBiometrics: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.userInfo().onSuccess { userInfo ->
                if (isFirstLogin != null) {
                    trackUserInfo(userInfo)
                }

                if (isFirstLogin != "YES") {
                    // Analytics.reSetDeviceId(): the tracker of this build keeps no device id to reset
                }

                // Callers pass true only when the login response reported canEnableDeviceBio.
                if (enableBiometrics) {
                    val biometricService = iBiometricService
                    biometricService.enableBiometrics(this@VerifyFragment)
                }
            }.onCompletion {
                // onCompletion runs whether the flow ends normally or with an exception, so the
                // route below is taken even when fetching user info failed.
                when (isFirstLogin) {
                    // for first user, get user info and open Set Passcode page
                    "YES" -> {
                        AttributionManager.TRACK_SUCCESS_LOGIN()
                        startWithPageParams(activity, PATH_SET_PASSCODE, "", 0)
                    }
                    // for login user, get user info and go to dashboard
                    "NO" -> {
                        startWithPageParams(activity, PATH_DASHBOARD, "", Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    else -> {
                        AttributionManager.TRACK_SUCCESS_LOGIN()
                        // for secure passcode / biometrics, get user info only and return
                    }
                }
            }.collect()
        }
    }

    /**
     * Turns a failed send into UI: a null throwable does nothing, a non-HTTP error toasts its
     * message if there is one, and HTTP errors branch on meta.code. LOGIN_FAILED_BLOCK shows a
     * dialog that finishes the activity, BANNED_USER stays silent, NEED_CAPTCHA starts a
     * challenge, and every other code toasts. INACTIVE_USER and INVALID_MOBILE_INPUT also go back
     * afterwards.
     */
    private fun handleOtpError(throwable: Throwable?, errorMessage: String?, channel: OTPChannel, errorBody: Any?) {
        if (throwable == null) return
        var isFinish = false
        when (throwable) {
            is AtomeHttpException -> {
                when (throwable.meta.code) {
                    "LOGIN_FAILED_BLOCK" -> {
                        // A blank message shows no dialog, and the screen then stays as it is.
                        if (!errorMessage.isNullOrBlank()) {
                            activity?.let { activity ->
                                showConfirmDialog(activity, errorMessage) {
                                    activity.finish()
                                }
                            }
                        }
                    }
                    "BANNED_USER" -> {
                        // no toast and no navigation for banned users
                    }
                    "NEED_CAPTCHA" -> {
                        // Gson parses the error body into a LinkedTreeMap; if the body is not a
                        // map or lacks the key, captchaType is null and is passed on that way.
                        val captchaType = (errorBody as? LinkedTreeMap<*, *>)?.get("captchaType") as? String
                        // These keys are the ones the result listener in initData reads, so it can
                        // rebuild the OTPChannel and resend with the captcha token.
                        val args = bundleOf(
                            "OTP_TYPE" to channel.type,
                            "OTP_TYPE_DISPLAY_NAME" to channel.displayName,
                            "key_challenge_captcha_type" to captchaType
                        )
                        handleCaptchaChallenge(
                            "/path/otpVerifyActivityPath",
                            args
                        )
                        // Returning here skips the back navigation below, so the screen is still
                        // there when the challenge result comes back.
                        return
                    }
                    else -> {
                        // these errors also close the screen after the toast
                        isFinish = throwable.meta.code == "INACTIVE_USER" || throwable.meta.code == "INVALID_MOBILE_INPUT"
                        // A blank server message falls back to the generic OTP error string.
                        if (errorMessage.isNullOrBlank()) {
                            getString(R.string.otp_common_error)?.let {
                                ToastUtils.showToast(it, ToastType.FAIL)
                            }
                        } else {
                            ToastUtils.showToast(errorMessage, ToastType.FAIL)
                        }
                    }
                }
            }
            else -> {
                errorMessage?.let {
                    ToastUtils.showToast(it, ToastType.FAIL)
                }
            }
        }
        // Goes back only after the toast, and only for the two codes named above.
        if (isFinish) {
            activity?.onBackPressed()
        }
    }

    /**
     * The code was accepted: the 2FA login's answer, which the view model kept, goes to its success handler.
     */
    internal suspend fun verifyCodeSuccess(binding: FragmentVerifyBinding, fragment: VerifyFragment) =
        LoginWith2FAResponseHandler(binding, fragment)(fragment.viewModel.getLoginResponse())

    /**
     * Posting with a 100 ms delay puts the hide after the view changes already queued on the main
     * thread, such as the state switch and text reset in sendOtp.
     */
    private fun scheduleHideKeyboard() {
        binding.verifyCodeInputLayout.postDelayed({
            KeyboardUtils.hideSoftInput(binding.verifyCodeInputLayout)
        }, 100)
    }

    /**
     * The unique id is set only when userId is non-null; adid and uuid are set on every call.
     */
    private fun trackUserInfo(userInfo: UserInfo?) {
        userInfo?.userId?.let { userId ->
            MoEAnalyticsHelper.setUniqueId(Utils.getApp(), userId)
        }
        MoEAnalyticsHelper.setUserAttribute(Utils.getApp(), "adid", DeviceInfo2.getAdid())
        MoEAnalyticsHelper.setUserAttribute(Utils.getApp(), "uuid", DeviceInfo2.getUuid())
    }

    /**
     * Picks the event from the state at click time. sendOtp's result arrives later in a coroutine,
     * so a first pick from channel selection logs SendOTPClick and a pick below the input logs
     * ResendOTPClick. A null state or input-only state logs nothing.
     */
    private fun trackSendOtpClick(channel: OTPChannel) {
        when (viewState) {
            OTPViewState.OTP_CHANNEL_SELECTION ->
                trackEvent(
                    Action.SendOTPClick,
                    params = mapOf("otpChannel" to channel.type)
                )
            OTPViewState.OTP_INPUT_WITH_CHANNEL_SELECTION ->
                trackEvent(
                    Action.ResendOTPClick,
                    params = mapOf("otpChannel" to channel.type)
                )
            else -> Unit
        }
    }

    /**
     * Joins the keys of every config map into one parameter, e.g. maps with keys {a} and {b, c}
     * give "a,b,c".
     */
    private fun trackOtpAction(action: Action) {
        val channels = mutableListOf<String>()
        for (m in otpChannels) {
            channels.addAll(m.keys)
        }
        trackEvent(
            action,
            params = mapOf("otpChannel" to channels.joinToString(separator = ","))
        )
    }

    /**
     * Stores the channel first, so input tracking reports it even when nothing is sent. On success
     * the screen switches to input with channel selection, the countdown restarts, the field is
     * cleared and the keyboard hides. Errors go to handleOtpError, and loading is cleared in
     * either case.
     */
    private fun sendOtp(channel: OTPChannel, secureCaptchaType: String? = null, secureCaptchaToken: String? = null) {
        viewModel.setOtpChannel(channel)

        // With an empty phone number no request is made and the loading flag is left untouched.
        if (viewModel.phoneNumber.isNotEmpty()) {
            lifecycleScope.launch {
                viewModel.sendOtp(channel.type, secureCaptchaType, secureCaptchaToken)
                    .onSuccess {
                        showOtpState(OTPViewState.OTP_INPUT_WITH_CHANNEL_SELECTION, channel.displayName)
                        startCountDown(channel)
                        // Clears any digits typed for the earlier code so the field starts empty
                        // for the new one.
                        binding.verifyCodeInputLayout.setText("")
                        scheduleHideKeyboard()
                    }.onErrorWithExtra { throwable, _, message, data ->
                        handleOtpError(throwable, message, channel, data)
                    }.onCompletion {
                        viewModel.setLoading(false)
                    }.collect()
            }
        }
    }

    /**
     * Sets titles and visibility for each screen state. The early return stops repeated layout
     * work and a second ResendOTPDisplay event when the same state is set again. Enum values not
     * listed leave the views unchanged but are still recorded in viewState.
     */
    private fun showOtpState(state: OTPViewState, channelName: String = "") {
        if (viewState == state) return
        when (state) {
            OTPViewState.OTP_CHANNEL_SELECTION -> {
                binding.tvTitle.text = ResourceUtils.getString(R.string.otp_verification)
                binding.tvSubtitle.text = ResourceUtils.getString(R.string.send_otp_to_user)
                binding.verifyCodeInputLayout.hide() // EditText OTP
                binding.verifyCodeResend.hide()
                binding.tvNotReceived.hide()
                binding.otpChannelLayout.show() // OTP channel layout
                // The channel list sits 48 dp down when it is alone and 24 dp down when it follows
                // the input.
                val layoutParams = binding.otpChannelLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = dpToPx(48)
                binding.otpChannelLayout.layoutParams = layoutParams
                // The first channel button uses the primary ripple background here and the
                // secondary one in the resend state.
                binding.otpChannelLayout.setFirstItemBackground(R.drawable.selector_btn_ripple_bg)
            }
            OTPViewState.OTP_INPUT_WITHOUT_CHANNEL_SELECTION -> {
                binding.tvTitle.text = ResourceUtils.getString(R.string.enter_otp)
                binding.tvSubtitle.text = ResourceUtils.getString(R.string.otp_sent_by, channelName)
                binding.otpChannelLayout.hide() // OTP channel layout
                binding.tvNotReceived.hide()
                binding.verifyCodeInputLayout.show() // EditText OTP
                binding.verifyCodeResend.show()
            }
            OTPViewState.OTP_INPUT_WITH_CHANNEL_SELECTION -> {
                binding.tvTitle.text = ResourceUtils.getString(R.string.enter_otp)
                binding.tvSubtitle.text = ResourceUtils.getString(R.string.otp_sent_by, channelName)
                binding.tvNotReceived.show()
                binding.verifyCodeResend.hide()
                binding.otpChannelLayout.show() // OTP channel layout
                val layoutParams = binding.otpChannelLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = dpToPx(24)
                binding.otpChannelLayout.layoutParams = layoutParams
                binding.otpChannelLayout.setFirstItemBackground(R.drawable.selector_btn_ripple_bg_secondary)
                // Logged once per entry into this state, because repeated calls with the same
                // state return early.
                trackOtpAction(Action.ResendOTPDisplay)
            }
            else -> Unit
        }
        viewState = state
    }

    /**
     * Focus and keyboard are posted 100 ms later, so they run after view changes already queued on
     * the main thread.
     */
    private fun showKeyboardDelayed() {
        binding.verifyCodeInputLayout.postDelayed({
            binding.verifyCodeInputLayout.requestFocus()
            KeyboardUtils.showSoftInput(binding.verifyCodeInputLayout)
        }, 100)
    }

    /**
     * Every call starts a new countdown collection in the fragment's lifecycleScope, which is
     * cancelled when the fragment is destroyed.
     */
    private fun startCountDown(channel: OTPChannel) {
        lifecycleScope.launch {
            // At the start the input without channel selection and the keyboard come up; each tick
            // updates the resend label; at the end the channel selection shows again.
            viewModel.countDownTimer(
                onStart = OtpCountDownFinished(this@VerifyFragment, channel),
                onTick = OtpCountDownTick(this@VerifyFragment),
                onFinished = OtpCountDownRestore(this@VerifyFragment, channel)
            ).collect()
        }
    }

    /**
     * Wires the view model, the channel list, close and back buttons, the phone label, input
     * tracking and code submission. A channel passed in the intent means a code has already been
     * sent, so the countdown starts at once. Without one, channel selection is shown.
     */
    override fun initViewBinding(binding: FragmentVerifyBinding) {
        binding.apply {
            setVerifyViewModel(viewModel)

            // Comparing with true turns a missing activity, intent or extra into false.
            val isFromNeedMoreLogin = activity?.intent?.getBooleanExtra("from_need_more_login_verify", false) == true
            // The safe cast yields null for a missing or differently typed extra, which falls back
            // to channel selection.
            val channel = activity?.intent?.getSerializableExtra("otp_Channel") as? OTPChannel
            otpChannelLayout.setOTPChannels(ArrayList(otpChannels))
            otpChannelLayout.setOnOTPChannelClick(object : OTPChannelLayout.OnOTPChannelClickListener {
                override fun onChannelSelected(otpChannel: OTPChannel) {
                    // The send goes first, but tracking still sees the pre-send state because the
                    // result arrives asynchronously.
                    sendOtp(otpChannel)
                    trackSendOtpClick(otpChannel)
                }
            })
            if (channel == null) {
                showOtpState(OTPViewState.OTP_CHANNEL_SELECTION)
            } else {
                viewModel.setOtpChannel(channel)
                startCountDown(channel)
            }

            // INVISIBLE keeps the title bar's space in the layout while the close button takes
            // over leaving.
            if (isFromNeedMoreLogin) {
                titleBar.visibility = View.INVISIBLE
                btnClose.visibility = View.VISIBLE
                btnClose.setOnClickListener {
                    activity?.finish()
                }
            }

            titleBar.setBackClickListener {
                activity?.onBackPressed()
            }

            // Joins prefix and number with one space, e.g. prefix P and number N give "P N".
            tvPhoneNumber.text = String.format(
                "%1\$s %2\$s",
                AppBridge.getInstance().country.getPhonePrefix(),
                viewModel.phoneNumber
            )

            verifyCodeInputLayout.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable or a missing channel is reported as the text "null".
                    trackEvent(
                        Action.InputChange,
                        params = mapOf(
                            "field" to viewModel.getOtpChannel()?.type.toString(),
                            "length" to s?.length.toString()
                        )
                    )
                }
            })

            // Each finished code starts its own SubmitVerifyCode coroutine with this binding.
            PinEntryUtils.setOnVerifyCodeListener(verifyCodeInputLayout) { code ->
                lifecycleScope.launch {
                    SubmitVerifyCode(this@VerifyFragment, code, this@apply)
                }
            }
        }
    }

    override fun getEventLocation(): ETLocation {
        return ETLocation(Page.PageName.PhoneNumberVerification)
    }

    /**
     * Handles results sent to the "VerifyFragment" key. A SECURE_CAPTCHA scenario resends the OTP
     * with the captcha type and token. Any other scenario resumes login when a secure passcode was
     * created or the challenge passed.
     */
    override fun initData() {
        setFragmentResultListener("VerifyFragment") { _, bundle ->
            val challengeResult = bundle.getBoolean("KEY_CHALLENGE_RESULT")
            if ("SECURE_CAPTCHA" == bundle.getString("scenario")) {
                val otpType = bundle.getString("OTP_TYPE", "")
                val otpDisplayName = bundle.getString("OTP_TYPE_DISPLAY_NAME", "")
                val captchaType = bundle.getString("key_challenge_captcha_type")
                val captchaToken = bundle.getString("key_challenge_captcha_token")
                // Both captcha values must be non-empty; otherwise nothing is resent and the
                // screen keeps its current state.
                if (captchaType != null && captchaType.isNotEmpty() && captchaToken != null && captchaToken.isNotEmpty()) {
                    sendOtp(OTPChannel(otpType, otpDisplayName), captchaType, captchaToken)
                    // The captcha type and token are removed from the bundle once they have been
                    // used.
                    bundle.remove("key_challenge_captcha_type")
                    bundle.remove("key_challenge_captcha_token")
                }
            } else {
                // With no stored login response, isFirstLogin is null and biometrics is false, so
                // only the login success tracking runs.
                val needResume = bundle.getBoolean("CreateSecurePasscodeSuccess") || challengeResult
                if (needResume) {
                    fetchUserInfoAndGlobalConfig(viewModel.getLoginResponse()?.isFirstLogin, viewModel.getLoginResponse()?.canEnableDeviceBio == true)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_verify
    }

    override fun startPageTracking() {
        super.startPageTracking()
        // After the base page tracking, an entry event lists every configured channel.
        trackOtpAction(Action.EnterPhoneNumberVerification)
    }

    /**
     * Registers the receiver before the base class builds the view, listening for the
     * "otp.code.receiver" action.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The receiver stays registered only while the view exists; onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(otpReceiver, IntentFilter("otp.code.receiver"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregisters before the base teardown, matching the registration in onCreateView.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(otpReceiver)
        super.onDestroyView()
        ThreadUtils.runOnUiThread {
            KeyboardUtils.hideSoftInput(binding.verifyCodeInputLayout)
        }
    }

    /**
     * Puts the "whatsapp_code" extra into the input, ignoring a missing or empty code. Setting the
     * text fires the TextWatcher above, so an InputChange event is logged as well.
     */
    @Suppress("UNUSED_PARAMETER")
    private val otpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val code = intent.getStringExtra("whatsapp_code")
            if (!code.isNullOrEmpty()) {
                binding.verifyCodeInputLayout.setText(code)
            }
        }
    }

    companion object {
        /**
         * ARouter paths for the two places fetchUserInfoAndGlobalConfig can navigate to.
         */
        private const val PATH_SET_PASSCODE = "/path/passcodeActivity"
        private const val PATH_DASHBOARD = "/path/main"

        /**
         * Opens [path] from [activity] with [flags], passing [deepLink] on.
         */
        private fun startWithPageParams(activity: Activity?, path: String, deepLink: String, flags: Int) {
            // Both callers pass an empty deep link, with flags 0 for set-passcode and CLEAR_TOP
            // for the dashboard.
            ARouter.getInstance().build(path)
                .withString("deepLink", deepLink)
                .withFlags(flags)
                .navigation(activity)
        }

        /**
         * This and the following internal helpers each forward to one private member or field, so
         * classes outside this one can drive the countdown, errors, states and keyboard.
         */
        internal fun startCountDownFrom(fragment: VerifyFragment, otpChannel: OTPChannel) = fragment.startCountDown(otpChannel)

        internal fun handleOtpErrorFor(fragment: VerifyFragment, throwable: Throwable?, errorMessage: String?, channel: OTPChannel, errorBody: Any?) =
            fragment.handleOtpError(throwable, errorMessage, channel, errorBody)

        internal fun showOtpStateFrom(fragment: VerifyFragment, state: OTPViewState, channelName: String) = fragment.showOtpState(state, channelName)

        internal fun showKeyboardLater(fragment: VerifyFragment) = fragment.showKeyboardDelayed()

        internal fun scheduleHideKeyboardFrom(fragment: VerifyFragment) = fragment.scheduleHideKeyboard()

        /**
         * Returns the dataBinding held by the base class for this fragment.
         */
        internal fun getBindingOf(fragment: VerifyFragment): FragmentVerifyBinding = fragment.dataBinding

        internal fun viewModelOf(fragment: VerifyFragment): VerifyViewModel = fragment.viewModel
    }
}
