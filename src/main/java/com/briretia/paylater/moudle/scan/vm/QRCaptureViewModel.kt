/*
 * Runs a QR scan screen: view actions arrive in handleAction, which updates ScanViewState (scanner
 * status, capture readiness, payment-code button, help button) and emits one-off ScanEffect
 * events. User info is fetched only when the cached global config enables barcode payment. The
 * stored result sets the button label and decides where a tap on the button leads. A decoded QR
 * string stops the scanner and is checked through PaymentRepo; success hands back a redirect URL
 * as a deep link, and failure pauses the scanner. A timer shows a help button once the camera
 * starts or the scanner restarts.
 */
package com.briretia.paylater.moudle.scan.vm

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventHelper
import com.briretia.core.deeplink.LinkType
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ResourceUtils
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.briretia.paylater.utils.DeepLinkUtils
import payment.PaymentIntentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class QRCaptureViewModel(
    private val globalConfigUtil: GlobalConfigUtil,
    val userRepo: UserRepo,
    private val paymentIntentHelper: PaymentIntentHelper,
    private val paymentRepo: PaymentRepo,
) : AbstractMviViewModel<ScanViewState, ScanAction, ScanEffect>(ScanViewState()) {

    /**
     * Set only by a successful fetch; while it is null, taps on the payment-code button do
     * nothing.
     */
    private var userInfo: UserInfo? = null
    /**
     * Holds the pending help-button delay so that a restart replaces the timer instead of adding a
     * second one.
     */
    private var helpJob: Job? = null

    /**
     * Both checks must pass for the plain label. For example, a config with a usable method but
     * level "NO_INFO" gives AvailableWithBadge. A null info or null paymentConfig makes
     * hasValidPayment false, so it also gets the badge.
     */
    private fun resolvePaymentCodeStatus(info: UserInfo?): PaymentCodeState {
        val hasValidPayment = info?.paymentConfig?.let { config ->
            config.hasNoPaymentMethod() || config.hasUsablePaymentMethod(true)
        } ?: false
        val hasBasicAccess =
            info?.creditInfoNewFlow?.currentUserInfoLevel != "NO_INFO"
        return if (hasValidPayment && hasBasicAccess) {
            PaymentCodeState.Available(ResourceUtils.getString(R.string.payment_code_my_payment_code))
        } else {
            PaymentCodeState.AvailableWithBadge(
                ResourceUtils.getString(R.string.payment_code_activate_my_payment_code)
            )
        }
    }

    private fun fetchUserInfo() {
        // A null config or a flag that is not true returns before any state change, so
        // paymentCodeState keeps its initial value.
        if (globalConfigUtil.getCachedConfig()?.barcodePayment != true) return
        viewModelScope.launch {
            userRepo.fetchUser().asFlowResource().onSuccess {
                userInfo = it
                val status = resolvePaymentCodeStatus(it)
                setState { copy(paymentCodeState = status) }
                EventHelper.trackEvent(
                    ActionOuterClass.Action.PaymentCodeStatusRequestResult,
                    params = mapOf(
                        "paymentCodeStatus" to when (status) {
                            is PaymentCodeState.Available -> "active"
                            is PaymentCodeState.AvailableWithBadge -> "inactive"
                            else -> "hidden"
                        }
                    )
                )
            }.onRunning {
                // The button stays hidden while the request runs and after any error; only success
                // shows it.
                setState { copy(paymentCodeState = PaymentCodeState.Hidden) }
            }.onError { _, _, _ ->
                setState { copy(paymentCodeState = PaymentCodeState.Hidden) }
            }.collect()
        }
    }

    private fun showCaptureState() {
        // The cache flag marks whether the guide has been shown. On the first run it is set, the
        // guide effect is sent, and the scanner stays paused; on later runs decoding starts at
        // once.
        if (CommonCache.instance().isPaymentCodeActive()) {
            setState { copy(scannerStatus = ScannerStatus.Decoding, isPaymentCodeShown = true) }
        } else {
            CommonCache.instance().setPaymentCodeActive(true)
            sendEvent(ScanEffect.ShowGuide)
            setState { copy(scannerStatus = ScannerStatus.Paused, isPaymentCodeShown = true) }
        }
    }

    private fun showLoadingState() {
        setState { copy(scannerStatus = ScannerStatus.Paused) }
    }

    private fun onPaymentCodeClicked() {
        // Repeats the checks from resolvePaymentCodeStatus so the tap target matches the label:
        // valid users go to the payment code, and all others send ResetScanner after the
        // activation click is tracked.
        val u = userInfo ?: return
        val hasValidPayment = u.paymentConfig?.let { config ->
            config.hasNoPaymentMethod() || config.hasUsablePaymentMethod(true)
        } ?: false
        val hasBasicAccess =
            u.creditInfoNewFlow?.currentUserInfoLevel != "NO_INFO"
        if (hasValidPayment && hasBasicAccess) {
            EventHelper.trackEvent(ActionOuterClass.Action.MyPaymentCodeClick)
            sendEvent(ScanEffect.NavigateToPaymentCode)
        } else {
            EventHelper.trackEvent(ActionOuterClass.Action.ActivatePaymentCodeClick)
            sendEvent(ScanEffect.ResetScanner)
        }
    }

    private fun syncCacheState() {
        // Before CameraGranted sets isCaptureReady, OnResume leaves scannerStatus untouched, so a
        // resume cannot start decoding without the camera.
        if (currentState.isCaptureReady) {
            val active = CommonCache.instance().isPaymentCodeActive()
            setState {
                copy(scannerStatus = if (active) ScannerStatus.Decoding else ScannerStatus.Paused)
            }
        }
    }

    private fun refreshActiveStatus() {
        setState { copy(scannerStatus = ScannerStatus.Decoding) }
    }

    private fun postQrResult(result: String) {
        // Stopped is set before the request so that no further codes are handled while this one is
        // checked.
        setState { copy(scannerStatus = ScannerStatus.Stopped) }
        viewModelScope.launch(Dispatchers.IO) {
            paymentRepo.checkQrPayment(result).asFlowResource().onSuccess {
                sendEvent(ScanEffect.HandleDeepLink(it?.redirectUrl))
            }.onError { e, code, msg ->
                sendEvent(ScanEffect.ShowError(code ?: "", msg, e))
                setState {
                    copy(scannerStatus = ScannerStatus.Paused)
                }
            }.onRunning {
                // onCompletion hides the loader on both success and error.
                sendCommonEvent(ViewAction.ShowLoading(true))
            }.onCompletion {
                sendCommonEvent(ViewAction.ShowLoading(false))
            }.collect()
        }
    }

    private fun startPreJudge() {
        // Shows a loader around a KYC evaluation whose destination is the payment code page entry
        // URL. It navigates only when the result is NoAssetAdding with shouldClosePage true; any
        // other result just hides the loader.
        viewModelScope.launch(Dispatchers.Default) {
            sendCommonEvent(ViewAction.ShowLoading(true))
            val linkparam = DeepLinkUtils.buildEntryUrl(
                linkType = LinkType.PAYMENT_CODE_PAGE
            )
            val checkResult = paymentIntentHelper.evaluateBnplKyc(
                "",
                source = null,
                paymentMethodType = null,
                paymentMethodScenario = "DOWNPAYMENT",
                params = FlowParams(
                    destination = linkparam,
                    entryPoint = "B_SCAN_C_PAGE"
                )
            )
            sendCommonEvent(ViewAction.ShowLoading(false))
            if (checkResult is KycState.NoAssetAdding && checkResult.shouldClosePage == true) {
                sendEvent(ScanEffect.NavigateToPaymentCode)
            }
        }
    }

    private fun startHelpTimer() {
        // Cancelling also resets isHelpButtonVisible to false, so each restart hides the button
        // for another full delay.
        cancelHelpTimer()
        helpJob = viewModelScope.launch {
            kotlinx.coroutines.delay(HELP_DELAY_MS)
            setState { copy(isHelpButtonVisible = true) }
        }
    }

    private fun cancelHelpTimer() {
        helpJob?.cancel()
        helpJob = null
        // The visibility reset also runs from onCleared.
        setState { copy(isHelpButtonVisible = false) }
    }

    override fun onCleared() {
        super.onCleared()
        cancelHelpTimer()
    }

    override fun handleAction(action: ScanAction) {
        when (action) {
            is ScanAction.Refresh -> fetchUserInfo()
            is ScanAction.OnPause -> showLoadingState()
            is ScanAction.CameraGranted -> {
                // isCaptureReady must be set first so that later OnResume actions resync the
                // scanner status.
                setState { copy(isCaptureReady = true) }
                showCaptureState()
                startHelpTimer()
            }
            is ScanAction.Restart -> {
                refreshActiveStatus()
                startHelpTimer()
            }
            is ScanAction.OnResume -> syncCacheState()
            is ScanAction.ScannerStopped -> setState { copy(scannerStatus = ScannerStatus.Idle) }
            is ScanAction.ScanResult -> postQrResult(action.result)
            is ScanAction.PaymentCodeClick -> onPaymentCodeClicked()
        }
    }

    fun preJudge() {
        startPreJudge()
    }

    companion object {
        /**
         * The help button appears 10,000 ms (10 s) after the timer starts unless the timer is
         * cancelled first.
         */
        private const val HELP_DELAY_MS = 10_000L
    }
}
