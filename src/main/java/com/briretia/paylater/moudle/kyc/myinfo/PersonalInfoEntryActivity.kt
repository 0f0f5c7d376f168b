/*
 * Hosts the personal-info entry step of a KYC flow, where the user picks either an authorization
 * path through SingpassPopup or manual entry. Taps become EnhancedKycAction values sent to the
 * view model. The view model answers with PersonalInfoEntryUiState properties and
 * PersonalInfoEffect events, which this activity renders as a loading popup, button text, a
 * browser tab, navigation or error dialogs. Flow state lives in one lazily built FlowManager, and
 * both navigation paths write KEY_URL_QUERY into its pageSharedData before calling
 * proceedToNextPage. A lifecycle-bound coroutine brackets every resumed period with PollingStarted
 * and PollingStopped.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.resString
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import app.databinding.RetrieveInfoBaseBinding
import flowengine.FlowManager
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import com.lxj.xpopup.XPopup
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber
import java.util.LinkedList

@Route(path = "/path/personal")
class PersonalInfoEntryActivity :
    PersonalInfoEntryActivityBase<RetrieveInfoBaseBinding, PersonalInfoEntryViewModel>() {
    private val viewModelLazy: PersonalInfoEntryViewModel by viewModels()

    override val viewModel: PersonalInfoEntryViewModel get() = viewModelLazy

    /**
     * Built on first access, falling back to an empty key when the "flow_data_key" extra is
     * missing. handleSavedState, setupBinding, getCurrentFlowPage and both navigation helpers all
     * read or replace its data, so they share this one instance.
     */
    val flowHelperLazy by lazy {
        FlowManager(
            this,
            intent.getStringExtra("flow_data_key") ?: "",
            KycNavigator(),
            KycFlowDataStorage(),
        )
    }

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * Read from the intent on every access and false when the extra is absent.
     */
    private val isAddBackPoint: Boolean
        get() = intent.getBooleanExtra("KEY_IS_ADD_BACK_POINT", false)

    companion object Holder

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setSecureEnabled(true)
        // The light-status-bar flag asks the system for dark status bar icons, and it is paired
        // with a transparent bar colour set on the next line.
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        // Initialize is sent before any back-point bookkeeping, every time this hook runs.
        sendAction(EnhancedKycAction.Initialize)

        // Acts only when the extra is set, a current back point exists and flow data is loaded;
        // otherwise the stack is left untouched.
        if (isAddBackPoint) {
            val backPoint = BackPointMKManager.current
            if (backPoint != null) {
                val data = flowHelperLazy.data
                if (data != null) {
                    // LinkedList.push inserts at the head, so the newest path comes first; an
                    // existing stack [a] with current path b becomes [b, a].
                    val stack = LinkedList(data.backPointPathStack ?: emptyList())
                    stack.push(BackPointMKManager.current?.path)
                    // The data is replaced with a copy and assigned back through the setter, not
                    // edited in place.
                    val newData = data.copy(backPointPathStack = stack)
                    flowHelperLazy.data = newData
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_info_entry

    override fun setupBinding(binding: RetrieveInfoBaseBinding) {
        // Whether the retention callback applies comes from the current flow page's
        // shouldRetainUser. Because create's result is handled with safe calls, a null result
        // registers nothing and back presses reach the dispatcher's other handlers.
        val pageOnBackPressedCallback =
            KycPageOnBackPressedCallback.create(
                enable = getCurrentFlowPage()?.shouldRetainUser,
                args =
                    KycPageOnBackPressedCallbackArgs(
                        flowReferenceId = flowHelperLazy.data?.flowReferenceId,
                        resultCallback =
                            flowHelperLazy.data?.webResultCallback,
                        moduleName = getCurrentFlowPage()?.module?.module,
                        businessLine = flowHelperLazy.data?.businessLine,
                    ),
            )
        // Cancelling from the retention dialog resets the payment intent helper before closing the
        // screen.
        pageOnBackPressedCallback?.onCancel = {
            paymentIntentHelper.reset()
            finish()
        }

        pageOnBackPressedCallback?.let { onBackPressedDispatcher.addCallback(it) }
        // The toolbar goes through the dispatcher, so the retention callback handles it the same
        // way as a system back press.
        binding.toolbar.setBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.fillInButton.setThrottledClickListener {
            trackEvent(ActionOuterClass.Action.FillWithSingPassClick)
            XPopup.Builder(this@PersonalInfoEntryActivity)
                .dismissOnTouchOutside(true)
                .asCustom(
                    SingpassPopup(this@PersonalInfoEntryActivity) {
                        // Runs only when the popup's confirm lambda fires; the StartAuthorization
                        // action sent afterwards is what leads the view model toward an
                        // OpenBrowser effect.
                        trackEvent(
                            ActionOuterClass.Action.SwitchManuallyDialogConfirm,
                            params =
                                mapOf(
                                    "message" to R.string.switch_back_atome.resString(),
                                ),
                        )

                        sendAction(EnhancedKycAction.StartAuthorization())
                    },
                ).show()
            // The display event is tracked right after show() is called, in the same click.
            trackEvent(
                ActionOuterClass.Action.SwitchManuallyDialogDisplay,
                params =
                    mapOf(
                        "message" to R.string.switch_back_atome.resString(),
                    ),
            )
        }
        binding.fillInManually.setThrottledClickListener {
            // Clears the query that navigateToMyInfoConfirm may have stored, so the manual page
            // does not inherit MyInfo parameters.
            flowHelperLazy.data?.pageSharedData?.put(
                "KEY_URL_QUERY",
                null,
            )
            trackEvent(ActionOuterClass.Action.FillManuallyClick)
            // Any navigation failure is swallowed without logging.
            runCatching {
                flowHelperLazy.proceedToNextPage("PERSONAL_INFO_MANUALLY")
            }
        }

        observePolling()
    }

    override fun initViews() {
        // Each isLoading change registers or unregisters the message popup, so true and false
        // values must alternate for the popup to close.
        viewModel.collectModelStateProperty(
            this,
            PersonalInfoEntryUiState::isLoading,
        ) { showLoading ->
            if (showLoading) {
                showMessagePopup(this@PersonalInfoEntryActivity)
            } else {
                unregisterPopup(this@PersonalInfoEntryActivity)
            }
        }
        viewModel.collectModelStateProperty(
            this,
            PersonalInfoEntryUiState::manualEntryTextRes,
        ) { manualEntryTextRes ->
            (dataBinding as RetrieveInfoBaseBinding).fillInManually.text = manualEntryTextRes.resString()
        }
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.PersonalInfoEntry)

    private fun observePolling() {
        lifecycleScope.launch {
            // Polling runs only while the page is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendAction(EnhancedKycAction.PollingStarted)
                try {
                    awaitCancellation()
                } finally {
                    sendAction(EnhancedKycAction.PollingStopped)
                }
            }
        }
    }

    private fun openCustomTab(url: String) {
        // Builds a tab without a page title and with sharing turned off.
        val customTabsIntent =
            CustomTabsIntent.Builder()
                .setShowTitle(false)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .build()
        try {
            customTabsIntent.launchUrl(this, Uri.parse(url))
        } catch (tr: ActivityNotFoundException) {
            // When no installed app can handle the intent, the error is only logged and nothing
            // opens.
            Timber.e(tr)
        }
    }

    private fun navigateToMyInfoConfirm(state: String) {
        flowHelperLazy.data?.pageSharedData?.let {
            // With state "abc", the stored query is
            // "type=BNPL&moduleType=MY_INFO&myInfoState=abc"; the value is skipped entirely when
            // flow data or pageSharedData is null.
            it["KEY_URL_QUERY"] = "type=BNPL&moduleType=MY_INFO&myInfoState=$state"
        }
        runCatching {
            flowHelperLazy.proceedToNextPage("MY_INFO_CONFIRM")
        }.onFailure {
            Timber.d(it, "Failed to navigate to MyInfo confirmation")
        }
    }

    private fun getCurrentFlowPage(): FlowPageData? {
        // Returns null when the page id extra, the flow data, the page map or the matching entry
        // is missing; setupBinding then passes null into the back callback.
        val currentPageId = intent.getStringExtra("flow_engine_page_id")
        return flowHelperLazy.data?.pageToModuleMap?.get(currentPageId)
    }

    /**
     * Both server-error effects show the same one-button dialog, falling back to a generic message
     * when the event carries none; the two network errors use a fixed title instead.
     */
    override fun handleUiEvent(event: PersonalInfoEffect) {
        when (event) {
            is PersonalInfoEffect.OpenBrowser -> openCustomTab(event.authorizationUrl)

            is PersonalInfoEffect.NavigateToConfirmation -> navigateToMyInfoConfirm(event.state)

            is PersonalInfoEffect.ShowAuthorizeServerError ->
                ConfirmPopup.Builder(this)
                    .setTitle(
                        event.message ?: R.string.error_msg_something_went_wrong.resString(),
                    )
                    .setConfirmText(R.string.got_it.resString())
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)

            is PersonalInfoEffect.ShowServerError ->
                ConfirmPopup.Builder(this)
                    .setTitle(
                        event.message ?: R.string.error_msg_something_went_wrong.resString(),
                    )
                    .setConfirmText(R.string.got_it.resString())
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)

            PersonalInfoEffect.ShowAuthorizeNetworkError ->
                ConfirmPopup.Builder(this)
                    .setTitle(R.string.general_network_error_popup.resString())
                    .setConfirmText(R.string.got_it.resString())
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)

            // This is the only dialog with a cancel button, and confirming it sends RetryPolling
            // back to the view model.
            PersonalInfoEffect.ShowRetryableNetworkError ->
                ConfirmPopup.Builder(this)
                    .setTitle(R.string.general_network_error_popup.resString())
                    .setConfirmText(R.string.retry.resString())
                    .setCancelText(R.string.paylater_cancel.resString())
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .setOnConfirm {
                        sendAction(EnhancedKycAction.RetryPolling)
                    }
                    .showWithDefaults(this)

            // Unlike the other dialogs, this one adds body text under its title.
            PersonalInfoEffect.ShowVerificationFailed ->
                ConfirmPopup.Builder(this)
                    .setTitle(R.string.enhanced_kyc_page_myinfo_authorization_failed.resString())
                    .setContent(R.string.enhanced_kyc_page_please_restart_process.resString())
                    .setConfirmText(R.string.enhanced_kyc_page_got_it.resString())
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)
        }
    }
}
