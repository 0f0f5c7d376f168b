/*
 * Runs the OTP step of a challenge flow: it reads the channel list and scenario from the flow
 * engine's passing bundle, sends actions (proof-of-work calculation, Init, send OTP, verify OTP)
 * to ChallengeOTPViewModel, and redraws the screen from the state properties it collects in
 * initViews. Side effects come back through handleEffect, which shows toasts and popups, starts
 * captchas through IVSManager, and on success writes the new token and user id into the flow
 * engine before going back. A captcha result comes back in onReceivedMessage and is turned into a
 * second send-OTP action that carries the captcha fields. A local broadcast receiver fills the
 * code input; it is registered in handleSavedState and unregistered in onDestroy.
 */
package com.briretia.paylater.challenge.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.gone
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.utils.visible
import com.briretia.core.utils.visibleIf
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.challenge.otp.ChallengeOtpUiAction.Init
import com.briretia.paylater.challenge.otp.ChallengeOtpUiAction.SendOtpUIAction
import com.briretia.paylater.challenge.otp.ChallengeOtpUiAction.ToCalculatePowUIAction
import com.briretia.paylater.challenge.otp.ChallengeOtpUiAction.VerifyOtpUIAction
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.Empty
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.ErrorToast
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.Loading
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.NeedCaptcha
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.PostEvent
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.ShowKeyboard
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.ShowVerificationFailedDialog
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.ShowIvsConfigAlert
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.UpdateIvsToken
import com.briretia.paylater.challenge.otp.ChallengeUiEffect.VerifyOtpSuc
import com.briretia.paylater.challenge.otp.OtpViewState.OTPChannelSelection
import com.briretia.paylater.challenge.otp.OtpViewState.OTPInputWithChannelSelection
import com.briretia.paylater.challenge.otp.OtpViewState.OTPInputWithoutChannelSelection
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.login_new.LoginHandler
import com.briretia.paylater.widget.OTPChannelLayout
import com.briretia.paylater.widget.PasswordView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import app.databinding.VerifyOtpBaseBinding
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import unnamed.token
import unnamed.originMobileNumber
import unnamed.encryptionMobileNumber
import unnamed.isShowVerifySuccessToast
import unnamed.saveUserId
import unnamed.handleIvsConfigAlert
import unnamed.isShowLeaveDialog
import unnamed.powLevel
import unnamed.isOtpAlternativeDisplayed

/**
 * Registered with ARouter under this path so the flow can open the screen by route.
 */
@Route(path = "/path/ChallengeOTPActivity")
class ChallengeOTPActivity : OtpBaseActivity() {

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var loginHandler: LoginHandler

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Read on first access, so the passing bundle must already be in place; each map's keys are
     * the channel names that trackChannelsAction reports.
     */
    private val otpChannels: ArrayList<Map<String, String>> by lazy { loadOtpChannels() }
    /**
     * May be null; onReceivedMessage then matches captcha replies against "SECURE_CAPTCHA"
     * instead.
     */
    private val scenario: String? by lazy { flowEngine.getPassingBundle().getString("scenario") }

    private val challengeViewModel: ChallengeOTPViewModel by viewModels()

    /**
     * Assumes the inflated layout produced a VerifyOtpBaseBinding; every view access in this class
     * goes through this cast.
     */
    private val binding get() = dataBinding as VerifyOtpBaseBinding

    override val viewModel: ChallengeOTPViewModel get() = challengeViewModel

    override fun getLayoutId() = R.layout.activity_challenge_otp

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // The flow engine is set up first because the proof-of-work action below reads its token
        // and pow level, and the calculation starts before the layout is inflated.
        initFlowEngine()
        challengeViewModel.sendAction(
            ToCalculatePowUIAction(
                flowEngine.token,
                flowEngine.powLevel
            )
        )
        return false
    }

    /**
     * Parses the bundle's JSON into a list of maps. A missing key, a result that is not an
     * ArrayList (the as? cast gives null) or any parse exception all give the single default map
     * SMS to SMS, so the list is never empty. For example, a JSON string [{"A":"x"}] yields one
     * map whose key is A.
     */
    private fun loadOtpChannels(): ArrayList<Map<String, String>> {
        return try {
            (
                flowEngine.getPassingBundle().getString("key_challenge_otp_channels")?.let { json ->
                    val type = object : TypeToken<List<Map<String, String>>>() {}.type
                    GsonUtils.fromJsonType(json, type) as? ArrayList<Map<String, String>>
                }
                    ?: arrayListOf(mapOf("SMS" to "SMS"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf(mapOf("SMS" to "SMS"))
        }
    }

    /**
     * Fills the code input from the "whatsapp_code" extra of a local broadcast; a missing or empty
     * extra leaves the input unchanged.
     */
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("whatsapp_code")?.let { otp ->
                if (otp.isNotEmpty()) {
                    binding.verifyCodeInputLayout.setText(otp)
                }
            }
        }
    }

    private fun clearPassword() {
        binding.verifyCodeInputLayout.setText("")
    }

    /**
     * Posted 100 ms later on the input view's queue rather than hiding at once.
     */
    private fun hideKeyboardDelayed() {
        binding.verifyCodeInputLayout.postDelayed(
            {
                hideKeyboard()
            },
            100L
        )
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.verifyCodeInputLayout)
    }

    private fun onBack() {
        onBackPressed()
    }

    /**
     * Does nothing until a channel has been chosen, because clickedOtpChannel is null until then;
     * the resend reuses the current flow token.
     */
    private fun onResendClick(view: View) {
        challengeViewModel.clickedOtpChannel?.let {
            challengeViewModel.sendAction(
                SendOtpUIAction(
                    token = flowEngine.token,
                    otpChannel = it
                )
            )
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.ResendOTPClick,
                params = mapOf("otpChannel" to it.type)
            )
        }
    }

    /**
     * The event records the page being left, read from currentPageName.
     */
    private fun onOtherMethodClick(view: View) {
        flowEngine.navigateToAlternative()
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.OtherMethodClick,
            params = mapOf("verificationChannel" to flowEngine.currentPageName)
        )
    }

    /**
     * Flattens the keys of every channel map into one comma list; for example, maps {A} and {B, C}
     * give "A,B,C".
     */
    private fun trackChannelsAction(action: ActionOuterClass.Action) {
        EventHelper.trackEvent(
            action = action,
            params = mapOf("otpChannel" to otpChannels.flatMap { it.keys }.joinToString(","))
        )
    }

    // 渠道选择
    private fun showChannelSelection(channels: ArrayList<Map<String, String>>) {
        binding.otpChannelLayout.setOTPChannels(channels)
        binding.verityNumber.text = getDisplayPhone()
        binding.verityHint.text = ViewUtils.getString2(R.string.send_otp_to_user)
        binding.verifyCodeInputLayout.gone()
        binding.verifyCodeResend.gone()
        binding.resendText.tvNotReceived.gone()
        binding.resendText.tvResend.gone()
        binding.otpChannelLayout.visible()
        binding.otpChannelLayout.apply {
            // The params are assigned back so the new margin takes effect; assigning layoutParams
            // makes the view request a new layout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 40.dp
            layoutParams = params
        }
        binding.otpChannelLayout.setFirstItemBackground(R.drawable.selector_btn_ripple_bg)
        setOtpChannelClickListener()
    }

    // 输入 OTP（不显示渠道选择）
    private fun showOtpSentNoChannels(otpChannelName: String?) {
        binding.verityNumber.text = getDisplayPhone()
        binding.verityHint.text = ViewUtils.getString2(R.string.otp_sent_by, otpChannelName)
        binding.otpChannelLayout.gone()
        binding.resendText.tvNotReceived.gone()
        binding.resendText.tvResend.gone()
        binding.verifyCodeInputLayout.visible()
        binding.verifyCodeResend.text = ""
        binding.verifyCodeResend.visible()
    }

    // 输入 OTP （ 显示渠道选择）
    private fun showOtpSent(otpChannelName: String?, channels: ArrayList<Map<String, String>>) {
        binding.otpChannelLayout.setOTPChannels(channels)

        binding.verityHint.text = ViewUtils.getString2(R.string.otp_sent_by, otpChannelName)
        binding.verifyCodeInputLayout.visible()
        binding.resendText.tvNotReceived.visible()
        binding.resendText.tvResend.visible()
        binding.verifyCodeResend.gone()
        binding.otpChannelLayout.visibleIf(channels.isNotEmpty())
        binding.otpChannelLayout.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 16.dp
            layoutParams = params
        }
        binding.otpChannelLayout.setFirstItemBackground(R.drawable.selector_btn_ripple_bg_secondary)
        // The display event reports the channels loaded from the bundle, not the channels passed
        // in from the state.
        trackChannelsAction(ActionOuterClass.Action.ResendOTPDisplay)
        setOtpChannelClickListener()
    }

    /**
     * The visibility of the "not received" text tells which state is on screen: visible (set by
     * showOtpSent) logs a resend click, otherwise a first send click.
     */
    private fun trackSendOtpClick(otpChannel: OTPChannel) {
        binding.resendText.tvNotReceived.run {
            EventHelper.trackEvent(
                action =
                if (visibility == View.VISIBLE) ActionOuterClass.Action.ResendOTPClick else ActionOuterClass.Action.SendOTPClick,
                params = mapOf("otpChannel" to otpChannel.type)
            )
        }
    }

    /**
     * The origin number, shown after the country phone prefix ("P N" for prefix P and number N),
     * wins; next comes the encrypted number; last the user profile's number, which may be null.
     */
    fun getDisplayPhone(): String? {
        return when {
            flowEngine.originMobileNumber.isNotEmpty() ->
                "${BridgeConfig.getInstance().country.getPhonePrefix()} ${flowEngine.originMobileNumber}"

            flowEngine.encryptionMobileNumber?.isNotEmpty() == true ->
                flowEngine.encryptionMobileNumber

            else ->
                userRepo.getUserInfo()?.personalInfo?.mobileNumber
        }
    }

    /**
     * Called from both states that show the channel list; a chosen channel sends an OTP at once
     * with the current flow token.
     */
    private fun setOtpChannelClickListener() {
        binding.otpChannelLayout.setOnOTPChannelClick(object : OTPChannelLayout.OnOTPChannelClickListener {
            override fun onChannelSelected(otpChannel: OTPChannel) {
                challengeViewModel.sendAction(
                    SendOtpUIAction(
                        token = flowEngine.token,
                        otpChannel = otpChannel
                    )
                )
                trackSendOtpClick(otpChannel)
            }
        })
    }

    private fun showKeyboardDelayed() {
        binding.verifyCodeInputLayout.postDelayed(
            {
                focusAndShowKeyboard()
            },
            100L
        )
    }

    /**
     * The input takes focus first so the soft keyboard opens for this view.
     */
    private fun focusAndShowKeyboard() {
        binding.verifyCodeInputLayout.requestFocus()
        KeyboardUtils.showSoftInput(binding.verifyCodeInputLayout)
    }

    /**
     * Sends Init before any listeners are attached, so the view model knows the channels and the
     * alternative challenge before the user can act.
     */
    protected fun bindViews(binding: VerifyOtpBaseBinding) {
        challengeViewModel.sendAction(
            Init(
                token = flowEngine.token,
                otpChannels = otpChannels,
                alternativeChallenge = flowEngine.alternativeName,
                displayOtpAlternative = flowEngine.isOtpAlternativeDisplayed
            )
        )
        binding.toolbar.setBackClickListener { onBack() }
        binding.verifyCodeInputLayout.run {
            // The colour watcher is added before the tracking watcher; both receive every text
            // change of the code input.
            addTextChangedListener(ColorResetWatcher(this))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Both params are strings; with no channel chosen yet, "field" is the text
                    // "null", and a null Editable makes "length" "null" as well.
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.InputChange,
                        params = mapOf(
                            "field" to challengeViewModel.clickedOtpChannel?.type.toString(),
                            "length" to s?.length.toString()
                        )
                    )
                }
            })
            setCompleteListener(object : PasswordView.OnCompleteListener {
                override fun onCompleteInput(text: String, isInvalid: Boolean) {
                }

                // Verification starts only from the complete-password callback, not from partial
                // input.
                override fun onPasswordComplete(password: String) {
                    challengeViewModel.sendAction(VerifyOtpUIAction(otp = password))
                }
            })
        }
        binding.resendText.tvResend.setThrottledClickListener { onResendClick(it) }

        this.binding.layoutOtherVerification.setThrottledClickListener { onOtherMethodClick(it) }
    }

    override fun setupBinding(binding: ViewDataBinding) {
        bindViews(binding as VerifyOtpBaseBinding)
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.OTPVerification)
    }

    override fun initViews() {
        // Builds the label as resend text, " (", the count, the unit text and ")"; for example, a
        // count of 30 gives the resend text followed by " (30" plus the unit and ")".
        challengeViewModel.collectModelStateProperty(this, ChallengeOTPUIState::countDownTime) { countDown ->
            val label = buildString {
                append(resources.getString(R.string.resend))
                append(" (")
                append(countDown)
                append(resources.getString(R.string.resend_unit))
                append(")")
            }
            binding.verifyCodeResend.text = label
        }

        // Each view state calls one of the three show functions, which set every visibility they
        // touch, so switching states does not depend on the previous one.
        challengeViewModel.collectModelStateProperty(this, ChallengeOTPUIState::otpViewState) { state ->
            when (state) {
                is OTPChannelSelection ->
                    showChannelSelection(state.otpChannels)

                is OTPInputWithoutChannelSelection ->
                    showOtpSentNoChannels(state.otpChannel.displayName)

                is OTPInputWithChannelSelection ->
                    showOtpSent(state.otpChannel.displayName, state.otpChannels)
            }
        }
        challengeViewModel.collectModelStateProperty(this, ChallengeOTPUIState::showLayoutDivider) { show ->
            binding.dividerWithOr.root.isVisible = show
        }
        // When challengeState is null the whole block is skipped, and showButton then leaves the
        // button's visibility unchanged.
        challengeViewModel.collectModelStateProperty(this, ChallengeOTPUIState::showAlternativeButton) { showButton ->
            challengeViewModel.challengeState?.let {
                binding.layoutOtherVerification.visibleIf(showButton)
                binding.ivIcon.setImageResource(it.icon)
                binding.tvVerificationName.text = ContextCompat.getString(this, it.text)
            }
        }
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        // Listens on the "otp.code.receiver" action; onDestroy removes the same receiver instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter("otp.code.receiver")
        )
        trackChannelsAction(ActionOuterClass.Action.EnterOTPVerification)
    }

    override fun handleUiEvent(event: ChallengeUiEffect) {
        handleEffect(event as ChallengeUiEffect)
    }

    /**
     * Turns each one-off effect from the view model into a UI or flow-engine call.
     */
    protected fun handleEffect(event: ChallengeUiEffect) {
        when (event) {
            is PostEvent -> {
                @Suppress("UNCHECKED_CAST")
                EventHelper.trackEvent(event.action, event.location, event.target, event.status, event.extraMap as Map<String, Any?>?, event.immediately)
            }

            is ShowKeyboard -> if (event.isShow) {
                showKeyboardDelayed()
            } else {
                hideKeyboardDelayed()
            }

            is NeedCaptcha ->
                IVSManager.triggerFromVerification(IVSManager.createCaptchaVerification(scenario, event.bundle), event.bundle).let {
                    // Records the returned id as an IVS request in referenceIds; the captcha reply
                    // is then handled in onReceivedMessage.
                    referenceIds[it] = MessageType.MESSAGE_TYPE_IVS
                }

            is Empty -> clearPassword()

            is Loading -> if (event.isShowLoading) {
                showMessagePopup(null)
            } else {
                unregisterPopup()
            }

            is ShowVerificationFailedDialog -> ConfirmPopup.Builder(this)
                .setTitle(event.msg ?: "")
                .setConfirmText(ViewUtils.getString2(R.string.ok))
                .setEventName("Error")
                .setShowClose(false)
                .setOutsideTouchable(false)
                .setCancelable(false).setOnConfirm {
                    flowEngine.finishFlow(message = event.msg)
                }.showWithDefaults(this)

            is ErrorToast -> event.msg?.let {
                ToastUtils.showToast(it, ToastType.FAIL)
            }

            is VerifyOtpSuc -> {
                if (flowEngine.isShowVerifySuccessToast) {
                    ToastUtils.showToast(
                        getString(R.string.phone_number_verified),
                        ToastType.SUC
                    )
                }
                // The token and user id are written before goBack so that the step the flow
                // returns to sees the verified values.
                flowEngine.token = event.token
                flowEngine.saveUserId(event.userId)
                flowEngine.goBack()
            }

            is UpdateIvsToken ->
                flowEngine.token = event.ivsToken

            is ShowIvsConfigAlert -> flowEngine.handleIvsConfigAlert(this, event.extra)
        }
    }

    override fun onBackPressed() {
        // The default back handling is not used; the flow engine decides whether to leave,
        // possibly after a leave dialog, based on the flag.
        flowEngine.canExit(this, flowEngine.isShowLeaveDialog)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flowEngine.handleIntent(intent)
    }

    /**
     * Captcha results come back here. For an IVS message, the scenario in "extra" must equal this
     * screen's scenario, or "SECURE_CAPTCHA" when that is null, or the message is ignored. Captcha
     * type, captcha token and the channel (stored as JSON text under "otp_Channel") must all be
     * present, or no OTP is sent. KYC messages are ignored.
     */
    override fun onReceivedMessage(
        messageType: MessageType,
        isSuccess: Boolean,
        messageMap: Map<String, Any?>
    ) {
        @Suppress("UNCHECKED_CAST")
        when (messageType) {
            MessageType.MESSAGE_TYPE_IVS -> {
                val data = messageMap["extra"] as? Map<String, Any>
                if (data?.get("scenario") != (scenario ?: "SECURE_CAPTCHA")) return

                val captchaType = data["key_challenge_captcha_type"] as? String
                val captchaToken = data["key_challenge_captcha_token"] as? String
                val otpChannel = data["otp_Channel"]?.toString()?.let { otpChannelStr ->
                    GsonUtils.fromJson(otpChannelStr, OTPChannel::class.java)
                }
                if (captchaType != null && captchaToken != null && otpChannel != null) {
                    challengeViewModel.sendAction(
                        SendOtpUIAction(
                            token = flowEngine.token,
                            otpChannel = otpChannel,
                            captchaType = captchaType,
                            captchaToken = captchaToken
                        )
                    )
                }
            }

            MessageType.MESSAGE_TYPE_KYC -> {
            }
        }
    }
}
