/*
 * Hosts one page of a nested settings tree, chosen by the SETTING_PAGE_ID string extra that
 * handleSavedState turns into optionType and sends to the view model as GetSettingsPageData.
 * View-model state fills the adapter list, toolbar title, logo/version group and the
 * biometricsEnabled flag through initViews. Row clicks in setupBinding either navigate (ARouter,
 * Flutter router, web views, deep links) or send SettingsIntent actions. The view model answers
 * with SettingsEffect side effects in handleUiEvent, many of which send further intents back.
 * Verification messages and dialog fragment results are handled in onReceivedMessage and the two
 * result listeners, both relying on optionType being set first.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers

import app.account.DeleteAccountConfirmDialog
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvi.base.MviSideEffect
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import security.biometric.BiometricCallback
import security.biometric.BiometricService
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.data.SettingOption
import com.briretia.core.data.SettingOptionsType
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.biometrics.BiometricsEnableBottomDialog
import com.briretia.paylater.moudle.debug.offline.DebugEntryClickListener
import com.briretia.paylater.moudle.me.message.dialog.DeleteMessageDialog
import com.blankj.utilcode.util.AppUtils
import app.databinding.BaseToolbarRecyclerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import app.bridge.DeepLinkRequest
import timber.log.Timber
import web.ActivityFinisher
import java.security.Signature

/**
 * Sub-pages are opened by navigating to this same path with a different SETTING_PAGE_ID, so a page
 * stack is several instances of this activity.
 */
@Route(path = "/path/common_settings_activity")
class CommonSettingsActivity : CommonSettingsActivityBase() {

    @Inject
    lateinit var flutterPageRouter: FlutterRouter

    @Inject
    lateinit var iBiometricService: BiometricService

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Set only in handleSavedState from the intent extra. Later optionType!! calls rely on that
     * step having run, and eventPage, onResume and onReceivedMessage branch on it.
     */
    private var optionType: SettingOptionsType? = null
    private val settingsAdapter = CommonSettingsAdapter()
    /**
     * Copy of CommonSettingsUIState.biometricsEnabled kept by initViews; onActivityResult reads it
     * to decide whether to offer the biometrics bottom dialog.
     */
    private var biometricsEnabled = false

    override val viewModel: CommonSettingsViewModel by viewModels()

    /**
     * Result handler for the DeleteAccountConfirmDialog key registered in handleSavedState;
     * requestKey is not read. A missing or false DeleteAccountConfirmed flag reads as false, so
     * nothing is sent.
     */
    private fun onDeleteAccountDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("DeleteAccountConfirmed")) {
            sendAction(SettingsIntent.TryDeleteAccount(optionType!!))
        }
    }

    /**
     * Result handler for the BiometricsEnableBottomDialog key; only a true
     * BiometricsEnableConfirmed flag sends Retry to the view model.
     */
    private fun onBiometricsEnableDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("BiometricsEnableConfirmed")) {
            viewModel.sendAction(SettingsIntent.Retry)
        }
    }

    /**
     * The cast requires the layout from getLayoutId to inflate into BaseToolbarRecyclerBinding;
     * any other binding type throws ClassCastException here.
     */
    override fun setupBinding(viewBinding: ViewDataBinding) {
        val binding = viewBinding as BaseToolbarRecyclerBinding
        val statusBarColor = R.color.page_color
        // Light status bar flag gives dark status icons over the page colour set on the next line.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        binding.toolbar.setBackClickListener(::handleBackClick)
        // Label, version name and code joined as "<label> name+code"; for example name 1.2 and
        // code 5 give "<label> 1.2+5".
        binding.titleView.text =
            ViewUtils.getString2(R.string.version) + " " + AppUtils.getAppVersionName() + "+" + AppUtils.getAppVersionCode()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = settingsAdapter

        val dialogClickListener = DebugEntryClickListener(this)
        binding.titleView.setOnClickListener(dialogClickListener::onClick)
        settingsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            // Rows whose data is not a SettingOption are ignored; ACCOUNT_AND_SECURITY rows match
            // but do nothing on click.
            if (item is SettingOption) {
                when (item.type) {
                    SettingOptionsType.MESSAGE_SETTINGS -> {
                        EventHelper.trackEvent(
                            action = Action.MessageSettingsClick,
                            params = mapOf("buttonName" to "messageSetting")
                        )
                        flutterPageRouter.openRoute(
                            DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/message/setting_page").build()
                        )
                    }
                    SettingOptionsType.LANGUAGE_SETTINGS -> {
                        ARouter.getInstance()
                            .build("/path/language/setting_page")
                            .navigation(this)
                    }
                    SettingOptionsType.PRIVACY_POLICY -> {
                        EventHelper.trackEvent(Action.AgreementClick, params = mapOf("agreementName" to "privacyPolicy"))
                        val url = BridgeConfig.getInstance().country.privacyPolicyUrl()
                        val title = getString(R.string.privacy_policy)
                        ActivityFinisher.openWebView(this, url, title, false, null, "SETTING")
                    }
                    SettingOptionsType.TERMS_AND_CONDITIONS -> {
                        EventHelper.trackEvent(Action.AgreementClick, params = mapOf("agreementName" to "termsAndConditions"))
                        val url = BridgeConfig.getInstance().country.termsOfServiceUrl()
                        val title = getString(R.string.settings_terms_and_conditions)
                        ActivityFinisher.openWebView(this, url, title, false, null, "SETTING")
                    }
                    SettingOptionsType.INFORMATION_OF_LENDER -> {
                        EventHelper.trackEvent(
                            action = Action.ButtonClick,
                            params = mapOf("buttonName" to "informationOfLender")
                        )
                        // URL is built by appending the path to AppConfig.hostName, so hostName
                        // must not end with a slash to avoid a double slash.
                        val url = AppConfig.hostName + "/information-of-lender"
                        ActivityFinisher.openUrl(this, url, null)
                    }
                    SettingOptionsType.LOGOUT -> {
                        EventHelper.trackEvent(Action.LogoutClick)
                        val dialogTxtTitle = getString(R.string.settings_log_out)
                        val dialogTxtCancel = getString(R.string.paylater_cancel)
                        // Confirm sends Logout but does not dismiss the dialog here; only cancel
                        // dismisses it explicitly.
                        val tipDialog = DeleteMessageDialog(this, dialogTxtTitle, dialogTxtCancel)
                        tipDialog.setListener(object : DeleteMessageDialog.Listener {
                            override fun onConfirm() {
                                EventHelper.trackEvent(Action.LogoutDialogClickLogout)
                                sendAction(SettingsIntent.Logout)
                            }

                            override fun onCancel() {
                                EventHelper.trackEvent(Action.LogoutDialogClickCancel)
                                tipDialog.dismiss()
                            }
                        })
                        tipDialog.show(this)
                    }
                    // ACCOUNT_MANAGEMENT, ABOUT_ATOME, SETTINGS and SECURE_PASSCODE each reopen
                    // this activity with their enum name as the page id, which handleSavedState
                    // maps back through valueOf.
                    SettingOptionsType.ACCOUNT_MANAGEMENT -> {
                        EventHelper.trackEvent(Action.AccountManagementClick)
                        Timber.d("navigator /path/common_settings_activity")
                        ARouter.getInstance().build("/path/common_settings_activity")
                            .withString("SETTING_PAGE_ID", SettingOptionsType.ACCOUNT_MANAGEMENT.name)
                            .navigation(this)
                    }
                    SettingOptionsType.ABOUT_ATOME -> {
                        EventHelper.trackEvent(Action.AboutAtomeClick)
                        Timber.d("navigator /path/common_settings_activity")
                        ARouter.getInstance().build("/path/common_settings_activity")
                            .withString("SETTING_PAGE_ID", SettingOptionsType.ABOUT_ATOME.name)
                            .navigation(this)
                    }
                    SettingOptionsType.DELETE_ACCOUNT -> {
                        // No dialog opens here; the click only sends Back to the view model, and
                        // what follows comes through handleUiEvent.
                        viewModel.sendAction(SettingsIntent.Back)
                        EventHelper.trackEvent(Action.DeleteAccountClick)
                    }
                    SettingOptionsType.SETTINGS -> {
                        Timber.d("navigator /path/common_settings_activity")
                        ARouter.getInstance().build("/path/common_settings_activity")
                            .withString("SETTING_PAGE_ID", SettingOptionsType.SETTINGS.name)
                            .navigation(this)
                    }
                    SettingOptionsType.SECURE_PASSCODE -> {
                        EventHelper.trackEvent(Action.PaymentPasscodeClick)
                        Timber.d("navigator /path/common_settings_activity")
                        ARouter.getInstance().build("/path/common_settings_activity")
                            .withString("SETTING_PAGE_ID", SettingOptionsType.SECURE_PASSCODE.name)
                            .navigation(this)
                    }
                    SettingOptionsType.CHANGE_SECURE_PASSCODE -> {
                        EventHelper.trackEvent(Action.PasscodeLinkClick, params = mapOf("linkName" to "changePassword"))
                        // Sends Initialize; the passcode change screen opens later when an IVS
                        // success with FROM CHANGE_SECURE_PASSCODE arrives on a SECURE_PASSCODE
                        // page, or on the DismissDialog effect.
                        viewModel.sendAction(SettingsIntent.Initialize)
                    }
                    SettingOptionsType.FORGET_SECURE_PASSCODE -> {
                        EventHelper.trackEvent(Action.PasscodeLinkClick, params = mapOf("linkName" to "forgetPassword"))
                        viewModel.sendAction(SettingsIntent.SecurePasscodeForgot())
                    }
                    SettingOptionsType.BIOMETRICS_SWITCH -> {
                        // The switch row sends Refresh; key creation itself runs from the
                        // NavigateSettings effect or an IVS success with FROM BIOMETRICS_ENABLE.
                        viewModel.sendAction(SettingsIntent.Refresh)
                    }
                    SettingOptionsType.CHANGE_PHONE_NUMBER -> {
                        EventHelper.trackEvent(Action.ChangePhoneNumberClick)
                        changePhoneNumber()
                    }
                    SettingOptionsType.ACCOUNT_AND_SECURITY -> {
                    }
                }
            }
        }
    }

    /**
     * navigation with a request code starts the passcode screen for a result, so its outcome
     * arrives in onActivityResult with request code 0.
     */
    private fun navigateToSecurePasscodeChange() {
        Timber.d("navigator /path/passcodeActivity")
        ARouter.getInstance().build("/path/passcodeActivity")
            .withString("password_type", "secure_password_create")
            .withString("password_from", "secure_password_change")
            .navigation(this, 0)
    }

    private fun handleBackClick() {
        onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_settings

    /**
     * savedInstanceState is not read; the page always comes from the intent. A null or empty id
     * finishes the activity without loading data or registering listeners.
     */
    override fun handleSavedState(savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("SETTING_PAGE_ID")
        if (id.isNullOrEmpty()) {
            finish() // illegal open this settings activity
        } else {
            // valueOf throws IllegalArgumentException for a string that is not an enum name, for
            // example "FOO"; it does not return null.
            optionType = SettingOptionsType.valueOf(id)

            when (optionType) {
                null -> {
                    finish()
                    return
                }
                else -> {}
            }
            // Must follow the assignment above, since it dereferences optionType with !!.
            viewModel.sendAction(SettingsIntent.GetSettingsPageData(optionType!!))

            // Delete account dialog result callback
            supportFragmentManager.setFragmentResultListener(
                "DeleteAccountConfirmDialog",
                this,
                ::onDeleteAccountDialogResult
            )

            // Biometrics enable dialog result callback
            supportFragmentManager.setFragmentResultListener(
                "BiometricsEnableBottomDialog",
                this,
                ::onBiometricsEnableDialogResult
            )
        }
    }

    /**
     * Null until handleSavedState sets optionType, so early callers get no page location.
     */
    override fun eventPage(): ETLocation? {
        return optionType?.eventPage
    }

    override fun initViews() {
        // Each collector updates one view from one state property; the options list replaces the
        // adapter data wholesale, and title is a string resource id resolved with getString.
        viewModel.collectModelStateProperty(this, CommonSettingsUIState::showLogoAndVersion) {
            (dataBinding as BaseToolbarRecyclerBinding).group.isVisible = it
        }

        viewModel.collectModelStateProperty(this, CommonSettingsUIState::options) {
            settingsAdapter.setList(it)
        }

        viewModel.collectModelStateProperty(this, CommonSettingsUIState::title) {
            (dataBinding as BaseToolbarRecyclerBinding).toolbar.setTitle(getString(it))
        }
        viewModel.collectModelStateProperty(this, CommonSettingsUIState::biometricsEnabled) {
            biometricsEnabled = it
        }
    }

    /**
     * Confirm is labelled do-not-delete and only dismisses; the cancel button, labelled delete
     * account, opens the second confirm dialog, whose result reaches onDeleteAccountDialogResult
     * and then TryDeleteAccount.
     */
    private fun showDeleteAccountDialog() {
        ConfirmPopup.Builder(this)
            .setConfirmText(getString(R.string.do_not_delete))
            .setCancelText(getString(R.string.delete_account))
            .setDismissOnConfirm(true)
            .setTitle(getString(R.string.are_you_sure_delete_account))
            .setEventName("ConfirmDelete")
            .setOnCancel { showDeleteConfirmDialog() }
            .showWithDefaults(this)
    }

    private fun showDeleteConfirmDialog() {
        DeleteAccountConfirmDialog.show(supportFragmentManager)
    }

    private fun showDeleteAccountErrorDialog() {
        ConfirmPopup.Builder(this)
            .setTitle(getString(R.string.unable_to_delete_account))
            .setConfirmText(getString(R.string.got_it))
            .setContent(getString(R.string.unable_to_delete_account_content))
            .setEventName("DeleteAccountError")
            .showWithDefaults(this)
    }

    private fun showPaymentActionErrorDialog() {
        ConfirmPopup.Builder(this)
            .setTitle(getString(R.string.unable_to_perform_this_action))
            .setContent(getString(R.string.contact_customer_service_via_x, BridgeConfig.getInstance().country.merchantId))
            .setConfirmText(getString(R.string.payment_method_got_it))
            .setOnConfirm { }
            .showWithDefaults(this)
    }

    private fun changePhoneNumber() {
        // Runs the deep link handler off the main thread on Dispatchers.Default; the coroutine is
        // tied to lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            deepLinkHandler.handleLinkType(
                LinkType.CHANGE_PHONE_NUMBER, mapOf(
                    "scenario" to "AFTER_LOGIN"
                )
            )
        }
    }

    /**
     * Deletes then recreates the key pair, so each attempt signs with a fresh pair. The string
     * from createKeyPair is kept as challenge and later sent as the public key; a null or blank
     * value shows the failure toast and no prompt.
     */
    private fun enableBiometrics() {
        iBiometricService.deleteKeyPair()
        val challenge = iBiometricService.createKeyPair() // Get public key

        if (challenge.isNullOrBlank()) {
            ToastUtils.showToast(ViewUtils.getString2(R.string.unable_to_turn_on_biometrics), ToastType.FAIL)
        } else {
            iBiometricService.showBiometricPrompt(
                this,
                object : BiometricCallback {
                    override fun onError(errCode: Int, errString: CharSequence) {
                        Timber.d("errCode is $errCode and errString is: $errString")

                        // Codes 10 and 13 show the generic unable-to-turn-on text instead of
                        // errString; every other code shows errString itself.
                        if (errCode != 10 && errCode != 13) {
                            ToastUtils.showToast(errString.toString(), ToastType.FAIL)
                        }

                        if (errCode == 10 || errCode == 13) {
                            ToastUtils.showToast(ViewUtils.getString2(R.string.unable_to_turn_on_biometrics), ToastType.FAIL)
                        }

                        // Codes 7, 10 and 13 also delete the newly created key pair; other codes
                        // leave it in place.
                        if (errCode == 7 || errCode == 10 || errCode == 13) {
                            iBiometricService.deleteKeyPair()
                        }
                    }

                    override fun onSuccess(signature: Signature?) {
                        Timber.d("Authentication was successful")
                        // A null signature leaves the flow silent. The signed text is device UUID,
                        // colon, millisecond timestamp; for uuid u and timestamp 42 it is "u:42",
                        // and the same timestamp goes into BiometricsEnableStep2.
                        signature?.let {
                            // Create signing body
                            val timestamp = System.currentTimeMillis()
                            val message = DeviceInfo2.getUuid() + ":" + timestamp
                            it.update(message.toByteArray())

                            // NO_WRAP keeps the Base64 signature on one line with no newline
                            // characters.
                            val digitalSignature = Base64.encodeToString(
                                it.sign(),
                                Base64.NO_WRAP
                            )

                            Timber.d("Message: $message")
                            Timber.d("Public key: $challenge")

                            viewModel.sendAction(
                                SettingsIntent.BiometricsEnableStep2(
                                    digitalSignature,
                                    timestamp,
                                    challenge
                                )
                            )
                        }
                    }

                    // Only logs; no toast is shown and the key pair is kept.
                    override fun onFailed() {
                        Timber.d("Biometric authentication failed for unknown reason.")
                    }
                }
            )
        }
    }

    override fun handleUiEvent(event: MviSideEffect) {
        // Any side effect that is not a SettingsEffect makes this cast throw. Read each branch by
        // what it does, not by the effect name: HideLoading opens the delete dialog, Restart the
        // delete error, Refresh the payment error.
        val uiEvent = event as SettingsEffect
        when (uiEvent) {
            is SettingsEffect.ShowLoading -> {
                // true shows the loading popup, false unregisters it.
                if (uiEvent.show) showMessagePopup(this) else unregisterPopup(this)
            }
            is SettingsEffect.ShowToast -> {
                ToastUtils.showToast(uiEvent.toastMessage, uiEvent.toastType)
            }
            SettingsEffect.HideLoading -> {
                showDeleteAccountDialog()
            }
            SettingsEffect.Restart -> {
                showDeleteAccountErrorDialog()
            }
            SettingsEffect.Refresh -> {
                showPaymentActionErrorDialog()
            }
            is SettingsEffect.UpdateIvsRequestId -> {
                // Merges into the base class's referenceIds; a repeated key overwrites the earlier
                // value.
                referenceIds.putAll(uiEvent.referenceIds)
            }
            is SettingsEffect.PostEvent -> {
                EventHelper.trackEvent(
                    action = uiEvent.action,
                    actionLocation = uiEvent.location,
                    pageLocation = uiEvent.target,
                    status = uiEvent.status,
                    params = uiEvent.extraMap,
                    urgent = uiEvent.immediately
                )
            }
            SettingsEffect.DismissDialog -> {
                // DismissDialog opens the passcode change screen.
                navigateToSecurePasscodeChange()
            }
            SettingsEffect.NavigateBack -> {
                // NavigateBack sends Retry, and NavigateLogin below sends Confirm; neither
                // navigates.
                viewModel.sendAction(SettingsIntent.Retry)
            }
            // Both effects show the same generic try-again popup and do not navigate.
            SettingsEffect.NavigateHome, SettingsEffect.Finish -> {
                ConfirmPopup.Builder(this)
                    .setTitle(getString(R.string.something_wrong_try_again))
                    .setConfirmText(getString(R.string.got_it))
                    .showWithDefaults(this)
            }
            SettingsEffect.NavigateLogin -> {
                viewModel.sendAction(SettingsIntent.Confirm)
            }
            SettingsEffect.NavigateSettings -> {
                // NavigateSettings starts the biometric key and prompt flow.
                enableBiometrics()
            }
            SettingsEffect.NavigateAbout -> {
                // Reloads the current page's data; relies on optionType already being set.
                viewModel.sendAction(SettingsIntent.GetSettingsPageData(optionType!!))
            }
            // NavigateTerms has no action.
            SettingsEffect.NavigateTerms -> {
            }
            SettingsEffect.NavigatePrivacy -> {
                // NavigatePrivacy shows the unable-to-delete title without content text.
                ConfirmPopup.Builder(this)
                    .setTitle(getString(R.string.unable_to_delete_account))
                    .setConfirmText(getString(R.string.got_it))
                    .showWithDefaults(this)
            }
            is SettingsEffect.ShowAlertDialog -> showConfirmDialog(this, uiEvent.message, uiEvent.title)
        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        return false
    }

    companion object {}

    /**
     * Only successful IVS messages act. The FROM value in the extra map picks the follow-up, and
     * optionType decides which FROM values are honoured.
     */
    override fun onReceivedMessage(messageType: MessageType, isSuccess: Boolean, messageMap: Map<*, *>) {
        when (messageType) {
            MessageType.MESSAGE_TYPE_IVS -> {
                if (isSuccess) {
                    // The generic type is erased, so as? only checks for a Map; a non-map extra
                    // gives null extra and null from, which matches no FROM branch.
                    val extra = messageMap["extra"] as? Map<String, Any?>
                    val from = extra?.get("FROM")
                    when (optionType) {
                        SettingOptionsType.ACCOUNT_AND_SECURITY -> {
                            if (from == "BIOMETRICS_ENABLE") {
                                enableBiometrics()
                            }
                        }
                        SettingOptionsType.ACCOUNT_MANAGEMENT -> {
                            // ACCOUNT_MANAGEMENT pages retry account deletion on any successful
                            // IVS message, whatever FROM holds.
                            optionType?.let { viewModel.sendAction(SettingsIntent.TryDeleteAccount(it)) }
                        }
                        SettingOptionsType.SECURE_PASSCODE -> {
                            if (from == "CHANGE_SECURE_PASSCODE") {
                                navigateToSecurePasscodeChange()
                            } else if (from == "FORGET_SECURE_PASSCODE") {
                                Timber.d("navigator /path/passcodeActivity")
                                // Forget flow forwards the token from extra as stage_token; a
                                // missing or non-string token is passed as null.
                                ARouter.getInstance().build("/path/passcodeActivity")
                                    .withString("password_type", "secure_password_create")
                                    .withString("password_from", "secure_password_forget").withString("stage_token", extra?.get("token") as? String)
                                    .navigation(this, 0)
                            } else if (from == "BIOMETRICS_ENABLE") {
                                enableBiometrics()
                            }
                        }
                        else -> {}
                    }
                } else {
                    Timber.d("Challenge failed")
                }
            }
            // KYC messages are ignored.
            MessageType.MESSAGE_TYPE_KYC -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the ACCOUNT_AND_SECURITY page reloads on every resume, so changes made on pages
        // opened from it show on return. Any other or unset optionType skips this.
        if (optionType == SettingOptionsType.ACCOUNT_AND_SECURITY) {
            viewModel.sendAction(SettingsIntent.GetSettingsPageData(optionType!!))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sends Confirm for every result, whatever requestCode and resultCode are.
        viewModel.sendAction(SettingsIntent.Confirm)
        when (resultCode) {
            // resultCode 102 deletes the biometric key pair and offers the enable dialog only if
            // state says biometrics are on and the device reports biometrics available. Confirming
            // it returns Retry through onBiometricsEnableDialogResult.
            102 -> {
                iBiometricService.deleteKeyPair()
                if (biometricsEnabled && iBiometricService.isBiometricAvailable(this)) {
                    BiometricsEnableBottomDialog.show(supportFragmentManager)
                }
            }
        }
    }
}
