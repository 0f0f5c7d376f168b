/*
 * Drives a phone-number login screen. Input edits, consent checkbox changes and button taps are
 * sent to LoginNewViewModel as LoginIntent actions. Its state flows back through
 * collectModelStateProperty to enable the confirm button and show the change-number link, and its
 * side effects return as LoginEvent values handled here. A confirm tap first passes
 * ContractHandler.showContract, which stores the checked contract ids before SingletonIntentTwo is
 * sent. The Login branch of handleEvent later reads those ids back through
 * ContractHandler.getLoginRecord. The deepLink and EntrySourcePageName extras are kept across
 * onNewIntent so the login task still receives them.
 */
package com.briretia.paylater.moudle.login_new

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.contract.ConsentCallback
import app.databinding.ActivityLoginBinding
import app.result.Outcome
import app.result.ValidationRule
import app.storage3.MmkvManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.dp
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.briretia.paylater.challenge.task.LoginTaskFactory
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.contract.module.ContractModule
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber
import whatsapp.otp.WhatsAppOtp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers this activity with ARouter under "/path/login", so other screens reach it by that path
 * rather than by class.
 */
@Route(path = "/path/login")
class LoginNewActivity : LoginNewActivityBase() {

    override val viewModel: LoginNewViewModel by viewModels()
    private val contractModule: ContractModule by viewModels()

    /**
     * Computed on first use; scheduleScrollCheck only swaps the header for the detail view when
     * the possible scroll exceeds this many pixels.
     */
    private val scrollThreshold: Int by lazy { 64.dp }

    /**
     * Copies of the first launch intent's extras, written back into each later intent by
     * onNewIntent.
     */
    private var savedDeepLink: String? = null
    private var savedEntrySourcePageName: String? = null
    /**
     * True while the delayed change-number flow started in setupBinding is pending; while true,
     * onResume leaves the loading view showing and does not focus the input.
     */
    private var isLoadingSuppressed = false

    @Inject
    lateinit var loginManager: LoginHandler

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var loginTaskFactory: LoginTaskFactory

    override fun getLayoutId(): Int { return R.layout.activity_login }

    override fun initViews() = observerUiState()

    override fun handleUiEvent(event: MviSideEffect) = handleEvent(event as LoginEvent)

    /**
     * Only LoginEvent values arrive here, because handleUiEvent casts every side effect to
     * LoginEvent before calling this.
     */
    private fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.Login -> {
                val dataBinding = dataBinding as ActivityLoginBinding
                // Only one leading zero is removed: "0812" becomes "812" and "00812" becomes
                // "0812". An input of just "0" becomes empty, so the branch below is skipped.
                val mobileNumber = dataBinding.inputPhoneNumber.text.toString().removePrefix("0")
                if (mobileNumber.isNotEmpty()) {
                    // Any existing session and cache are cleared before the new login task starts.
                    loginManager.logoutAndClearCache()
                    // These extras are the ones onNewIntent restored, so a login started after a
                    // new intent still carries the original deep link and entry page.
                    val deepLink = intent?.getStringExtra("deepLink")
                    val entrySourcePageName = intent?.getStringExtra("EntrySourcePageName")
                    val actionTask = loginTaskFactory.create(
                        mobileNumber, null, null,
                        deepLink,
                        entrySourcePageName,
                        event.powToken,
                        event.nonce,
                        event.dvToken,
                        mapOf(
                            "checkedContractDisplayIds" to ContractHandler.getLoginRecord()
                        )
                    )

                    // The task gets the activity as its host; the two null arguments are passed as
                    // they stand.
                    actionTask.doAction(this@LoginNewActivity, null, null)

                    val lastStatusMap = dataBinding.configurationWidget.checkedStatues.toMutableMap()
                    val currentStatusMap = dataBinding.configurationWidget.checkedStatues
                    val diffMap = mutableMapOf<String, Boolean>()
                    for (mutableEntry in currentStatusMap) {
                        if (!lastStatusMap.containsKey(mutableEntry.key) || lastStatusMap[mutableEntry.key] != mutableEntry.value) {
                            diffMap[mutableEntry.key] = mutableEntry.value
                        }
                    }
                    for (mutableEntry in diffMap) {
                        trackEvent(
                            ActionOuterClass.Action.CheckboxClick,
                            params = mapOf(
                                "checkboxStatus" to (if (mutableEntry.value) "checked" else "unchecked"),
                                "checkboxId" to mutableEntry.key,
                            ),
                        )
                    }
                }
            }

            is LoginEvent.NoDataLoginEvent -> {
                // Runs on the Default dispatcher, so the logout and the change-number deep link
                // happen off the main thread. The "BEFORE_LOGIN" scenario and needLogin = false
                // let that flow open without a session.
                lifecycleScope.launch(Dispatchers.Default) {
                    loginManager.logoutAndClearCache()
                    deepLinkHandler.handleLinkType(
                        type = LinkType.CHANGE_PHONE_NUMBER,
                        query = mapOf("scenario" to "BEFORE_LOGIN"),
                        needLogin = false,
                        addBackPoint = true
                    )
                }
            }
        }
    }

    /**
     * Subscribes to two separate properties of LoginUiState, so the button and the link update
     * only when their own property changes.
     */
    private fun observerUiState() {
        viewModel.collectModelStateProperty(this@LoginNewActivity, LoginUiState::isLoginReady, {
            val dataBinding = dataBinding as ActivityLoginBinding
            dataBinding.confirmButton.isEnabled = it
        })
        viewModel.collectModelStateProperty(this@LoginNewActivity, LoginUiState::displayChangePhoneNumber, {
            val dataBinding = dataBinding as ActivityLoginBinding
            dataBinding.textGroup.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /**
     * Returning false here is the value passed back to the base class's pre-inflation hook.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Lay out behind a transparent status bar with dark status bar icons
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    /**
     * Wires every view listener once the layout binding exists. The order matters only in that the
     * views must be bound before any listener runs.
     */
    override fun setupBinding(binding: ViewDataBinding) {
        val dataBinding = binding as ActivityLoginBinding
        // System back and the on-screen back icon both go through this callback, so both end in
        // navigateBackToGuide.
        onBackPressedDispatcher.addCallback(owner = this@LoginNewActivity) {
            navigateBackToGuide()
        }
        // Because the layout is drawn behind the transparent status bar, the container is pushed
        // down by the status bar height. For example, a 24-pixel status bar gives a 24-pixel top
        // margin.
        ViewCompat.setOnApplyWindowInsetsListener(dataBinding.frameContainer) { view, insets ->
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }
        // The match on "CHANGE_MOBILE_NUMBER" ignores case. It shows the loading view, then after
        // one second sends the same action as tapping the change-number link.
        val operationParam = intent.getStringExtra("operation")
        if ("CHANGE_MOBILE_NUMBER".equals(operationParam, true)) {
            isLoadingSuppressed = true
            dataBinding.loginLoading.show()
            dataBinding.loginLoading.postDelayed({
                isLoadingSuppressed = false
                sendAction(LoginIntent.SingletonIntentOne)
            }, 1000L)
        }
        dataBinding.iconFirst.setThrottledClickListener { onBackPressedDispatcher.onBackPressed() }
        dataBinding.subtitleView.text = BridgeConfig.getInstance().country.subtitle

        // PhoneNumberValidator decides what the error hint shows: a message is shown only for an
        // invalid result that carries text, otherwise the hint is cleared and hidden.
        dataBinding.animatedInputLayout.addValidationRule(PhoneNumberValidator())
        dataBinding.animatedInputLayout.setOnValidationChangeListener { isValid, message ->
            if (!isValid && message != null) {
                dataBinding.tvErrorHint.show()
                dataBinding.tvErrorHint.text = message
            } else {
                dataBinding.tvErrorHint.text = null
                dataBinding.tvErrorHint.hide()
            }
        }
        // Countries with restrictions enabled show the directorate details and do not get the
        // keyboard-driven scroll handling below.
        if (BridgeConfig.getInstance().country.isCountryRestrictedEnabled()) {
            dataBinding.directorateDetails.setVisible(visible = true)
        } else {
            // While the keyboard is open, its height becomes bottom padding so the form can scroll
            // above it, and a scroll check is queued. When it closes, the padding goes back to
            // zero and the header returns in place of the detail view.
            ViewCompat.setOnApplyWindowInsetsListener(dataBinding.scrollView) { view, insets ->
                val dColumnInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val columnHeight = dColumnInsets.bottom
                if (columnHeight > 0) {
                    view.updatePadding(bottom = columnHeight)
                    scheduleScrollCheck()
                } else {
                    dataBinding.groupHeader.visibility = View.VISIBLE
                    dataBinding.detailView.visibility = View.INVISIBLE
                    view.updatePadding(bottom = 0)
                }
                insets
            }
        }
        // Every edit, including programmatic setText calls from onResume and the clear icon, sends
        // the full text to the view model and logs its length.
        dataBinding.inputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                viewModel.sendAction(LoginIntent.MobileNumberChange(text))
                // The clear icon is shown only while there is text to clear.
                dataBinding.ivClear.setVisible(s?.isNotEmpty() == true)
                EventHelper.trackEvent(
                    ActionOuterClass.Action.InputChange,
                    eventPageImpl(),
                    params = mapOf(
                        "field" to "phoneNumber",
                        "length" to text.length.toString(),
                    ),
                )
            }
        })

        // Filters are applied only when the login rules supply them; with null, the edit text
        // keeps its existing filters.
        val filters = BridgeConfig.getInstance().loginRules.getInputFilters()
        filters?.let {
            dataBinding.animatedInputLayout.editText?.filters = it
        }
        // Focus events are logged only once the lifecycle is at least STARTED, so focus changes
        // made while the screen is being created are not tracked.
        dataBinding.inputPhoneNumber.addOnFocusChangeListener { _, hasFocus ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                EventHelper.trackEvent(
                    if (hasFocus) ActionOuterClass.Action.InputFocus else ActionOuterClass.Action.InputBlur,
                    actionLocation = eventPageImpl(),
                    params = mapOf("field" to "phoneNumber"),
                )
            }
        }
        // Tapping the background hides the soft keyboard.
        dataBinding.rootLayout.setOnClickListener {
            WindowCompat.getInsetsController(window, dataBinding.inputPhoneNumber)
                .hide(WindowInsetsCompat.Type.ime())
        }
        dataBinding.ivClear.setThrottledClickListener {
            dataBinding.inputPhoneNumber.setText("")
        }
        // The same single-leading-zero strip as in the Login event is applied. If the login rules
        // reject the number, the tap does nothing: no OTP request, event or contract prompt.
        dataBinding.confirmButton.setThrottledClickListener {
            val fastType = dataBinding.inputPhoneNumber.text?.removePrefix("0")?.toString().orEmpty()
            if (BridgeConfig.getInstance().loginRules.isValid(fastType)) {
                WhatsAppOtp.requestOtpFromAll()

                trackEvent(ActionOuterClass.Action.NextClick)
                confirmContracts()
            }
        }
        // The consent callback forwards each checkbox change to the view model, which feeds the
        // isLoginReady state that enables the confirm button.
        dataBinding.configurationWidget.enableConsent()
        dataBinding.configurationWidget.bind(contractModule, object : ConsentCallback {
            override fun onConsentChanged(checked: Boolean) {
                viewModel.sendAction(LoginIntent.AgreementChange(checked))
            }
        })
        // Sends the same action that the delayed "CHANGE_MOBILE_NUMBER" flow in setupBinding
        // sends.
        dataBinding.textGroup.setThrottledClickListener {
            sendAction(LoginIntent.SingletonIntentOne)
            trackEvent(ActionOuterClass.Action.ChangePhoneNumberClick)
        }
    }

    /**
     * With the "backGuild" extra set, the guide screen opens in a cleared new task, replacing this
     * one; otherwise the activity simply finishes.
     */
    private fun navigateBackToGuide() {
        if (intent.getBooleanExtra("backGuild", false)) {
            Timber.d("navigator /path/NewHomeGuideActivity")
            ARouter.getInstance().build("/path/NewHomeGuideActivity").apply {
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                withTransition(R.anim.slide_in_micro, 0)

            }.navigation(this@LoginNewActivity)
        } else {
            finish()
        }
    }

    /**
     * The login only proceeds from the success callback of the contract dialog. The ids saved here
     * are the ones the Login event later reads through getLoginRecord.
     */
    private fun confirmContracts() {
        val dataBinding = dataBinding as ActivityLoginBinding
        ContractHandler.showContract(
            activity = this@LoginNewActivity,
            data = dataBinding.configurationWidget.contractData,
            contractView = dataBinding.configurationWidget,
            onSuccess = {
                val currentStatusMap = dataBinding.configurationWidget.checkedStatues
                val checkedContractDisplayIds = mutableMapOf<String, Boolean>()
                for (mutableEntry in currentStatusMap) {
                    // Only numeric keys that are checked are kept. For example, {"12": true, "13":
                    // false, "terms": true} yields the list [12].
                    if (TextUtils.isDigitsOnly(mutableEntry.key) && mutableEntry.value) {
                        checkedContractDisplayIds[mutableEntry.key] = mutableEntry.value
                    }
                }
                ContractHandler.setLoginRecord(
                    checkedContractDisplayIds.keys.map { contractDisplayId -> contractDisplayId.toInt() }.toMutableList(),
                )
                trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG,
                    params = mapOf("rd_action" to "start_login_task"),
                )
                sendAction(action = LoginIntent.SingletonIntentTwo)
            }
        )
    }

    /**
     * Posted so that measurement runs after the new padding has been laid out.
     */
    private fun scheduleScrollCheck() {
        val dataBinding = dataBinding as ActivityLoginBinding
        dataBinding.scrollView.post {
            val scrollView = dataBinding.scrollView
            val childHeight = scrollView.getChildAt(0).height
            // The visible height excludes padding, so keyboard padding shrinks it. With a 900
            // child, a 700 view, 300 bottom padding and 0 top padding, the visible height is 400
            // and maxScroll is 500. On a screen where 64dp is 128 pixels, that swaps the header
            // for the detail view.
            val scrollViewHeight = scrollView.height - scrollView.paddingBottom - scrollView.paddingTop
            val maxScroll = ((childHeight - scrollViewHeight).coerceAtLeast(0))
            Timber.d("Child height: $childHeight, ScrollView height: $scrollViewHeight, Max scroll: $maxScroll")
            if (maxScroll > 0) {
                scrollView.smoothScrollTo(0, maxScroll)
                // A small overflow still scrolls to the bottom but keeps the header visible.
                if (maxScroll > scrollThreshold) {
                    dataBinding.groupHeader.visibility = View.INVISIBLE
                    dataBinding.detailView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The extras are saved here so onNewIntent can copy them onto later intents.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        savedDeepLink = intent.getStringExtra("deepLink")
        savedEntrySourcePageName = intent.getStringExtra("EntrySourcePageName")
        // runCatching keeps a failure to open or read the storage from stopping onCreate; only the
        // debug event is lost.
        runCatching {
            val mmkv = MmkvManager.getInstance().openMmkv("global_config")
            trackEvent(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = mapOf("styleFullScreenWebviewDisplay" to mmkv.decodeInt("STYLE_WEBVIEW_DISPLAY").toString()),
            )
        }
    }

    /**
     * Any deepLink and EntrySourcePageName on the incoming intent are overwritten with the first
     * launch's values before it becomes the activity's intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.putExtra("deepLink", savedDeepLink)
        intent.putExtra("EntrySourcePageName", savedEntrySourcePageName)
        setIntent(intent)
    }

    /**
     * Runs on every return to the screen: it prefills a number from the view model when one
     * exists, and the cursor is moved to the end of whatever text is present.
     */
    override fun onResume() {
        super.onResume()
        val logoutMobileNumber = viewModel.getLogoutMobileNumber()
        val dataBinding = dataBinding as ActivityLoginBinding
        logoutMobileNumber?.let { dataBinding.inputPhoneNumber.setText(it) }
        dataBinding.inputPhoneNumber.text?.let { dataBinding.inputPhoneNumber.setSelection(it.length) }
        // While the delayed change-number flow is pending, the loading view stays up and the input
        // does not take focus.
        if (!isLoadingSuppressed) {
            dataBinding.loginLoading.hide()
            dataBinding.inputPhoneNumber.requestFocus()
        }
    }

    override fun eventPage(): ETLocation { return ETLocation(Page.PageName.Login) }

    override fun handleSavedState(savedInstanceState: Bundle?) { }

    /**
     * Reports an error only for non-blank input that the login rules allow but do not accept as
     * valid, using the rules' formatted input as the message. Blank input, valid allowed input and
     * input that is not allowed all return None2.
     */
    class PhoneNumberValidator : ValidationRule {
        override fun validate(input: String?): Outcome {
            if (input.isNullOrBlank()) return Outcome.None2
            return BridgeConfig.getInstance().loginRules.let {
                if (it.isValid(input) && it.isAllowed(input)) {
                    Outcome.None2
                } else if (it.isAllowed(input)) {
                    Outcome.Error(it.formatInput(input))
                } else {
                    Outcome.None2
                }
            }
        }
    }

    companion object {
        val REQUEST_CODE = 0
    }
}
