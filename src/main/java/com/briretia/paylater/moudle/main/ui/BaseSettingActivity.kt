/*
 * Settings screen for a signed-in user: it shows the app version and links to the terms, privacy
 * and deferred-payment agreement pages, opens message and language settings, and handles logout,
 * account deletion and the payment passcode entry. initViewBinding wires every click and observes
 * the view model's loading flag. initData starts the reminder fetch, listens for the
 * delete-confirm fragment result and observes the logout result. Deletion runs in this order:
 * ensureAccountState, confirm popups, DeleteAccountConfirmDialog, then tryDeleteAccount. That call
 * may raise a security challenge, and a passed challenge calls tryDeleteAccount again. clickCount
 * and cancelJob hold the version-tap state, and initPasscode reads viewModel.reminder each time
 * loading ends.
 */
package com.briretia.paylater.moudle.main.ui

import com.alibaba.android.arouter.launcher.ARouter

import com.blankj.utilcode.util.AppUtils

import com.blankj.utilcode.util.GsonUtils

import com.blankj.utilcode.util.ActivityUtils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.openWebPage
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.analytics.PageInfo
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.ChuckInterceptorSingleton
import com.briretia.core.network.data.SecurityVerification
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.addClickEffect
import com.briretia.core.utils.getStringRes
import com.briretia.core.utils.setThrottleClickListener
import com.briretia.core.utils.toGone
import com.briretia.core.utils.toVisible
import com.briretia.core.utils.toVisibleOrGone
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivity
import com.briretia.paylater.moudle.main.ui.viewModel.SettingViewModel
import com.briretia.paylater.moudle.me.account.DeleteAccountConfirmDialog
import com.briretia.paylater.moudle.me.message.dialog.DeleteDialog
import com.briretia.paylater.utils.goToAppStore
import com.briretia.paylater.utils.onSecurityChallenge
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import databinding.ActivitySettingBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.EventOuterClass
import proto.Page
import router.PageRoute
import timber.log.Timber

class BaseSettingActivity : CapturedFrame<ActivitySettingBinding>() {

    /**
     * Counts consecutive taps on the version. The delayed coroutine in onVersionClicked resets it
     * to 0 once 500 ms pass without another tap.
     */
    private var clickCount: Int = 0
    /**
     * Parent of the pending reset coroutine. Cancelling it cancels that reset, which is how each
     * new tap extends the 500 ms window.
     */
    private var cancelJob: Job? = null

    @Inject
    lateinit var chuckInterceptor: ChuckInterceptorSingleton

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Used twice: for the synchronous passcode check in initPasscode and for the user-info refresh
     * in onActivityResult.
     */
    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Opens the message-settings route, while the language row goes through ARouter instead.
     */
    @Inject
    lateinit var flutterPageRouter: FlutterRouter

    private val viewModel by viewModels<SettingViewModel>()

    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        // On API 23 and above the status bar gets dark icons for a light background; older
        // versions get LAYOUT_STABLE instead. Both add LAYOUT_FULLSCREEN so content draws behind
        // the status bar, which is made transparent below.
        val flags = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val decorView = window.decorView
        decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initViewBinding(binding: ActivitySettingBinding) {
        with(binding) {
            // Joins the version label, a space, the version name, '+' and the version code. For
            // example, name 1.2.3 and code 45 give the label followed by "1.2.3+45".
            tvVersion.text = getStringRes(R.string.version) + ' ' + AppUtils.getAppVersionName() + '+' + AppUtils.getAppVersionCode()
            tvVersion.setOnClickListener {
                onVersionClicked()
            }

            toolbar.setBackClickListener {
                finish()
            }
            tvTerms.setOnClickListener { onTermsClicked() }
            tvTerms.addClickEffect()
            tvPrivacy.setOnClickListener { onPrivacyClicked() }
            tvPrivacy.addClickEffect()

            tvDeferredPayment.let {
                // The whole deferred-payment row is hidden when the config turns it off, but the
                // click listener is still attached to its text.
                llDeferred.toVisibleOrGone(AppBridge.getInstance().config().showDeferredPayment())
                it.setThrottleClickListener {
                    Analytics.logAction(
                        action = Action.ButtonClick,
                        extra = mapOf("buttonName" to "deferredPaymentAgreement")
                    )
                    // Looks up the agreement under the key "DPA". A missing key falls back to an
                    // empty string instead of throwing, and that value is passed on unchanged to
                    // the web page.
                    val id = AppBridge.getInstance().config().agreementUrls()["DPA"] ?: ""
                    WebViewActivity.start(
                        this@BaseSettingActivity,
                        WebViewActivity.Companion.PageParams(
                            id,
                            getString(R.string.purchase_contract_title),
                            AppBridge.getInstance().webSettings().defaultParam()
                        )
                    )
                }
                it.addClickEffect()
            }

            tvLogout.setOnClickListener { onLogoutClicked() }
            tvLogout.addClickEffect()

            // ensureAccountState only launches a coroutine, so the analytics action is logged
            // right away, before the user-info result arrives.
            tvDeleteAccount.setThrottleClickListener {
                ensureAccountState()
                Analytics.logAction(action = Action.DeleteAccountClick)
            }

            llMessageSetting.setThrottleClickListener {
                Analytics.logAction(
                    action = Action.ButtonClick,
                    extra = mapOf("buttonName" to "messageSetting")
                )
                // Flutter route for message settings; no result comes back to this screen.
                flutterPageRouter.openRoute(PageRoute.Builder().path("/path/message/setting_page").build())
            }

            val languages = AppBridge.getInstance().languageProvider().supportedLocales()
            // The row is shown only when at least two locales are supported. For example, a single
            // supported locale hides it.
            llLanguageSetting.toVisibleOrGone(languages.size >= 2)
            llLanguageSetting.setThrottleClickListener {
                ARouter.getInstance()
                    .a("/path/language/setting_page")
                    .navigation()
            }

            // A true value shows the global loader. Each change to false first re-evaluates the
            // payment-code row through initPasscode, so the row reflects whatever
            // viewModel.reminder holds at that moment.
            viewModel.loading.observe(this@BaseSettingActivity) {
                if (it) {
                    LoadingDialogUtils.showLoading()
                } else {
                    initPasscode()
                    LoadingDialogUtils.dismissLoading()
                }
            }
        }
    }

    // Twenty taps on the version, each within 500 ms of the last, open the offline debug page
    private fun onVersionClicked() {
        // The pre-increment compares the new count, so only the 20th tap of one unbroken burst
        // opens the page. Taps 21 and later don't reopen it until a 500 ms pause resets the count.
        if (++clickCount == 20) {
            startActivity(Intent(this, OfflineDebugActivity::class.java))
        }
        // Cancelling the previous Job stops its pending reset, so a tap within 500 ms keeps the
        // count growing.
        cancelJob?.let {
            it.cancel()
            Timber.d("Message cancel $clickCount")
        }
        // The fresh Job is passed as the coroutine context. This makes the launched reset its
        // child, so cancelJob.cancel() on the next tap cancels it.
        cancelJob = Job().apply {
            lifecycleScope.launch(this) {
                delay(500L)
                clickCount = 0
                Timber.d("Message delay $clickCount")
            }
        }
    }

    private fun onTermsClicked() {
        Analytics.logAction(
            action = Action.ButtonClick,
            extra = mapOf("buttonName" to "termAndConditions")
        )
        val termsUrl = AppBridge.getInstance().config().termsAndConditionsUrl()
        val termsTitle = getString(R.string.settings_terms_and_conditions)
        // Terms and privacy both open through openWebPage with source "SETTING"; only the URL and
        // the title differ.
        openWebPage(
            this,
            termsUrl,
            termsTitle,
            source = "SETTING"
        )
    }

    private fun onPrivacyClicked() {
        Analytics.logAction(
            action = Action.ButtonClick,
            extra = mapOf("buttonName" to "privacyPolicy")
        )
        val privacyUrl = AppBridge.getInstance().config().privacyPolicyUrl()
        val privacyTitle = getString(R.string.privacy_policy)
        openWebPage(
            this,
            privacyUrl,
            privacyTitle,
            source = "SETTING"
        )
    }

    private fun onLogoutClicked() {
        Analytics.logAction(action = Action.LogoutClick)
        val dialog = DeleteDialog(
            this,
            getString(R.string.settings_log_out),
            getString(R.string.paylater_cancel)
        )
        // Confirm only calls viewModel.logout(). The dialog isn't dismissed here, and navigation
        // waits until logoutResult reports a status other than running or failed in initData.
        dialog.setListener(object : DeleteDialog.OnClickListener {
            override fun onConfirm() {
                Analytics.logAction(action = Action.LogoutDialogClickLogout)
                viewModel.logout()
            }

            override fun onCancel() {
                Analytics.logAction(action = Action.LogoutDialogClickCancel)
                dialog.dismiss()
            }
        })
        dialog.show(this)
    }

    override fun initData() {
        lifecycleScope.launch {
            // collect() with no action discards the emitted values. Collecting only runs the
            // reminder fetch, and its effects reach the screen through the view model.
            viewModel.fetchReminders().collect()
        }

        // DeleteAccountConfirmDialog reports back under this key. Deletion starts only when the
        // bundle carries DeleteAccountConfirmed = true; a missing key reads as false.
        supportFragmentManager.setFragmentResultListener("DeleteAccountConfirmDialog", this) { _, bundle: Bundle ->
            if (bundle.getBoolean("DeleteAccountConfirmed")) {
                tryDeleteAccount()
            }
        }

        viewModel.logoutResult.observe(this) {
            when (it.status) {
                Status.RUNNING -> LoadingDialogUtils.showLoading(this)
                Status.FAILED -> {
                    // On failure the loader hides and the screen stays, with the server message
                    // toasted only when one is present.
                    LoadingDialogUtils.hideLoading(this)
                    it.message?.let { message ->
                        ToastUtils.showToast(message, ToastType.FAIL)
                    }
                }
                else -> {
                    // Any status other than RUNNING or FAILED counts as logged out. All activities
                    // are finished, and login opens with NEW_TASK | CLEAR_TASK, so it becomes the
                    // root of a fresh task with no back stack.
                    LoadingDialogUtils.hideLoading(this)
                    ActivityUtils.finishAllActivities()
                    Timber.d("navigator " + "/path/login")
                    ARouter.getInstance()
                        .a("/path/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getAnalyticsPage(): PageInfo = PageInfo(Page.PageName.Settings, null)

    override fun onChallengeResult(result: Boolean, data: Bundle?) {
        // A passed challenge repeats the delete request from the start. A failed one is only
        // logged, leaving the screen as it was.
        if (result) {
            tryDeleteAccount()
        } else {
            Timber.d("Challenge failed")
        }
    }

    private fun showDeleteAccountDialog() {
        DeleteAccountConfirmDialog.show(supportFragmentManager)
    }

    /**
     * First step of account deletion. It refreshes user info and blocks deletion when there are
     * unpaid bills; otherwise it asks for confirmation, and the confirmation's delete button opens
     * DeleteAccountConfirmDialog, whose result reaches tryDeleteAccount through the listener in
     * initData.
     */
    private fun ensureAccountState() {
        lifecycleScope.launch {
            viewModel.fetchUserInfo()
                .onRunning { LoadingDialogUtils.showLoading(this@BaseSettingActivity) }
                .onCompletion {
                    // onCompletion runs on normal completion and on failure or cancellation, so
                    // the loader is hidden in every case.
                    LoadingDialogUtils.hideLoading(this@BaseSettingActivity)
                }.onSuccess { info ->
                    if (info?.creditInfoNewFlow?.hasUnpaidBills == true) {
                        // A null info or a null credit flow counts as no unpaid bills and goes on
                        // to the confirm popup.
                        showDeleteAccountErrorPopup()
                    } else {
                        // The destructive choice is the highlighted negative button; the positive
                        // button keeps the account.
                        CommonPopup.Builder(this@BaseSettingActivity)
                            .positiveText(getString(R.string.do_not_delete))
                            .negativeText(getString(R.string.delete_account))
                            .highlightNegative(true)
                            .title(getString(R.string.are_you_sure_delete_account))
                            .popupName("ConfirmDelete")
                            .onNegativeClick {
                                showDeleteAccountDialog()
                            }
                            .show(this@BaseSettingActivity)
                    }
                }.onError { e, _, message ->
                    Timber.e(e)
                    // A fetch error with no message leaves the user with no feedback beyond the
                    // hidden loader.
                    if (message != null) {
                        ToastUtils.showToast(message, ToastType.FAIL)
                    }
                }
                .collect()
        }
    }

    /**
     * Sends the delete request. It is reached from the confirm-dialog result and again from
     * onChallengeResult after a passed security challenge.
     */
    fun tryDeleteAccount() {
        lifecycleScope.launch {
            viewModel.deleteAccount()
                .asFlowResource()
                .onRunning { LoadingDialogUtils.showLoading(this@BaseSettingActivity) }
                .onCompletion {
                    LoadingDialogUtils.hideLoading(this@BaseSettingActivity)
                }.onSecurityChallenge { data, code, message ->
                    IVSManager.startVerification(data, "/app/settings", callback = object : IVSManager.VerificationCallback {
                        override fun onSecurityVerification(result: SecurityVerification) {
                            val error = EventOuterClass.StatusMessage.Status.Failure
                            val event = AnalyticsEvent(error, message, code)
                            val challenges = GsonUtils.toJson(result.challenges)
                            val token = result.token
                            val scenario = result.scenario
                            val passed = result.passed
                            // passed is nullable, so passed?.toString() yields null rather than
                            // text. The event carries Failure status with the server's message and
                            // code, because the request itself didn't go through.
                            val extra = mapOf("challenges" to challenges, "token" to token, "scenario" to scenario, "passed" to passed?.toString())
                            Analytics.logAction(Action.DeleteAccountRequestResult, event = event, extra = extra)
                        }

                        override fun onError(e: Exception) {
                            handleStartChallengeException(e)
                        }
                    })
                }.onSuccess {
                    Analytics.logAction(action = Action.DeleteAccountRequestResult, event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success, errorCode = "SUCCESS"))
                    // On success every activity is closed before the account-deleted page opens,
                    // so no earlier screen stays on the back stack.
                    ActivityUtils.finishAllActivities()
                    Timber.d("navigator " + "/path/AccountDeletedActivity")
                    ARouter.getInstance().build("/path/AccountDeletedActivity").navigation()
                }.onError { _, code, message ->
                    Analytics.logAction(action = Action.DeleteAccountRequestResult, event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, errorMessage = message, errorCode = code))
                    // USER_HAS_UNPAID_BILLS gets the same popup as the pre-check in
                    // ensureAccountState. Other errors show the server message as a toast, or
                    // nothing when the message is null.
                    if (code == "USER_HAS_UNPAID_BILLS") {
                        showDeleteAccountErrorPopup()
                    } else
                        if (message != null) ToastUtils.showToast(
                            message,
                            ToastType.FAIL
                        )
                }
                .collect()
        }
    }

    private fun handleStartChallengeException(e: Exception) {
        // Maps exceptions from starting verification. IllegalArgumentException gives a
        // cannot-delete notice, UnsupportedOperationException gives a prompt to update through the
        // store, and anything else is only logged.
        when (e) {
            is IllegalArgumentException -> {
                CommonPopup.Builder(this)
                    .title(getString(R.string.unable_to_delete_account))
                    .positiveText(getString(R.string.got_it))
                    .show(this)
            }
            is UnsupportedOperationException -> {
                CommonPopup.Builder(this)
                    .title(getString(R.string.app_update_needed))
                    .content(getString(R.string.app_update_needed_content))
                    .positiveText(getString(R.string.update_app))
                    .negativeText(getString(R.string.paylater_cancel))
                    .popupName("AppUpdate")
                    .onPositiveClick {
                        goToAppStore(this@BaseSettingActivity)
                    }
                    .show(this)
            }
            else -> {
                Timber.e(e)
            }
        }
    }

    private fun showDeleteAccountErrorPopup() {
        CommonPopup.Builder(this)
            .title(getString(R.string.unable_to_delete_account))
            .positiveText(getString(R.string.got_it))
            .content(getString(R.string.unable_to_delete_account_content))
            .popupName("DeleteAccountError")
            .show(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returned result, whatever the request or result code. It refreshes the
        // stored user info, so a passcode created on the page started from initPasscode with
        // request code 0 can be seen by getUserInfoSync on the next tap.
        lifecycleScope.launch {
            userRepo.refreshUserInfo()
                .asFlowResource()
                .onRunning { LoadingDialogUtils.showLoading() }
                .onSuccess {
                    LoadingDialogUtils.dismissLoading()
                }.onError { _, _, _ ->
                    LoadingDialogUtils.dismissLoading()
                }
                .collect()
        }
    }

    private fun initPasscode() {
        // The row appears only when displayEntry is exactly true; a null reminder or null fields
        // hide it.
        if (viewModel.reminder?.paymentPassword?.displayEntry == true) {
            with(dataBinding.llPaymentCode) {
                toVisible()
            }
            with(dataBinding.tvPasscode) {
                setThrottleClickListener {
                    Analytics.logAction(action = Action.PasscodeClick)
                    // exist != true treats null like false, so the create-passcode page opens
                    // whenever no password is known. When one exists, the tap only logs analytics.
                    if (userRepo.getUserInfoSync()?.paymentPassword?.exist != true) {
                        Timber.d("navigator " + "/path/passcodeActivity")
                        // Navigating with an activity and request code 0 starts the page for a
                        // result, which brings control back through onActivityResult.
                        ARouter.getInstance().build("/path/passcodeActivity")
                            .withString(
                                "password_type",
                                "payment_password_create"
                            )
                            .withString(
                                "password_from",
                                "payment_password_create"
                            )
                            .navigation(this@BaseSettingActivity, 0)
                    }
                }
            }
        } else {
            with(dataBinding.llPaymentCode) {
                toGone()
            }
        }
    }
}
