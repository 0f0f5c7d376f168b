package com.briretia.paylater.moudle.scan.vm

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviEvent
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventTracker
import com.briretia.core.deeplink.LinkType
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onResourceError
import com.briretia.core.network.vo.onResourceStart
import com.briretia.core.network.vo.onResourceSuccess
import com.briretia.core.utils.ResourceUtils
import com.briretia.paylater.moudle.kyc.PaymentIntentResult
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.briretia.paylater.utils.RouteUtils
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
) : AbstractMviViewModel<ScanViewState, ScanEffect, ScanAction>(ScanViewState()) {

    /**
     * This holds the last successfully fetched info and is read by onPaymentCodeClicked.
     */
    private var userInfo: UserInfo? = null
    private var helpJob: Job? = null

    private fun resolvePaymentCodeStatus(info: UserInfo?): PaymentCodeStatus {
        // A user with no payment method at all also counts as valid. Null info or null
        // paymentConfig counts as invalid.
        val hasValidPayment = info?.paymentConfig?.let { config ->
            config.hasNoPaymentMethod() || config.hasUsablePaymentMethod(true)
        } ?: false
        // A null info or a null level also passes this test. Only the exact "NO_INFO" level blocks
        // access.
        val hasBasicAccess =
            info?.creditInfoNewFlow?.currentUserInfoLevel != "NO_INFO"
        return if (hasValidPayment && hasBasicAccess) {
            PaymentCodeStatus.Active(ResourceUtils.getString(R.string.payment_code_my_payment_code))
        } else {
            PaymentCodeStatus.Inactive(
                ResourceUtils.getString(R.string.payment_code_activate_my_payment_code)
            )
        }
    }

    private fun fetchUserInfo() {
        // The feature flag must be exactly true; a missing config or a null flag skips the
        // request, and the payment code status keeps its initial value.
        if (globalConfigUtil.globalConfig()?.barcodePayment != true) return
        viewModelScope.launch {
            userRepo.getUserInfoFlow().asFlowResource().onResourceSuccess {
                userInfo = it
                val status = resolvePaymentCodeStatus(it)
                setState { copy(paymentCodeStatus = status) }
                EventTracker.track(
                    ActionOuterClass.Action.PaymentCodeStatusRequestResult,
                    extras = mapOf(
                        "paymentCodeStatus" to when (status) {
                            is PaymentCodeStatus.Active -> "active"
                            is PaymentCodeStatus.Inactive -> "inactive"
                            else -> "hidden"
                        }
                    )
                )
            }.onResourceStart {
                // The status stays Hidden while the request is in flight, so no stale label shows.
                setState { copy(paymentCodeStatus = PaymentCodeStatus.Hidden) }
            }.onResourceError { _, _, _ ->
                setState { copy(paymentCodeStatus = PaymentCodeStatus.Error) }
            }.collect()
        }
    }

    private fun showCaptureState() {
        if (CommonCache.instance().isPaymentCodeActive()) {
            setState { copy(captureStatus = CaptureStatus.Active, isPaymentCodeShown = true) }
        } else {
            // The flag is set before the guide is sent, so the guide appears only on the first
            // call; later calls go straight to Active.
            CommonCache.instance().setPaymentCodeActive(true)
            sendEffect(ScanEffect.ShowGuide)
            setState { copy(captureStatus = CaptureStatus.Inactive, isPaymentCodeShown = true) }
        }
    }

    private fun showLoadingState() {
        setState { copy(captureStatus = CaptureStatus.Loading) }
    }

    private fun onPaymentCodeClicked() {
        // This does nothing until a fetch has succeeded, including whenever the barcodePayment
        // flag is off.
        val u = userInfo ?: return
        // This must stay the same test as resolvePaymentCodeStatus, so a click opens what the
        // shown label promises.
        val hasValidPayment = u.paymentConfig?.let { config ->
            config.hasNoPaymentMethod() || config.hasUsablePaymentMethod(true)
        } ?: false
        val hasBasicAccess =
            u.creditInfoNewFlow?.currentUserInfoLevel != "NO_INFO"
        if (hasValidPayment && hasBasicAccess) {
            EventTracker.track(ActionOuterClass.Action.MyPaymentCodeClick)
            sendEffect(ScanEffect.ShowPaymentCode(u))
        } else {
            EventTracker.track(ActionOuterClass.Action.ActivatePaymentCodeClick)
            sendEffect(ScanEffect.ShowActivate)
        }
    }

    private fun syncCacheState() {
        // This has no effect unless the capture is ready.
        if (currentState.isCaptureReady) {
            val active = CommonCache.instance().isPaymentCodeActive()
            setState {
                copy(captureStatus = if (active) CaptureStatus.Active else CaptureStatus.Inactive)
            }
        }
    }

    private fun refreshActiveStatus() {
        setState { copy(captureStatus = CaptureStatus.Active) }
    }

    private fun postQrResult(result: String) {
        // Posting is set synchronously, before the IO request starts.
        setState { copy(captureStatus = CaptureStatus.Posting) }
        viewModelScope.launch(Dispatchers.IO) {
            paymentRepo.checkPaymentResult(result).asFlowResource().onResourceSuccess {
                sendEffect(ScanEffect.RedirectResult(it?.redirectUrl))
            }.onResourceError { e, code, msg ->
                sendEffect(ScanEffect.PostError(code, msg, e))
                // Only the error path leaves Posting; on success the status stays Posting.
                setState {
                    copy(captureStatus = CaptureStatus.Inactive)
                }
            }.onResourceStart {
                sendEvent(MviEvent.Loading(loading = true))
            }.onCompletion {
                // onCompletion runs after success, error or cancellation, so the loading indicator
                // is always cleared.
                sendEvent(MviEvent.Loading(loading = false))
            }.collect()
        }
    }

    private fun startPreJudge() {
        viewModelScope.launch(Dispatchers.Default) {
            sendEvent(MviEvent.Loading(loading = true))
            val linkparam = RouteUtils.buildLinkParams(
                linkType = LinkType.PAYMENT_CODE_PAGE
            )
            val checkResult = paymentIntentHelper.checkPaymentIntent(
                "",
                flow = "DOWNPAYMENT",
                flowBaseParam = FlowParams(
                    linkParams = linkparam,
                    triggerPage = "B_SCAN_C_PAGE"
                )
            )
            // Loading is cleared before the result is inspected, whatever the outcome.
            sendEvent(MviEvent.Loading(loading = false))
            // Only a Success holding true navigates; any other result does nothing.
            if (checkResult is PaymentIntentResult.Success && checkResult.value == true) {
                sendEffect(ScanEffect.NavigateToDownPayment)
            }
        }
    }

    private fun startHelpTimer() {
        // Any running timer is cancelled and the hint is hidden first, so at most one timer is
        // active.
        cancelHelpTimer()
        helpJob = viewModelScope.launch {
            // With HELP_DELAY_MS at 10_000 the hint appears after 10 seconds of no restart or
            // cancel.
            kotlinx.coroutines.delay(HELP_DELAY_MS)
            setState { copy(showHelpHint = true) }
        }
    }

    private fun cancelHelpTimer() {
        helpJob?.cancel()
        helpJob = null
        setState { copy(showHelpHint = false) }
    }

    override fun onCleared() {
        super.onCleared()
        cancelHelpTimer()
    }

    override fun handleAction(action: ScanAction) {
        when (action) {
            is ScanAction.FetchUserInfo -> fetchUserInfo()
            is ScanAction.ShowLoading -> showLoadingState()
            is ScanAction.RefreshCaptureState -> showCaptureState()
            is ScanAction.RefreshActive -> refreshActiveStatus()
            is ScanAction.SyncCache -> syncCacheState()
            is ScanAction.PostQrResult -> postQrResult(action.qrCode)
            is ScanAction.StartHelpTimer -> startHelpTimer()
            is ScanAction.PaymentCodeClick -> onPaymentCodeClicked()
        }
    }

    fun preJudge() {
        startPreJudge()
    }

    companion object {
        private const val HELP_DELAY_MS = 10_000L
    }
}
