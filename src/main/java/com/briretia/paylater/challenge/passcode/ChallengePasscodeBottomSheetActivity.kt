/*
 * Shows a passcode entry bottom sheet as one step of a verification flow driven by flowEngine.
 * Keystrokes from the bound keyboard go into passwordView, where PasscodeTextWatcher submits the
 * passcode to the view model once its length reaches passwordView.getLength(). The results come
 * back through handleUiEvent: a success stores the token and user id, then goes back, while each
 * failure code gets its own error text, dialog or toast. Tapping outside the sheet or swiping it
 * hidden finishes the flow as "CANCELED". beforeInflate must set up flowEngine before anything
 * reads it, including the lazy analytics ids.
 */
package com.briretia.paylater.challenge.passcode

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hideView
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.showView
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.biometric.CustomBottomSheetBehavior
import com.briretia.paylater.challenge.task.ForgotTaskFactory
import com.briretia.paylater.moudle.passcode.PasscodeAction
import com.briretia.paylater.moudle.passcode.PasscodeEvent
import com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.PasswordKeyboardBaseBinding
import javax.inject.Inject
import proto.ActionOuterClass.Action
import proto.Page
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber
import unnamed.encryptionMobileNumber
import unnamed.originMobileNumber
import unnamed.token
import unnamed.saveUserId
import unnamed.handleIvsConfigAlert
import unnamed.userId

/**
 * Registers the screen with ARouter under this path, so callers open it by path rather than by
 * class.
 */
@Route(path = "/path/ChallengePasscodeActivity")
class ChallengePasscodeBottomSheetActivity :
    PasscodeBaseBottomSheetActivity() {

    /**
     * Decides at forget-passcode time whether an intent phone number is used and supplies the user
     * id.
     */
    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Lazy, so the bundle is read on the first tracking call, after beforeInflate has run
     * initFlowEngine; a missing key yields an empty string.
     */
    private val eventIdKey: String by lazy { readEventIdKey() }
    private val eventIdValue: String by lazy { readEventIdValue() }

    /**
     * Stays null until bindView runs; it is kept as a field so onDestroy can detach the callback.
     */
    private var bottomSheetBehavior: CustomBottomSheetBehavior<ConstraintLayout>? = null

    /**
     * isHideable and skipCollapsed are both set in bindView, so a downward drag takes the sheet
     * straight to STATE_HIDDEN, which ends the flow the same way as tapping outside it.
     */
    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    flowEngine.finishFlow("CANCELED")
                }
            }
        }

    override val viewModel: SecureChallengeViewModel by viewModels()

    private fun readEventIdKey(): String {
        return flowEngine.getPassingBundle().getString("event_id_key", "")
    }

    private fun readEventIdValue(): String {
        return flowEngine.getPassingBundle().getString("event_id_value", "")
    }

    private fun trackForgetPasswordClick() {
        EventHelper.trackEvent(
            Action.PasscodeLinkClick,
            params =
                mapOf(
                    eventIdKey to eventIdValue,
                    "linkName" to "forgetPassword",
                ),
        )
    }

    /**
     * Shared by the forget-passcode link and the confirm button of the blocked-passcode dialog.
     * The intent phone number is passed only when no user is logged in; for a logged-in user it is
     * null and the id comes from userRepo, which may itself be null.
     */
    private fun requestChallenge() {
        val phoneNumber =
            if (!userRepo.isLoggedIn()) {
                intent.getStringExtra("phone_number")
            } else {
                null
            }
        val userId = userRepo.getUserInfo()?.userId
        val encryptionMobileNumber = intent.getStringExtra("encryptionMobileNumber")

        // The extras read above were copied in by putFlowExtrasIntoIntent, so they mirror
        // flowEngine's values.
        forgotTaskFactory.create(phoneNumber, userId, encryptionMobileNumber, false).doAction(this, null, null)
    }

    /**
     * Switches the flow to its alternative method first, then reports the flow's currentPageName
     * as the verification channel.
     */
    private fun onOtherMethodClick(v: View) {
        flowEngine.navigateToAlternative()
        EventHelper.trackEvent(
            Action.OtherMethodClick,
            params = mapOf("verificationChannel" to flowEngine.currentPageName),
        )
    }

    private fun onSheetCancel(v: View) {
        flowEngine.finishFlow("CANCELED")
    }

    private fun onSheetClickIgnored(v: View) {
        // ignore clicks inside the sheet.
    }

    private fun onForgetPasswordClick(v: View) {
        trackForgetPasswordClick()
        requestChallenge()
    }

    /**
     * Sends only the input length, never the typed passcode, along with the flow's event id pair.
     */
    private fun trackInputChange(input: String) {
        EventHelper.trackEvent(
            Action.InputChange,
            params =
                mapOf(
                    eventIdKey to eventIdValue,
                    "field" to "passcode",
                    "length" to input.length.toString(),
                ),
        )
    }

    /**
     * Closes any open popup and empties the field before branching, so the user re-enters from
     * scratch whatever the error code is.
     */
    private fun handleError(event: PasscodeEvent.PasscodeVerifyFailed) {
        unregisterPopup()
        (dataBinding as PasswordKeyboardBaseBinding).passwordView.setText("")
        when (event.code) {
            "INCORRECT_PAYMENT_PASSWORD", "IVS_ACCOUNT_BLOCK" -> {
                // Incorrect and account-block codes show inline text and also pass event.extra to
                // handleIvsConfigAlert.
                showErrorText(dataBinding as PasswordKeyboardBaseBinding, event)
                flowEngine.handleIvsConfigAlert(this@ChallengePasscodeBottomSheetActivity, event.extra)
            }

            "TOKEN_EXPIRED" ->
                // Show dialog; on confirm finish the flow with the error message
                ConfirmPopup
                    .Builder(this@ChallengePasscodeBottomSheetActivity)
                    .setTitle(event.msg ?: "")
                    .setConfirmText(ViewUtils.getString(R.string.ok))
                    .setEventName("Error")
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setOnConfirm({ onErrorDialogConfirm(event = event) })
                    .showWithDefaults(this@ChallengePasscodeBottomSheetActivity)

            "PAYMENT_PASSWORD_INCORRECT_LEFT_TIMES", "PAYMENT_PASSWORD_INCORRECT_LEFT_TIMES_SINGULAR" -> {
                showErrorText(dataBinding as PasswordKeyboardBaseBinding, event)
            }

            "PAYMENT_PASSWORD_INCORRECT_BLOCK" -> {
                ConfirmPopup
                    .Builder(this)
                    .setTitle(event.msg ?: "")
                    .setConfirmText(ViewUtils.getString(com.briretia.resources.R.string.forget_passcode))
                    .setCancelText(ViewUtils.getString(com.briretia.resources.R.string.ok_upper))
                    .setShowClose(false)
                    .setOnConfirm({ onRetryRequested() })
                    .showWithDefaults(this)
            }

            else -> {
                // Unlisted codes show a failure toast, or nothing at all when msg is null.
                event.msg?.let { ToastUtils.showToast(it, type = ToastType.FAIL) }
            }
        }
    }

    /**
     * Falls back to the generic incorrect-passcode string when the server sends no message.
     * onTextChanged hides the label again on the next change to the field.
     */
    private fun showErrorText(
        dataBinding: PasswordKeyboardBaseBinding,
        event: PasscodeEvent.PasscodeVerifyFailed,
    ) {
        dataBinding.tvLabel1.text =
            event.msg
                ?: ViewUtils.getString(com.briretia.commonbiz.R.string.incorrect_passcode)
        dataBinding.tvLabel1.showView()
    }

    private fun onRetryRequested() {
        requestChallenge()
    }

    private fun onErrorDialogConfirm(event: PasscodeEvent.PasscodeVerifyFailed) {
        flowEngine.finishFlow(message = event.msg)
    }

    /**
     * An existing flow token is overwritten only by a non-null token, but saveUserId is called
     * even when data or its userId is null.
     */
    private fun handleSuccess(event: PasscodeEvent.PasscodeVerifySuccess) {
        unregisterPopup()
        (dataBinding as PasswordKeyboardBaseBinding).passwordView.setText("")
        val data = event.data
        data?.token?.let { flowEngine.token = it }
        flowEngine.saveUserId(data?.userId)
        // Returning through the flow engine, rather than finish(), lets the flow move on from this
        // step.
        flowEngine.goBack()
    }

    /**
     * Only verify success and failure are handled; other PasscodeEvent types are dropped.
     */
    override fun handleUiEvent(event: PasscodeEvent) {
        when (event) {
            is PasscodeEvent.PasscodeVerifySuccess -> handleSuccess(event)
            is PasscodeEvent.PasscodeVerifyFailed -> handleError(event)
            else -> {}
        }
    }

    protected fun bindView(dataBinding: PasswordKeyboardBaseBinding) {
        // Input comes from the in-app keyboard view bound to passwordView.
        dataBinding.keyboardView.bindEditText(dataBinding.passwordView)
        // Tapping outside the sheet cancels; taps inside the sheet are consumed.
        dataBinding.rootLayout.setThrottledClickListener(block = ::onSheetCancel)
        // The container's listener consumes taps inside the sheet, so they never reach
        // rootLayout's cancel handler.
        dataBinding.container.setThrottledClickListener(block = ::onSheetClickIgnored)

        // The layout must attach a CustomBottomSheetBehavior to container, or this cast throws.
        bottomSheetBehavior =
            BottomSheetBehavior.from(dataBinding.container)
                as CustomBottomSheetBehavior<ConstraintLayout>

        // Use viewDrag as the drag handle of the sheet.
        bottomSheetBehavior?.setDragView(dataBinding.dividerBottom)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.skipCollapsed = true

        // Scale the passcode view's width with the screen width.
        val params = dataBinding.passwordView.layoutParams as ConstraintLayout.LayoutParams
        // Multiplying before the integer division keeps precision: a 1080 px screen gives 345600 /
        // 375 = 921 px, about 85% of the width.
        params.width = ScreenUtils.getAppScreenWidth() * 320 / 375
        dataBinding.passwordView.layoutParams = params

        // Auto-submit at max length; real-time tracking on every change.
        dataBinding.passwordView.addTextChangedListener(
            PasscodeTextWatcher(dataBinding, this),
        )

        // Forget passcode link.
        dataBinding.tvLabel2.setThrottledClickListener(block = ::onForgetPasswordClick)

        // The divider doubles as the other-method link and is shown only when the flow names an
        // alternative.
        dataBinding.dividerView.isVisible = !flowEngine.alternativeName.isNullOrEmpty()
        dataBinding.dividerView.setThrottledClickListener(block = ::onOtherMethodClick)
    }

    // ----------------------------------------------------------------------------------------------------
    // Submits the passcode once it reaches full length and tracks every change.
    // ----------------------------------------------------------------------------------------------------
    inner class PasscodeTextWatcher(
        private val binding: PasswordKeyboardBaseBinding,
        private val activity: ChallengePasscodeBottomSheetActivity,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Any edit clears the previous error text.
            binding.tvLabel1.hideView()
            s?.let {
                // Submission happens exactly when the text length equals getLength(): if that
                // returns 6, the sixth digit submits and shorter inputs are only tracked.
                if (binding.passwordView.getLength() == it.length) {
                    activity.sendAction(PasscodeAction.OnInputComplete(it.toString()))
                }
                // Tracking still runs after a submit, so the completing keystroke is also
                // reported.
                activity.trackInputChange(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Tags analytics from this screen with the EnterSecurePasscode page.
     */
    override fun eventPage(): ETLocation =
        ETLocation(
            page = Page.PageName.EnterSecurePasscode,
            param = null,
        )

    // ---------- Initialization ----------
    override fun initViews() {
    }

    /**
     * The window is made transparent and drawn under the status bar with dark icons.
     * initFlowEngine must run before putFlowExtrasIntoIntent, which reads flowEngine's token, user
     * id and numbers.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val systemVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = systemVisibility
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        initFlowEngine()
        putFlowExtrasIntoIntent()
        // On API 27 and below the screen follows the full sensor; on later versions the current
        // orientation is locked.
        val targetOrientation =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LOCKED
            }
        requestedOrientation = targetOrientation
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_challenge_passcode

    override fun handleSavedState(savedInstanceState: Bundle?) = Unit

    override fun setupBinding(dataBinding: PasswordKeyboardBaseBinding) {
        bindView(dataBinding)
    }

    /**
     * Back is delegated to flowEngine.canExit instead of finishing the activity directly.
     */
    override fun onBackPressed() {
        flowEngine.canExit(this@ChallengePasscodeBottomSheetActivity, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback registered in bindView.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * flowEngine takes up the new intent's data first, then the extras are copied again so later
     * getStringExtra reads match the updated flow.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flowEngine.handleIntent(intent)
        putFlowExtrasIntoIntent()
    }

    /**
     * Only MESSAGE_TYPE_IVS messages are handled. On success, token, password_type and
     * password_from are read from the extra map with safe casts, so missing or wrong-typed values
     * become null, and /path/passcodeActivity is opened with them as extras using request code 0.
     */
    override fun onReceivedMessage(
        messageType: MessageType,
        success: Boolean,
        messageMap: Map<String, Any?>,
    ) {
        if (messageType == MessageType.MESSAGE_TYPE_IVS) {
            val extra = messageMap["extra"] as? Map<*, *>
            if (success) {
                val token = extra?.get("token") as? String
                val passwordType = extra?.get("password_type") as? String
                val passwordFrom = extra?.get("password_from") as? String
                Timber.d("navigator /path/passcodeActivity")
                ARouter
                    .getInstance()
                    .build("/path/passcodeActivity")
                    .withString("password_type", passwordType)
                    .withString("password_from", passwordFrom)
                    .withString("stage_token", token)
                    .navigation(this, 0)
            } else {
                Timber.d("Challenge failed")
            }
        }
    }

    /**
     * Writes flow values under the keys requestChallenge reads: phone_number and
     * encryptionMobileNumber.
     */
    private fun putFlowExtrasIntoIntent() {
        intent?.putExtra("stage_token", flowEngine.token)
        intent?.putExtra("user_id", flowEngine.userId)
        intent?.putExtra("phone_number", flowEngine.originMobileNumber)
        intent?.putExtra("encryptionMobileNumber", flowEngine.encryptionMobileNumber)
    }

    /**
     * Builds the forgot-passcode task that requestChallenge runs with this activity.
     */
    @Inject
    lateinit var forgotTaskFactory: ForgotTaskFactory
}
