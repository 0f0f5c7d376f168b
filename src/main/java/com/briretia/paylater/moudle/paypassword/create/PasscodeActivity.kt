/*
 * Hosts a passcode entry screen and hands its behavior to a BasePasscodeState chosen by the
 * password type and origin read from the launch intent. onCreate reads those two values,
 * initWindow starts the flow engine for the challenge type, and initState builds the state, seeds
 * it with intent extras and starts it. Text changes, completed input and action clicks are
 * forwarded to the state. Result codes 100, 102 and 103 coming back from child screens are passed
 * up by finishing with the same code, so a whole chain of passcode screens can close together.
 */
package com.briretia.paylater.moudle.paypassword.create

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import biometric.BiometricService
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.DefaultFlowHandler
import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.PageInfo
import com.briretia.core.utils.setViewDebouncedClickListener
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.moudle.paypassword.PasswordViewModel
import com.briretia.paylater.service.message.FirebaseToken
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import databinding.PasscodeViewBinding
import javax.inject.Inject
import proto.Page
import timber.log.Timber

@Route(path ="/path/passcodeActivity")
class PasscodeActivity :
    BasePasscodeActivity<PasscodeViewBinding>() {

    private lateinit var passcodeState: BasePasscodeState

    private val viewModel: PasswordViewModel by viewModels()

    @Inject
    lateinit var iBiometricService: BiometricService

    @Inject
    lateinit var appsFlyer: AppsFlyerService

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var firebaseToken: FirebaseToken

    @Inject
    lateinit var flowEngine: FlowEngine

    @Inject
    lateinit var loginRepo: LoginRepo

    /**
     * Both defaults are replaced in onCreate; when no extra is given there, the type becomes
     * "secure_password_challenge", not this value.
     */
    private var passwordType: String = "payment_password_create"
    private var passwordFrom: String = "payment_password_create"


    /**
     * Only the challenge type uses the flow engine, and onNewIntent and initState use the same
     * check, so the engine is never touched for other types.
     */
    private fun initFlowEngine(){
        //只有secure需要启动flow
        if (passwordType == "secure_password_challenge") {
            // The lambda finishes this activity whenever the engine invokes it.
            flowEngine.initFlow(intent, DefaultFlowHandler(), {
                finish()
            })
        }
    }
    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        initFlowEngine()
        var systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemUiFlags = systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView?.systemUiVisibility = systemUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initViewBinding(viewBinding: PasscodeViewBinding) {
        viewBinding.H.setBackClickListener {
            // 103 acts as a close code: a parent passcode screen receiving it in onActivityResult
            // also sets 103 and finishes.
            setResult(103)
            finish()
        }
        viewBinding.E.apply {
            val layoutParams = layoutParams
            layoutParams.apply {
                // Scales the width to a 315-of-375 share of the screen; on a 1080 px screen, 1080
                // * 315 / 375 = 907 after integer division.
                width = ScreenUtils.getScreenWidth() * 315 / 375
            }
            this.layoutParams = layoutParams
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit is reported first, so the state can react before any completion
                // check.
                passcodeState.onInputChanged()
                s?.let {
                    // Completion fires only when the typed length equals E.length, so each extra
                    // edit at full length fires it again.
                    if (viewBinding.E.length == s.length) {
                        passcodeState.onInputComplete()

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })}
        // The debounced listener keeps rapid taps from calling onActionClick more than once at a
        // time.
        viewBinding.A.setViewDebouncedClickListener {
            passcodeState.onActionClick()
        }
    }


    override fun initState() {
        // The factory picks the concrete state from passwordType and passwordFrom, so both must be
        // set before this runs.
        passcodeState = PasscodeStateFactory(
            this,
            lifecycleScope,
            getBinding(),
            viewModel,
            iBiometricService,
            deviceInfoService,
            firebaseToken,
            globalConfigUtil,
            appsFlyer,
            loginRepo,
        ).create(passwordType, passwordFrom)

        // Missing string extras become empty strings and missing boolean extras become false, so
        // the state never gets null.
        passcodeState.setPassword(intent.getStringExtra("password") ?: "")
        passcodeState.setStageToken(intent.getStringExtra("stage_token") ?: "")
        passcodeState.setPhoneNumber(intent.getStringExtra("phone_number") ?: "")
        passcodeState.setUserId(intent.getStringExtra("user_id") ?: "")
        passcodeState.setMarketingConsent(
            intent.getBooleanExtra(
                "marketing_consent_data",
                false
            )
        )
        passcodeState.setUserPaymentPasscode(
            intent.getBooleanExtra(
                "user_payment_passcode",
                false
            )
        )
        passcodeState.setAbleSwitchToSmsOtp(
            intent.getBooleanExtra(
                "able_switch_to_sms_otp",
                false
            )
        )
        passcodeState.setFromNeedMoreLoginVerify(intent.getBooleanExtra("from_need_more_login_verify",false))
        if (passwordType == "secure_password_challenge") {
            passcodeState.setFlowEngine(flowEngine)
            // For the challenge type the token and user id from the flow engine replace the values
            // set from the intent above.
            val stateToken = flowEngine.getOrInitPassParams().getString("token", "")
            passcodeState.setStageToken(stateToken)
            val userId = flowEngine.getOrInitPassParams().getString("user_id", "")
            passcodeState.setUserId(userId)
        }
        // start is called last, after every setter, so the state begins with its full input.
        passcodeState.start()
    }

    override fun getLayoutId(): Int {
        return com.briretia.commonbiz.R.layout.activity_pay_password
    }

    override fun getPageInfo(): PageInfo? {
        // The create and re-type payment types share one page, the verify and challenge types
        // share another, and unknown types report no page.
        return when (passwordType) {
            "secure_password_re_type" -> {
                PageInfo(Page.PageName.ConfirmSecurePasscode, null)
            }

            "secure_password_verify" -> {
                PageInfo(Page.PageName.EnterSecurePasscode, null)
            }

            "payment_password_create", "payment_password_re_type" -> {
                PageInfo(Page.PageName.CreatePasscode, null)
            }

            "payment_password_disable" -> {
                PageInfo(Page.PageName.DeletePasscode, null)
            }

            "payment_password_change" -> {
                PageInfo(Page.PageName.ChangePasscode, null)
            }
            "secure_password_create" -> {
                PageInfo(Page.PageName.CreateSecurePasscode, null)
            }
            "secure_password_challenge" -> {
                PageInfo(Page.PageName.EnterSecurePasscode, null)
            }
            else -> null
        }
    }

    /**
     * A false result is ignored entirely, and neither branch runs.
     */
    override fun handleNavigationResult(result: Boolean, data: Bundle?) {
        if (result) {
            // For the forget and change origins this screen opens a new passcode screen whose
            // extras come from the returned bundle, with its "token" key passed on as stage_token.
            if (data?.getString("password_from") == "secure_password_forget"
                || data?.getString("password_from") == "secure_password_change"
            ) {
                Timber.a.b("navigator /path/passcodeActivity")
                // deepLink and EntrySourcePageName come from this activity's own intent, so they
                // carry over to the next screen.
                ARouter.getInstance().build("/path/passcodeActivity")
                    .withString("password_type", data?.getString("password_type"))
                    .withString("password_from", data?.getString("password_from"))
                    .withString("stage_token", data?.getString("token"))
                    .withString("phone_number", data?.getString("user_input_mobileNumber"))
                    .withString(
                        "deepLink",
                        intent?.getStringExtra("deepLink")
                    )
                    .withString(
                        "EntrySourcePageName",
                        intent?.getStringExtra("EntrySourcePageName")
                    )
                    .withString("user_id", data?.getString("user_id"))
                    .navigation(this, 0)
            } else {
                passcodeState.handleNavigationResult(result, data)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code is ignored here.
        when (resultCode) {
            103 -> {
                setResult(103)
                finish()
                // every time back to passcode, reset
                getBinding().E.setText("")
            }

            102 -> {
                // The verify and challenge screens stay open on 102; all other types close and
                // pass the code up.
                if (passwordType != "secure_password_verify" && passwordType != "secure_password_challenge") {
                    setResult(102)
                    finish()
                }
            }

            // 100 is always passed up and closes this screen.
            100 -> {
                setResult(100)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Pressing system back reports 103 as the back button in the header does.
        setResult(103)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both values are read before super.onCreate, so they are already set if the base class
        // calls initWindow or initState while it runs.
        passwordType = intent.getStringExtra("password_type")
            ?: "secure_password_challenge"
        passwordFrom = intent.getStringExtra("password_from")
            ?: "payment_password_create"
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Posting through the input view delays showing the keyboard by 100 ms after each resume.
        getBinding().E.postDelayed({
            showKeyboard()
        }, 100)
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(getBinding().E)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden through the same input view that opened it.
        KeyboardUtils.hideSoftInput(getBinding().E)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // New intents reach the flow engine only for the challenge type, the one for which
        // initFlowEngine set it up.
        if (passwordType == "secure_password_challenge") {
            flowEngine.handleNewIntent(intent)
        }
    }
}
