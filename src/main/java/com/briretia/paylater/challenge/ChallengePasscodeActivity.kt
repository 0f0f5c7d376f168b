/*
 * Shows a passcode dialog that checks the entered passcode against a token passed in through the
 * extras, then finishes the challenge with the result. On a fresh start the extras are copied once
 * into the activity-scoped PasswordViewModel. Verification starts when the text watcher sees the
 * input reach the passcode view's length, and the resulting flow drives the loading dialog, inline
 * errors, popups or finishing. The forgot-passcode link sends an OTP and starts a two-stage IVS
 * flow, whose outcome returns through onChallengeResult and opens the passcode screen. Analytics
 * fire only when an event id key was supplied, and a placeholder view follows the soft-keyboard
 * height by animation.
 */
package com.briretia.paylater.challenge

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.analytics.track
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.data.SecurityChallenge
import com.briretia.core.network.data.SecurityChallengeExtra
import com.briretia.core.network.data.SecurityVerification
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import com.briretia.paylater.utils.PriceFormatter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import databinding.ActivityChallengePasscodeBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import router.Router
import timber.log.Timber

/**
 * The same route string is passed as currentPaths to both IVSManager starts below.
 */
@Route(path = "/path/ChallengePasscodeActivity")
class ChallengePasscodeActivity :
    BaseBindingActivity<ActivityChallengePasscodeBinding>(),
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Set in onCreate before super.onCreate runs, so it is already correct if loadExtras is
     * reached from there. When true, the extras are not read again and the view model keeps the
     * values it already holds.
     */
    private var isRestored = false
    /**
     * Becomes true only in the verify success handler. onDestroy reads it to skip the cancel event
     * after a successful verify.
     */
    private var isVerified = false
    /**
     * Scoped to this activity through viewModels(), so the currency, price, token and event ids
     * stored in it outlive a configuration change.
     */
    private val viewModel: PasswordViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_challenge_passcode

    /**
     * On API 23 and above this asks for dark status bar icons, and below that for a stable layout.
     * In both cases the layout extends under the status bar, which is made transparent.
     */
    override fun setupWindow(savedInstanceState: Bundle?): Boolean {
        val flags = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            ) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    /**
     * Back uses finishPage(false), the same exit as the close icon, instead of the default finish.
     */
    override fun onBackPressed() {
        finishPage(false)
    }

    override fun loadExtras() {
        super.loadExtras()

        // Currency, price, token and event_id_value fall back to empty strings, but event_id_key
        // defaults to null, which turns off every track helper below.
        if (!isRestored) {
            viewModel.currency = getOrInitPassingOnExtraData().getString("currency", "")
            viewModel.price = getOrInitPassingOnExtraData().getString("price", "")
            viewModel.token = getOrInitPassingOnExtraData().getString("token", "")
            viewModel.eventIdKey = getOrInitPassingOnExtraData().getString("event_id_key")
            viewModel.eventIdValue = getOrInitPassingOnExtraData().getString("event_id_value", "")

        }
        // The label is rebuilt from the view model on each call, including after a restore: the
        // formatted currency followed by the raw price string.
        binding.tvAmount.text = PriceFormatter.format(viewModel.currency) + viewModel.price
        // The display event is sent each time loadExtras runs.
        trackDialogDisplay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate so the flag is ready for loadExtras.
        isRestored = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun initViewBinding(binding: ActivityChallengePasscodeBinding) {
        // Listen for soft keyboard height changes
        KeyboardUtils.registerSoftInputChangedListener(this, this)
        // Assigning replaces all paint flags with underline only; it does not add to the existing
        // flags.
        binding.tvForgetPasscode.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        val view = findViewById<View>(R.id.vc_dialog)
        val vcDialogParams = view.layoutParams
        // The dialog width is 300/375 of the screen width. A 1080 px screen gives 864 px, and
        // multiplying first keeps integer division from truncating to zero.
        vcDialogParams.width = ScreenUtils.getScreenWidth() * 300 / 375

        view.layoutParams = vcDialogParams

        val passcodeParams = binding.passcode.layoutParams
        // The passcode view gets 266/375 of the screen width. A 1080 px screen gives 766 px,
        // because 766.08 is truncated.
        binding.passcode.setWidth(ScreenUtils.getScreenWidth() * 266 / 375)

        binding.passcode.layoutParams = passcodeParams

        ResourceUtils.setOnClick(binding.ivClose) {
            finishPage(false)
        }
        ResourceUtils.setOnClick(binding.tvForgetPasscode) {
            trackForgetPasswordClick()
            forgotSecurePasscodeCodeStep1()
        }

        // The watcher starts verification itself, so there is no submit button.
        binding.passcode.addTextChangedListener(PasscodeTextWatcher(binding, this@ChallengePasscodeActivity))

        // A popup opens only for pairs whose first value is true; see showErrorPopup.
        viewModel.message.observe(this) { value ->
            showErrorPopup(value)
        }

        // Pairs from the view model choose between opening an IVS url and going straight to the
        // passcode screen; see handleNavigation.
        viewModel.securityVerification.observe(this) { value ->
            handleNavigation(value)
        }
        binding.tvTitle.setText(R.string.enter_your_secure_passcode)
    }

    /* ---------- keyboard ---------- */

    override fun onSoftInputChanged(height: Int) {
        // Animates the placeholder from its current height to the new keyboard height over 150 ms.
        // A height of 0 collapses it.
        val animator = ValueAnimator.ofInt(binding.keyboardPlaceholder.height, height)
        animator.addUpdateListener { va -> updateInputHeight(va) }
        animator.duration = 150L
        animator.start()
    }

    private fun updateInputHeight(animator: ValueAnimator) {
        // The value is an Int because the animator was built with ofInt.
        val targetHeight = animator.animatedValue as Int

        val layoutParams = binding.keyboardPlaceholder.layoutParams
        layoutParams.height = targetHeight
        // Assigning layoutParams back makes the new height take effect; changing the fields alone
        // would not be applied.
        binding.keyboardPlaceholder.layoutParams = layoutParams
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The keyboard follows window focus: it is shown when the dialog gains focus and
            // hidden when it loses it.
            KeyboardUtils.showSoftInput(binding.passcode)
        } else {
            KeyboardUtils.hideSoftInput(binding.passcode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on destroy, except after a successful verify and on configuration
        // changes.
        if (!isChangingConfigurations && !isVerified) trackDialogCancel()
        // The keyboard is hidden and the soft-input leak fix is applied after super.onDestroy,
        // using the activity's window.
        KeyboardUtils.hideSoftInput(binding.passcode)
        KeyboardUtils.fixSoftInputLeaks(window)
    }

    /* ---------- passcode input watcher ---------- */

    class PasscodeTextWatcher(
        private val binding: ActivityChallengePasscodeBinding,
        private val activity: ChallengePasscodeActivity
    ) : TextWatcher {
        /**
         * Only onTextChanged does anything; the other two callbacks are empty.
         */
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        /**
         * Every change hides the error text. Verification starts when the text length equals the
         * passcode view's length value: if that value is 6, typing the sixth digit calls
         * passwordVerify, and the input event then records length 6. Deleting and typing back to
         * full length verifies again.
         */
        override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {
            binding.tvError.hide()
            s?.let {
                if (binding.passcode.length == it.length) activity.passwordVerify(it.toString())
                activity.trackPasscodeInputChange(it.toString())
            }
        }
    }

    /* ---------- result handlers ---------- */

    private fun passwordVerify(password: String) {
        // Collection runs in lifecycleScope, so it is cancelled with the activity. onRunning shows
        // the loading dialog, and both the success and error branches hide it before acting.
        lifecycleScope.launch {
            viewModel
                .verifyPasswordWithToken(password, viewModel.token, null)
                .onRunning { LoadingDialogUtils.showLoading(activity = this@ChallengePasscodeActivity) }
                .onSuccess {
                    LoadingDialogUtils.hideLoading(activity = this@ChallengePasscodeActivity)
                    KeyboardUtils.hideSoftInput(binding.passcode)
                    trackVerifyResult(true)
                    // The flag is set before finishProcess so that onDestroy does not send the
                    // cancel event.
                    isVerified = true
                    finishProcess(true)
                }
                .onError { throwable, errorCode, errorMessage ->
                    LoadingDialogUtils.hideLoading(activity = this@ChallengePasscodeActivity)
                    // The result is tracked before branching, so every error code is reported.
                    trackVerifyResult(false, errorCode, errorMessage)
                    when (errorCode) {
                        "INCORRECT_PAYMENT_PASSWORD",
                        "PAYMENT_PASSWORD_INCORRECT_LEFT_TIMES" -> {
                            // Both wrong-passcode codes keep the dialog open and show the server
                            // message inline with a shake.
                            showPasscodeError(errorMessage)
                        }
                        "PAYMENT_PASSWORD_INCORRECT_BLOCK" -> {
                            // Blocked passcode: a non-cancelable popup whose positive button calls
                            // viewModel.forgetPasswordStep1, not forgotSecurePasscodeCodeStep1 as
                            // the link does. The negative button has no handler.
                            CommonPopup.Builder(this@ChallengePasscodeActivity)
                                .setMessage(errorMessage ?: "")
                                .setPositiveText(ResourceUtils.getString(com.briretia.resources.R.string.forget_passcode))
                                .setNegativeText(ResourceUtils.getString(com.briretia.resources.R.string.ok_upper))
                                .setCancelable(false)
                                .setOnPositiveClick {
                                    trackForgetPasswordClick()
                                    viewModel.forgetPasswordStep1()
                                }
                                .show(this@ChallengePasscodeActivity)
                        }
                        "IVS_ACCOUNT_BLOCK" -> {
                            // Account block: outside touch and back cannot dismiss this popup.
                            // Only OK, which leaves through finishPage(false).
                            CommonPopup.Builder(this@ChallengePasscodeActivity)
                                .setMessage(errorMessage ?: "")
                                .setPositiveText(ResourceUtils.getString(R.string.ok))
                                .setTitle("Error")
                                .setCancelable(false)
                                .setOutsideCancelable(false)
                                .setBackCancelable(false)
                                .setOnPositiveClick {
                                    finishPage(false)
                                }
                                .show(this@ChallengePasscodeActivity)
                        }
                        else -> errorMessage?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                    }
                }.collect()
        }
    }

    /**
     * Puts the passcode view into state 2, then shows the message and shakes the view. A null
     * message clears the text.
     */
    fun showPasscodeError(errorMessage: String?) {
        binding.passcode.setState(2)
        binding.tvError.text = errorMessage
        binding.tvError.show()

        shakePasscodeView()
    }
    /**
     * Sends the forget-passcode OTP, and on success builds the IVS verification from the returned
     * data.
     */
    private fun forgotSecurePasscodeCodeStep1(){
        lifecycleScope.launch {
            viewModel
                .sendForgetPasscodeOtp(threatMetrixSessionId = null)
                .onSuccess {
                    LoadingDialogUtils.hideLoading(activity = this@ChallengePasscodeActivity)
                    // Extra IVS stage chosen from the verification data the user has
                    val ivsSteps = when {
                        // The cases are checked in order, so having both IC and DOB matches the
                        // first. When neither is present, or the result is null, the elvis return
                        // leaves onSuccess without starting IVS, although loading is already
                        // hidden.
                        it?.hasDob == true && it.hasIc -> "IVS_IC_DOB"
                        it?.hasDob == true -> "IVS_DOB"
                        it?.hasIc == true -> "IC_NUMBER"
                        else -> null
                    } ?: return@onSuccess
                    // ivs stage details for this flow
                    val verification = SecurityVerification(
                        eventName = "APP_LOCAL_FORGET_SECURE_PASSCODE",
                        stages = listOf(
                            SecurityChallenge(
                                stageName = "OTP",
                                stageDetails = listOf()
                            ),
                            SecurityChallenge(
                                stageName = ivsSteps,
                                stageDetails = listOf()
                            )
                        ),
                        stageToken = it!!.stageToken,
                        isOmittedAllowed = false,
                        extra = SecurityChallengeExtra(
                            mobileNumber = viewModel.mobileNumber,
                            email = null
                        )
                    )
                    // The extras describe creating a secure passcode after a forget.
                    // onChallengeResult reads password_type, password_from and token from the
                    // extras it receives.
                    IVSManager.startIvs(
                        verification,
                        currentPaths = "/path/ChallengePasscodeActivity",
                        extras = bundleOf(
                            "password_type" to "secure_password_create",
                            "password_from" to "secure_password_forget",
                            "user_id" to viewModel.userId
                        )
                    )
                }
                .onError { throwable, errorCode, errorMessage ->
                    LoadingDialogUtils.hideLoading(activity = this@ChallengePasscodeActivity)
                    // UNABLE_FORGET_PASSCODE shows a popup with the customer service contact.
                    // ACCOUNT_VERIFY_FAIL_BLOCK calls finish() when its popup closes, bypassing
                    // finishPage. Any other code shows a toast only if a message exists.
                    when (errorCode) {
                        "UNABLE_FORGET_PASSCODE" -> {
                            CommonPopup.Builder(this@ChallengePasscodeActivity)
                                .setMessage(getString(R.string.unable_to_perform_this_action))
                                .setSubtitle(
                                    getString(
                                        R.string.contact_customer_service_via_x,
                                        AppBridge.getInstance().appConfig().customerServiceContact()
                                    )
                                )
                                .setPositiveText(getString(R.string.payment_method_got_it))
                                .setOnPositiveClick {
                                }
                                .show(this@ChallengePasscodeActivity)
                        }

                        "ACCOUNT_VERIFY_FAIL_BLOCK" -> showCommonPopup(
                            activity = this@ChallengePasscodeActivity,
                            title = "",
                            message = errorMessage,
                            onClose = {
                                finish()
                            }
                        )

                        else -> errorMessage?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                    }
                }
                .onRunning { LoadingDialogUtils.showLoading(activity = this@ChallengePasscodeActivity) }
                .collect()
        }
    }
    /* ---------- track helpers ---------- */

    private fun trackDialogDisplay() {
        // Every track helper is gated on eventIdKey. The key becomes the parameter name and
        // eventIdValue its value: key orderId with value 42 gives {orderId: 42}.
        viewModel.eventIdKey?.let {
            track(ActionOuterClass.Action.InputPasscodeDialogDisplay, params = mapOf(it to viewModel.eventIdValue))
        }
    }

    private fun trackDialogCancel() {
        viewModel.eventIdKey?.let {
            track(ActionOuterClass.Action.InputPasscodeDialogCancel, params = mapOf(it to viewModel.eventIdValue))
        }
    }

    private fun trackForgetPasswordClick() {
        viewModel.eventIdKey?.let {
            track(
                ActionOuterClass.Action.PasscodeLinkClick,
                params = mapOf(it to viewModel.eventIdValue, "linkName" to "forgetPassword")
            )
        }
    }

    /**
     * Sends only the input length, never the typed digits.
     */
    private fun trackPasscodeInputChange(input: String) {
        viewModel.eventIdKey?.let {
            track(
                ActionOuterClass.Action.InputChange,
                params = mapOf(it to viewModel.eventIdValue, "field" to "passcode", "length" to input.length.toString())
            )
        }
    }

    /**
     * Here the key only gates sending; the event id pair is not included. The status, message and
     * code go into AnalyticsEvent instead.
     */
    private fun trackVerifyResult(isSuccess: Boolean, code: String? = null, message: String? = null) {
        viewModel.eventIdKey?.let {
            track(
                ActionOuterClass.Action.PasscodeVerifyResult,
                event = AnalyticsEvent(
                    if (isSuccess) EventOuterClass.StatusMessage.Status.Success
                    else EventOuterClass.StatusMessage.Status.Failure,
                    message,
                    code
                )
            )
        }
    }

    /* ---------- animations ---------- */

    private fun shakePasscodeView() {
        // Moves translationX +12, -12, +5, -5 dp and then back to 0 over 533 ms, so the swing
        // shrinks before settling.
        val shake = ObjectAnimator.ofFloat(
            binding.passcode,
            "translationX",
            DimenUtils.dp(12).toFloat(),
            -DimenUtils.dp(12).toFloat(),
            DimenUtils.dp(5).toFloat(),
            -DimenUtils.dp(5).toFloat(),
            0f
        )
        shake.duration = 533
        shake.start()
    }

    /* ---------- error / nav helpers ---------- */

    private fun showErrorPopup(pair: Pair<Boolean, String>) {
        // Nothing happens when first is false; the second value is the message.
        if (pair.first) {
            CommonPopup.Builder(this@ChallengePasscodeActivity)
                .setMessage(pair.second)
                .setPositiveText(ResourceUtils.getString(R.string.ok_upper))
                .setTitle("Error")
                .setCancelable(false)
                .setOutsideCancelable(false)
                .setBackCancelable(false)
                .setOnPositiveClick {
                    finishPage(false)
                }
                .show(this)
        }
    }

    /**
     * A null pair is ignored. When first is true, second is a url passed to
     * IVSManager.startIvsUrl. Otherwise the passcode screen opens for creating a payment passcode
     * after a forget, with request code 0.
     */
    private fun handleNavigation(pair: Pair<Boolean, String>?) {
        pair?.let {
            if (it.first) {
                IVSManager.startIvsUrl(
                    url = it.second,
                    currentPaths = "/path/ChallengePasscodeActivity"
                )
            } else {
                Timber.d("navigator /path/passcodeActivity")
                Router.getInstance().build("/path/passcodeActivity")
                    .withString("password_type", "payment_password_create")
                    .withString("password_from", "payment_password_forget")
                    .navigation(this, 0)
            }
        }
    }

    /**
     * Receives the IVS outcome. On success the passcode screen opens with the type and source from
     * the extras, the stage token read from the key token, and the user id. On failure the code
     * only logs, and the dialog stays open.
     */
    override fun onChallengeResult(success: Boolean, extras: Bundle?) {
        if (success) {
            Timber.d("navigator /path/passcodeActivity")
            Router.getInstance().build("/path/passcodeActivity")
                .withString("password_type", extras?.getString("password_type"))
                .withString("password_from", extras?.getString("password_from"))
                .withString("stage_token", extras?.getString("token"))
                .withString("user_id", viewModel.userId)
                .navigation(this, 0)
        } else {
            Timber.d("Challenge failed")
        }
    }
}
