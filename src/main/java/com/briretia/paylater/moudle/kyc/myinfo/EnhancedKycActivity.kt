/*
 * Runs a KYC page that hands the user to an external authorization in a browser tab and then moves
 * on through a `FlowManager` built from intent extras. User clicks become actions sent to
 * `EnhancedKycViewModel`, and the effects it emits come back through `handleUiEvent` as popups, a
 * custom tab or a step to the next flow page. `bindView` wires up back handling and the toolbar,
 * then starts `observePolling`, which reports to the view model whenever the page gains or loses
 * the resumed state. `handleSavedState`, `bindView`, `getCurrentFlowPage` and
 * `navigateToMyInfoConfirmation` all share the one flow engine and its `data`.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ToolbarBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.stringValue
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import flowengine.FlowManager
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import com.lxj.xpopup.XPopup
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

/**
 * ARouter registers this activity under this path, so callers open it by the string rather than by
 * the class.
 */
@Route(path = "/path/enhancedkyc")
class EnhancedKycActivity : EnhancedKycActivityBase() {

    /**
     * Within this class, only `onExitConfirmed` uses it, resetting it just before the activity
     * finishes.
     */
    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    override val viewModel: EnhancedKycViewModel by viewModels()
    /**
     * Lazy, so the intent is read on first use and not during construction. A missing
     * "flow_data_key" extra becomes an empty string rather than null.
     */
    private val flowEngine by lazy {
        FlowManager(
            this,
            intent.getStringExtra("flow_data_key").orEmpty(),
            KycNavigator(),
            KycFlowDataStorage(),
        )
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Secure mode is turned on before inflation, along with a light status bar drawn over a
        // transparent color.
        setSecureEnabled(true)
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        return false
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        // Push the current back point onto the flow's back point stack
        if (isAddBackPoint()) {
            // The stack changes only when the intent asks for it and a current back point exists.
            // If the flow data is null, nothing happens.
            if (BackPointMKManager.current != null) {
                flowEngine.data?.let { data ->
                    val newStack: LinkedList<String?> =
                        LinkedList(
                            data.backPointPathStack.orEmpty(),
                        )
                    // `push` puts the path at the head of the list. For example, the stack [a, b]
                    // with current path c becomes [c, a, b]. The path itself may be null, which
                    // `LinkedList<String?>` accepts.
                    newStack.push(BackPointMKManager.current?.path)
                    // Builds a changed copy and assigns it back, so the new stack takes effect
                    // through the engine's `data` setter instead of by changing the old object.
                    val flowData = data.copy(backPointPathStack = newStack)
                    flowEngine.data = flowData
                }
            }
        }
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.GoToSingpass)
    }

    override fun initViews() {
        // Each change to `isLoading` shows or removes the loading popup, so it tracks the view
        // model state directly.
        viewModel.collectModelStateProperty(this, EnhancedKycUiState::isLoading) { isLoading ->
            if (isLoading) {
                showMessagePopup(this)
            } else {
                unregisterPopup(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_enhanced_kyc

    override fun setupBinding(binding: ToolbarBinding) {
        bindView(binding)
    }

    override fun handleUiEvent(event: PersonalInfoEffect) {
        when (event) {
            is PersonalInfoEffect.ShowServerError -> {
                // When the server sends no message, the generic error text is shown instead.
                ConfirmPopup.Builder(this)
                    .setTitle(event.message ?: R.string.error_msg_something_went_wrong.stringValue)
                    .setConfirmText(R.string.got_it.stringValue)
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)
            }

            PersonalInfoEffect.ShowAuthorizeNetworkError -> {
                ConfirmPopup.Builder(this)
                    .setTitle(R.string.general_network_error_popup.stringValue)
                    .setConfirmText(R.string.got_it.stringValue)
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)
            }

            // Only this network error offers a retry, and confirming it sends `RetryPolling` to
            // the view model.
            PersonalInfoEffect.ShowRetryableNetworkError -> {
                ConfirmPopup.Builder(this)
                    .setTitle(R.string.general_network_error_popup.stringValue)
                    .setConfirmText(R.string.retry.stringValue)
                    .setCancelText(R.string.paylater_cancel.stringValue)
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .setOnConfirm {
                        onRetryClicked()
                    }
                    .showWithDefaults(this)
            }

            is PersonalInfoEffect.ShowAuthorizeServerError -> {
                ConfirmPopup.Builder(this)
                    .setTitle(event.message ?: R.string.error_msg_something_went_wrong.stringValue)
                    .setConfirmText(R.string.got_it.stringValue)
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)
            }

            is PersonalInfoEffect.OpenBrowser -> {
                // If no app can open the tab, `ActivityNotFoundException` is logged and the user
                // stays on this page with no further feedback.
                val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(false).build()
                try {
                    customTabsIntent.launchUrl(this, Uri.parse(event.authorizationUrl))
                } catch (ignore: ActivityNotFoundException) {
                    Timber.e(ignore)
                }
            }

            PersonalInfoEffect.ShowVerificationFailed -> {
                ConfirmPopup.Builder(this)
                    .setTitle(R.string.enhanced_kyc_page_myinfo_authorization_failed.stringValue)
                    .setContent(R.string.enhanced_kyc_page_please_restart_process.stringValue)
                    .setConfirmText(R.string.enhanced_kyc_page_got_it.stringValue)
                    .setShowClose(false)
                    .setOutsideTouchable(true)
                    .showWithDefaults(this)
            }

            is PersonalInfoEffect.NavigateToConfirmation -> {
                navigateToMyInfoConfirmation(event.state)
            }
        }
    }

    private fun navigateToMyInfoConfirmation(state: String) {
        // The query is stored in shared page data before moving on, so the next page can read it.
        // For example, state "s1" gives "type=BNPL&moduleType=MY_INFO&myInfoState=s1". If the flow
        // data is null, the put is skipped but navigation is still tried.
        flowEngine.data?.pageSharedData?.put("KEY_URL_QUERY", "type=BNPL&moduleType=MY_INFO&myInfoState=$state")
        // Any navigation failure is only logged, and the activity stays open.
        runCatching {
            flowEngine.proceedToNextPage("MY_INFO_CONFIRM")
        }.onFailure {
            Timber.d(it, "Failed to navigate to MyInfo confirmation")
        }
    }

    protected fun bindView(binding: ToolbarBinding) {
        // Looks up the current flow page, which may be null. In that case a null
        // `shouldRetainUser` and null module are passed on.
        val shouldRetainUser = getCurrentFlowPage()?.shouldRetainUser
        val handleOnBackPressedCallback =
            KycPageOnBackPressedCallback.create(
                shouldRetainUser,
                KycPageOnBackPressedCallbackArgs(
                    flowEngine.data?.flowReferenceId,
                    flowEngine.data?.webResultCallback,
                    getCurrentFlowPage()?.module?.module,
                    flowEngine.data?.businessLine,
                ),
            )

        // `create` may return null. Then no callback is registered and back presses follow the
        // dispatcher's default handling.
        handleOnBackPressedCallback?.onCancel = {
            onExitConfirmed()
        }
        handleOnBackPressedCallback?.let {
            onBackPressedDispatcher.addCallback(handleOnBackPressedCallback)
        }

        // The toolbar back goes through the dispatcher, so the registered callback, when present,
        // decides whether to exit.
        binding.toolbar.setBackClickListener {
            onBackPressedClicked()
        }

        // The view bound as `backButton` opens the authorization popup, and throttling stops a
        // quick double tap from opening two popups.
        binding.backButton.setThrottledClickListener {
            onFillWithSingPassClicked(it)
        }

        observePolling()
    }

    private fun onFillWithSingPassClicked(view: View) {
        // Analytics order: the click event, then the popup, then the display event. A confirm
        // event follows only if the user accepts in the popup.
        EventHelper.trackEvent(
            ActionOuterClass.Action.FillWithSingPassClick,
        )
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asCustom(SingpassPopup(this) {
                onSwitchManuallyConfirmed()
            })
            .show()
        EventHelper.trackEvent(
            ActionOuterClass.Action.SwitchManuallyDialogDisplay,
            params = mapOf("message" to R.string.switch_back_atome.stringValue),
        )
    }

    private fun onSwitchManuallyConfirmed() {
        EventHelper.trackEvent(
            ActionOuterClass.Action.SwitchManuallyDialogConfirm,
            params = mapOf("message" to R.string.switch_back_atome.stringValue),
        )
        // Starting authorization is left to the view model, which later answers with an effect
        // such as `OpenBrowser` or an error popup.
        sendAction(
            PollingAction.StartAuthorization(),
        )
    }

    private fun onBackPressedClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onExitConfirmed() {
        // Resets the payment intent helper before finishing, so it is not left in its current
        // state after the page closes.
        paymentIntentHelper.reset()
        finish()
    }

    private fun onRetryClicked() {
        sendAction(PollingAction.RetryPolling)
    }

    private fun getCurrentFlowPage(): FlowPageData? {
        // Keys the page map by the page id from the intent. Without flow data, this returns null.
        val currentPageId = intent.getStringExtra("flow_engine_page_id")
        return flowEngine.data?.pageToModuleMap?.get(currentPageId)
    }

    private fun isAddBackPoint(): Boolean {
        return intent.getBooleanExtra(
            "KEY_IS_ADD_BACK_POINT",
            false,
        )
    }

    // Polling runs only while the page is resumed
    private fun observePolling() {
        // `repeatOnLifecycle` restarts the block on each resume and cancels it on pause, so
        // `PollingStarted` and `PollingStopped` always come in pairs. For example, resume, pause,
        // resume sends Started, Stopped, Started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sendAction(PollingAction.PollingStarted)
                try {
                    // Suspends until the lifecycle leaves RESUMED, and the cancellation then runs
                    // the `finally` block.
                    awaitCancellation()
                } finally {
                    sendAction(PollingAction.PollingStopped)
                }
            }
        }
    }
}
