/*
 * A passcode screen that runs in one of three modes, chosen by the "password_type" extra:
 * challenge (checking an existing passcode inside the flow engine), create, or re-type. onCreate
 * reads the mode and its source before super.onCreate, so the view model factory and beforeInflate
 * both see them. In challenge mode, beforeInflate starts the flow engine and copies its values
 * into this activity's own intent, where later handlers read them. bindView reports each text
 * change to the view model; the view model's state is drawn in initViews, and its side effects go
 * through handleEvent. A Retry event opens a second instance of this route in re-type mode for a
 * result, and result codes 100, 102 and 103 travel back up the stack through onActivityResult and
 * the finishing paths.
 */
package com.briretia.paylater.moudle.passcode

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelState
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.show
import com.briretia.core.utils.setGone
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.challenge.IvsType
import com.briretia.paylater.challenge.task.ForgotTaskFactory
import com.briretia.paylater.challenge.task.RequestGlobalUserInfoTaskFactory
import com.briretia.paylater.challenge.task.TaskCallback
import com.briretia.paylater.service.message.PushMessageForwarder
import com.blankj.utilcode.util.KeyboardUtils
import app.databinding.PasswordPaymentBinding
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import security.biometric.BiometricService
import timber.log.Timber
import unnamed.encryptionMobileNumber
import unnamed.handleIvsConfigAlert
import unnamed.isShowLeaveDialog
import unnamed.isSwitchToSmsOtpAble
import unnamed.originMobileNumber
import unnamed.saveUserId
import unnamed.token
import unnamed.userId

@Route(path = "/path/passcodeActivity")
class PasscodeNewActivity: PasscodeActivityBase() {
    @Inject
    lateinit var commonService: AttributionManager

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var messageService: PushMessageForwarder

    @Inject
    lateinit var requestGlobalUserInfoTaskFactory: RequestGlobalUserInfoTaskFactory

    @Inject
    lateinit var forgotTaskFactory: ForgotTaskFactory

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var biometricService: BiometricService

    /**
     * Defaults only; onCreate replaces both with the intent's extras when present, falling back to
     * these same values.
     */
    private var passwordType = "secure_password_challenge"
    private var passwordFrom = "secure_password_create"

    /**
     * viewModels is lazy, so the factory gets passwordType as it stands on the first read of
     * viewModel, which comes after onCreate has set it.
     */
    override val viewModel: BasePasscodeViewModel by viewModels {
        PasscodeViewModelFactory(
            passwordType,
            this,
            defaultViewModelProviderFactory
        )
    }

    override fun getLayoutId() = R.layout.activity_pay_password

    override fun initViews() {
        // Redraws the whole screen from each state; setGone(!flag) hides the confirm button or
        // option group when its flag is false.
        viewModel.collectModelState(this) { state ->
            with((dataBinding as PasswordPaymentBinding)) {
                confirmButton.isEnabled = state.isConfirmEnable
                confirmButton.text = state.confirmText
                footerText.text = state.title
                tipText.text = state.promptText
                confirmButton.setGone(!state.confirmButtonVisible)
                optionGroup.setGone(!state.optionsVisible)
                backButton.setVisible(state.closeVisible)
                toolbar.setVisible(state.toolbarVisible)
            }
        }
    }

    override fun handleUiEvent(uiEvent: MviSideEffect) {
        // Only PasscodeEvent side effects are expected here; the cast fails for any other type.
        handleEvent(uiEvent as PasscodeEvent)
    }

    protected fun handleEvent(event: PasscodeEvent) {
        when (event) {
            is PasscodeEvent.PasscodeVerifyFailed -> {
                handleErrorEvent(event)
            }

            is PasscodeEvent.PasscodeVerifySuccess -> {
                handleChallengeSuccess(event)
            }

            PasscodeEvent.Close -> { finish() }
            // Dismiss only clears the typed digits and keeps the screen open.
            PasscodeEvent.Dismiss -> { (dataBinding as PasswordPaymentBinding).passwordView.setText("") }
            // Reset is handled as a finished passcode update, which shows a toast and picks a
            // result code.
            PasscodeEvent.Reset -> { onPasscodeUpdated()  }
            PasscodeEvent.Retry -> { navigateToRetypePasscode() }
        }
    }

    /**
     * The phone number is sent only when no user is logged in. The user id may be null, and the
     * mask comes from the extra that populateIntentExtras fills in challenge mode.
     */
    private fun startForgotPasscodeTask() {
        var phoneNumber: String? = null
        if (userRepo.isLoggedIn().not()) {
            phoneNumber = intent.getStringExtra("phone_number")
        }
        val userId = userRepo.getUserInfo()?.userId
        val phoneMask = intent.getStringExtra("encryptionMobileNumber")
        forgotTaskFactory.create(phoneNumber, userId, phoneMask, false).doAction(this, null, null)
    }

    /**
     * Starts the re-type instance with request code 1, so its result comes back to
     * onActivityResult here. It passes the typed passcode as plain text, along with passwordFrom,
     * which that instance uses to choose its own finishing path.
     */
    private fun navigateToRetypePasscode() {
        EventHelper.trackEvent(
            ActionOuterClass.Action.NextClick,
        )

        // The three missing extras become empty strings, while deepLink and EntrySourcePageName
        // are passed on even when they are null.
        val stageToken = intent.getStringExtra("stage_token") ?: ""
        val userId = intent.getStringExtra("user_id") ?: ""
        val phoneNumber = intent.getStringExtra("phone_number") ?: ""
        Timber.d("navigator /path/passcodeActivity")
        ARouter.getInstance()
            .build("/path/passcodeActivity")
            .withString("password_type", "secure_password_re_type")
            .withString("password_from", passwordFrom)
            .withString("password", (dataBinding as PasswordPaymentBinding).passwordView.text.toString())
            .withString("stage_token", stageToken)
            .withString("user_id", userId)
            .withBoolean(
                "is_first_login",
                intent.getBooleanExtra("is_first_login", false)
            )
            .withBoolean(
                "can_enable_device_bio",
                intent.getBooleanExtra("can_enable_device_bio", false)
            )
            .withString("phone_number", phoneNumber)
            .withString("deepLink", intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", intent?.getStringExtra("EntrySourcePageName"))
            .navigation(this, 1)
        (dataBinding as PasswordPaymentBinding).passwordView.setText("")
    }

    /**
     * For a verified passcode: close popups, hide the keyboard and clear the field, then hand the
     * token and user id to the flow engine before ending the flow with "SUCCESS".
     */
    private fun handleChallengeSuccess(event: PasscodeEvent.PasscodeVerifySuccess) {
        unregisterPopup(this)
        KeyboardUtils.hideSoftInput((dataBinding as PasswordPaymentBinding).passwordView)
        (dataBinding as PasswordPaymentBinding).passwordView.setText("")
        event.data.let { data ->
            data?.token?.let {
                flowEngine.token = it
            }
        }
        flowEngine.saveUserId(event.data?.userId)
        flowEngine.finishFlow("SUCCESS")
    }

    /**
     * Clears the input for every error code before choosing a reaction.
     */
    private fun handleErrorEvent(event: PasscodeEvent.PasscodeVerifyFailed) {
        unregisterPopup(this)
        (dataBinding as PasswordPaymentBinding).passwordView.setText("")
        fun handlePasscodeInWrong() {
            if (event.msg != null) {
                ToastUtils.showToast(event.msg, type = ToastType.FAIL)
            }
        }

        // This popup cannot be closed by touching outside it, by the back key or by a close icon,
        // so the user can only confirm, which ends the flow with the server message.
        fun handlePasscodeSignOut() {
            ConfirmPopup.Builder(this)
                .setTitle(event.msg ?: "")
                .setConfirmText(ViewUtils.getString(R.string.ok))
                .setEventName("Error")
                .setShowClose(false)
                .setOutsideTouchable(false)
                .setCancelable(false)
                .setOnConfirm {
                    flowEngine.finishFlow(message = event.msg)
                }
                .showWithDefaults(this)
        }

        // TOKEN_EXPIRED shows the blocking popup. The two IVS-related codes hand event.extra to
        // handleIvsConfigAlert. A blocked passcode offers the forgot-passcode task. Every other
        // code shows a toast only when a message is present.
        when (event.code) {
            "TOKEN_EXPIRED" -> {
                handlePasscodeSignOut()
            }
            "INCORRECT_PAYMENT_PASSWORD" -> {
                flowEngine.handleIvsConfigAlert(this, event.extra)
            }
            "IVS_ACCOUNT_BLOCK" -> {
                flowEngine.handleIvsConfigAlert(this, event.extra)
            }
            "PAYMENT_PASSWORD_INCORRECT_BLOCK" -> {
                ConfirmPopup.Builder(this)
                    .setTitle(event.msg.orEmpty())
                    .setConfirmText(ViewUtils.getString(com.briretia.resources.R.string.forget_passcode))
                    .setCancelText(ViewUtils.getString(com.briretia.resources.R.string.ok_upper))
                    .setShowClose(false)
                    .setOnConfirm {
                        startForgotPasscodeTask()
                    }
                    .showWithDefaults(this)
            }
            else -> {
                handlePasscodeInWrong()
            }
        }
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {}

    /**
     * Flow engine setup and the intent extras apply only in challenge mode, while the transparent,
     * light, fullscreen status bar applies to every mode.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        if (passwordType == "secure_password_challenge") {
            initFlowEngine()
            populateIntentExtras()
        }
        window.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    /**
     * Writes the flow engine's values into this activity's intent so that startForgotPasscodeTask
     * and navigateToRetypePasscode can read them as ordinary extras.
     */
    private fun populateIntentExtras() {
        intent?.putExtra("stage_token", flowEngine.token)
        intent?.putExtra("user_id", flowEngine.userId)
        intent?.putExtra("phone_number", flowEngine.originMobileNumber)
        intent?.putExtra("encryptionMobileNumber", flowEngine.encryptionMobileNumber)
        // True only when the engine allows switching and the current page's alternativeName is
        // exactly "OTP"; for example, switching allowed with alternativeName "FACE" gives false.
        intent?.putExtra(
            "able_switch_to_sms_otp",
            flowEngine.isSwitchToSmsOtpAble &&
                flowEngine.currentPage?.extraBundle?.getString("alternativeName") == "OTP"
        )
    }

    override fun setupBinding(binding: ViewDataBinding) {
        bindView(binding as PasswordPaymentBinding)
    }

    /**
     * Maps the mode to an analytics page, and any unknown type is reported as PageNull.
     */
    override fun eventPage(): ETLocation {
        return ETLocation(
            when (passwordType) {
                "secure_password_challenge" -> Page.PageName.EnterSecurePasscode
                "secure_password_re_type" -> Page.PageName.ConfirmSecurePasscode
                "secure_password_create" -> Page.PageName.CreateSecurePasscode
                else -> Page.PageName.PageNull
            },
            null
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent in challenge mode is fed to the flow engine, and the extras are copied
        // again so they match the updated engine.
        if (passwordType == "secure_password_challenge") {
            flowEngine.handleIntent(intent)
            populateIntentExtras()
        }
    }


    /**
     * Confirming has an empty handler, so the user stays on the screen; leaving returns 103, the
     * same code the parent screens pass upward.
     */
    private fun showLeaveConfirmDialog() {
        ConfirmPopup.Builder(this)
            .setTitle(ViewUtils.getString(R.string.login_confirm_exit))
            .setContent(ViewUtils.getString(R.string.password_retention_message))
            .setConfirmText(ViewUtils.getString(R.string.login_stay_and_continue))
            .setOnConfirm {
            }
            .setCancelText(ViewUtils.getString(R.string.login_leave_confirm_leave))
            .setOnCancel {
                setResult(103)
                finish()
            }
            .showWithDefaults(this)
    }

    protected fun bindView(b: PasswordPaymentBinding) {
        // Footer text scales between 10 and 24 dp in 1 dp steps to fit its box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            b.footerText,
            10,
            24,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
        // The toolbar arrow takes the mode-dependent onBackPressed path, while backButton always
        // asks for confirmation first.
        b.toolbar.setBackClickListener {
            onBackPressed()
        }
        b.backButton.setOnClickListener {
            showLeaveConfirmDialog()
        }

        b.passwordView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The confirm button is enabled only when the text length equals
                    // passwordView.getLength(), and a null text counts as length 0. If getLength()
                    // is 6, five digits disable it; six enable it and also send OnInputComplete
                    // below.
                    viewModel.sendAction(
                        PasscodeAction.UpdateConfirmButtonEnable(
                            b.passwordView.getLength() == s?.length ?: 0
                        )
                    )
                    if (s != null && b.passwordView.getLength() == s.length) {
                        viewModel.sendAction(PasscodeAction.OnInputComplete(s.toString()))
                    }
                }
            }
        )
        // Sends whatever text is in the field; whether it is complete is judged by the view model.
        b.confirmButton.setThrottledClickListener {
            val passcode = b.passwordView.text.toString()
            viewModel.sendAction(PasscodeAction.ConfirmClick(passcode))
        }
        (dataBinding as PasswordPaymentBinding).subtitleText.setThrottledClickListener {
            EventHelper.trackEvent(ActionOuterClass.Action.ForgotPasscodeClick)
            startForgotPasscodeTask()
        }
        // Posted so that focus is requested after the view has been attached.
        b.passwordView.post {
            b.passwordView.requestFocus()
        }

        // The alternative-verification row is shown only in challenge mode and only when
        // alternativeName matches an IvsType; otherwise the row stays as the layout defines it.
        if (passwordType == "secure_password_challenge") {
            IvsType.fromTypeName(flowEngine.alternativeName)?.let { ivs ->
                (dataBinding as PasswordPaymentBinding).keyboardInclude.root.show()
                (dataBinding as PasswordPaymentBinding).keyboardInclude.icon.setImageResource(ivs.icon)
                (dataBinding as PasswordPaymentBinding).keyboardInclude.titleText.text = ContextCompat.getString(this, ivs.text)
                (dataBinding as PasswordPaymentBinding).keyboardInclude.container.setThrottledClickListener {
                    // The flow engine is asked to move on first; the click is tracked with the
                    // name of its current page after that call.
                    flowEngine.navigateToAlternative()
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.OtherMethodClick,
                        params = mapOf("verificationChannel" to flowEngine.currentPageName)
                    )
                }
            }
        }
    }

    /**
     * Acts on resultCode alone, whatever the request code. 100 and 103 are always passed up and
     * close this screen. 102 is passed up only outside challenge mode, so a challenge screen stays
     * open after a child passcode update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            100 -> {
                setResult(100)
                finish()
            }
            102 -> {
                if (passwordType != "secure_password_challenge") {
                    setResult(102)
                    finish()
                }
            }
            103 -> {
                setResult(103)
                finish()
                (dataBinding as PasswordPaymentBinding).passwordView.setText("")
            }
        }
    }

    /**
     * In challenge mode the flow engine decides whether to leave, using isShowLeaveDialog. Re-type
     * closes without setting a result, and any other mode returns 103.
     */
    override fun onBackPressed() {
        when (passwordType) {
            "secure_password_challenge" -> {
                flowEngine.canExit(this, flowEngine.isShowLeaveDialog)
            }

            "secure_password_re_type" -> super.onBackPressed()
            else -> {
                setResult(103)
                super.onBackPressed()
            }
        }
    }

    /**
     * After an update, a create-sourced update fetches global user info: failure returns 103, and
     * success finishes without setting a result. Any other source returns 102 for onActivityResult
     * in the parent screen.
     */
    private fun onPasscodeUpdated() {
        ToastUtils.showToast(
            ViewUtils.getString(R.string.secure_passcode_updated),
            type = ToastType.SUC
        )
        val userId = intent.getStringExtra("user_id")
        val isFirstLogin = intent.getBooleanExtra("is_first_login", false)
        val enableDeviceBio = intent.getBooleanExtra("can_enable_device_bio", false)
        if (passwordFrom == "secure_password_create") {
            val deepLink = intent?.getStringExtra("deepLink")
            requestGlobalUserInfoTaskFactory.create(
                userId,
                isFirstLogin,
                enableDeviceBio,
                deepLink,
                intent?.getStringExtra("EntrySourcePageName")
            ).doAction(
                this,
                bundle = null,
                taskResult = object : TaskCallback {
                    override fun onFailure(
                        errorCode: String?,
                        errorMessage: String?
                    ) {
                        setResult(103)
                        finish()
                    }

                    override fun onSuccess() {
                        finish()
                    }
                }
            )
        } else {
            setResult(102)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which leads to beforeInflate, bindView and the view
        // model, all of which branch on these values.
        passwordType = intent.getStringExtra("password_type") ?: "secure_password_challenge"
        passwordFrom = intent.getStringExtra("password_from") ?: "secure_password_create"

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden after super.onDestroy, through the binding that the base class
        // still holds.
        KeyboardUtils.hideSoftInput((dataBinding as PasswordPaymentBinding).passwordView)
    }

    companion object {
    }
}
