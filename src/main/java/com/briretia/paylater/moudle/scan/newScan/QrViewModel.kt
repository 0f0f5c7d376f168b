/*
 * Drives a QR scan screen by turning scan intents into UI state changes and one-shot effects. A
 * scanned string is matched against regex rules, then checked against the business lines that the
 * country's scan card config allows. Card codes are posted and stored before a web page effect is
 * sent; other supported codes go through a BNPL check, and its redirect link becomes a deeplink
 * effect. The idle intent sets whether the payment code entry is hidden, active or inactive, and
 * the close intent uses the same user lookup to choose between finishing and starting KYC. Each
 * network result is also reported as a tracking event.
 */
package com.briretia.paylater.moudle.scan.newScan

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.BroadCastRepo
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.deeplink.LinkType
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.toJson
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.utils.DeepLinkUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import app.storage3.MmkvManager
import timber.log.Timber

/**
 * Begins from a default QrUiState; handleAction routes each intent to one of three private flows.
 */
class QrViewModel(
    private val qrRepo: QrRepo,
    private val broadcastRepo: BroadCastRepo,
    private val userRepo: UserRepo,
    private val globalConfig: GlobalConfigUtil,
    private val paymentIntentHelper: PaymentIntentHelper,
    private val deepLinkHandler: DeepLinkHandler,
) : AbstractMviViewModel<QrUiState, QrScanIntent, QrScanEffect>(QrUiState()) {
    /**
     * The entry is Hidden when the cached config is missing, its barcodePayment flag is not true,
     * or the user fetch fails. The result is tracked only when the fetch gives a definite true or
     * false.
     */
    private fun refreshPaymentCodeStatus() {
        if (globalConfig.getCachedConfig()?.barcodePayment == true) {
            checkUserInfoActive { paymentCodeStatus ->
                if (paymentCodeStatus == null) {
                    setState {
                        copy(
                            paymentCodeActive = PaymentCodeStatus.Hidden,
                        )
                    }
                } else {
                    setState {
                        copy(
                            paymentCodeActive = if (paymentCodeStatus) PaymentCodeStatus.Active else PaymentCodeStatus.InActive,
                        )
                    }
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.PaymentCodeStatusRequestResult,
                        params = mapOf("paymentCodeStatus" to if (paymentCodeStatus) "active" else "inactive"),
                    )
                }
            }
        } else {
            setState {
                copy(
                    paymentCodeActive = PaymentCodeStatus.Hidden,
                )
            }
        }
    }

    /**
     * The callback receives null only when the fetch errors. It receives true only when both
     * checks hold: the payment config has no payment method or has a usable one (queried with
     * true), and the credit level is not "NO_INFO". A missing payment config or credit info leaves
     * that check null, so the result is false. The callback runs inside the collecting coroutine.
     */
    private fun checkUserInfoActive(isActive: (result: Boolean?) -> Unit) {
        viewModelScope.launch {
            userRepo.fetchUser().asFlowResource()
                .onSuccess { userEntity ->
                    val noPaymentByPaymentConfig =
                        userEntity?.paymentConfig?.let { paymentConfig ->
                            paymentConfig.hasNoPaymentMethod() || paymentConfig.hasUsablePaymentMethod(
                                true,
                            )
                        }
                    val userInfoResult =
                        userEntity?.creditInfoNewFlow?.let { creditInfoNewFlow ->
                            creditInfoNewFlow.currentUserInfoLevel != "NO_INFO"
                        }
                    isActive(
                        noPaymentByPaymentConfig == true && userInfoResult == true,
                    )
                }
                .onError { _, _, _ ->
                    isActive(null)
                }.collect()
        }
    }

    /**
     * Loading is hidden for every outcome. On a fetch error nothing else happens and the screen
     * stays as it is; true completes the scan, and false starts KYC.
     */
    private fun handleUserInfoCheck() {
        sendCommonEvent(ViewAction.ShowLoading(true))
        checkUserInfoActive { userInfoActive ->
            sendCommonEvent(ViewAction.ShowLoading(false))
            if (userInfoActive == null) {
                return@checkUserInfoActive
            }
            if (userInfoActive) {
                sendEvent(QrScanEffect.ScanCompleted)
            } else {
                startKycProcess()
            }
        }
    }

    private fun postBNPLQrResult(
        source: String,
        result: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the exact source "CARD_HOME" maps to "CARD"; every other source sends null.
            val scanFrom = if (source == "CARD_HOME") "CARD" else null
            qrRepo.checkQrPayment(result, scanFrom).asFlowResource()
                .onSuccess { response ->
                    val redirectUrl = response?.redirectUrl
                    // A null redirectUrl is passed on unchanged inside the effect.
                    sendEvent(QrScanEffect.HandleDeeplink(redirectUrl))
                    postQrResultEvent(QrScanBiz.BNPL, redirectUrl, "SUCCESS")
                }
                .onErrorWithExtra { throwable, code, message, extra ->
                    sendEvent(QrScanEffect.HandleQrScanError(QrScanBiz.BNPL, code, message, throwable, extra))
                    // Errors report only the code, so no bnplCodeType is added to this event.
                    postQrResultEvent(QrScanBiz.BNPL, code = code)
                }
                .onCompletion { sendCommonEvent(ViewAction.ShowLoading(false)) }
                .collect()
        }
    }

    private fun postCardQrResult(
        result: String,
        isFromAlbum: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The scan origin is recorded both in the request and in the stored record.
            val scanFrom = if (isFromAlbum) "GALLERY" else "CAMERA"
            qrRepo.postQrResult(result = result, scanFrom = scanFrom).asFlowResource()
                .onSuccess { response ->
                    MmkvManager.getInstance()
                        .openMmkv("name_js_bridge_store_logout_clear")
                        .putString(
                            "logoutClearCardQRCode",
                            mapOf(
                                "qrCode" to result, "data" to response,
                                "scanFrom" to scanFrom,
                            ).toJson(),
                        )
                    // The record is written before this effect is sent, so it already exists when
                    // the effect is handled.
                    sendEvent(QrScanEffect.JumpToWebPage(scanFrom))
                    postQrResultEvent(QrScanBiz.Card, code = "SUCCESS")
                }
                .onErrorWithExtra { throwable, code, message, extra ->
                    sendEvent(QrScanEffect.HandleQrScanError(QrScanBiz.Card, code, message, throwable, extra))
                    postQrResultEvent(QrScanBiz.Card, code = code)
                }
                .onCompletion {
                    sendCommonEvent(ViewAction.ShowLoading(false))
                }
                .collect()
        }
    }

    /**
     * Runs in GlobalScope, not viewModelScope, so tracking is not cancelled when the view model is
     * cleared. A null code is sent as an empty string.
     */
    private fun postQrResultEvent(
        biz: QrScanBiz,
        deepLinkUrl: String? = null,
        code: String?,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val qrEventData = mutableMapOf("businessLine" to biz.bizType, "code" to (code ?: ""))
            if (deepLinkUrl.isNullOrEmpty().not()) {
                // A parse or decode failure is swallowed and the event is still sent without
                // bnplCodeType. A null decode result likewise adds nothing.
                runCatching {
                    deepLinkHandler.decodeDeeplinkInfo(Uri.parse(deepLinkUrl))?.let {
                        qrEventData["bnplCodeType"] = it.linkType.name
                    }
                }
            }
            EventHelper.trackEvent(action = ActionOuterClass.Action.QRRequestResult, params = qrEventData.toMap())
        }
    }

    private fun postQrResult(
        source: String,
        result: String,
        useCard: Boolean,
        isFromAlbum: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            sendCommonEvent(ViewAction.ShowLoading(true))
            // The cached config's qrSupportRules win when the config exists and the list is
            // non-null; otherwise the country's default list, filtered by useCard, is used.
            val entity =
                globalConfig.getCachedConfig()?.run {
                    qrSupportRules
                } ?: BridgeConfig.instance.country.getFilteredList(useCard)
            // Rules without a regex are skipped; the first matching rule decides the business line.
            val qrRule =
                entity.filter {
                    // List order decides ties, because the first rule whose regex matches the
                    // whole string is taken. matches needs a full match, not a substring.
                    !it.regex.isNullOrEmpty()
                }.firstOrNull { qrScanRule ->
                    qrScanRule.regex!!.toRegex().matches(result)
                }
            Timber.d("the QR result is ${qrRule?.bizType} 's code.")
            val bizType =
                BridgeConfig.instance.country.getQrScanCardConfig(Utils.getApp(), useCard).items.map {
                    it.biz
                }
            // A code is unsupported when no rule matched, or when the matched bizType is absent
            // from the allowed items. The comparison ignores case, so a rule "card" counts as
            // supported against an item "CARD".
            val isUnsupportedCode = qrRule == null || bizType.none { it.bizType.equals(qrRule.bizType, true) }

            // The business line is tracked before branching, so unsupported scans are tracked as
            // well.
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.ScanCodeResult,
                params = mapOf("businessLine" to if (isUnsupportedCode) QrScanBiz.UnSupported.bizType else qrRule!!.bizType),
            )
            if (isUnsupportedCode) {
                // No request follows on this branch, so loading is hidden here rather than in an
                // onCompletion.
                sendEvent(QrScanEffect.HandleQrScanError(QrScanBiz.UnSupported, "UnSupportedQrCode"))
                sendCommonEvent(ViewAction.ShowLoading(false))
            } else if (QrScanBiz.Card.bizType.equals(qrRule!!.bizType, true)) {
                // The card and BNPL calls launch their own coroutines, and loading stays visible
                // until their onCompletion hides it.
                postCardQrResult(result, isFromAlbum)
            } else {
                postBNPLQrResult(source, result)
            }
        }
    }

    private fun startKycProcess() {
        // Runs on Main and hides loading after evaluateBnplKyc returns. The flow targets the
        // payment code page with the fixed DOWNPAYMENT scenario and B_SCAN_C_PAGE entry point.
        viewModelScope.launch(Dispatchers.Main) {
            sendCommonEvent(ViewAction.ShowLoading(true))
            val reAuthKycState =
                paymentIntentHelper.evaluateBnplKyc(
                    "",
                    source = null,
                    paymentMethodType = null,
                    paymentMethodScenario = "DOWNPAYMENT",
                    params = FlowParams(
                        destination = DeepLinkUtils.buildEntryUrl(linkType = LinkType.PAYMENT_CODE_PAGE),
                        entryPoint = "B_SCAN_C_PAGE",
                    ),
                )
            sendCommonEvent(ViewAction.ShowLoading(false))
            // shouldClosePage is compared with true, so a null value does not emit the effect.
            if (reAuthKycState is KycState.NoAssetAdding &&
                reAuthKycState.shouldClosePage == true
            ) {
                sendEvent(QrScanEffect.ShowLoading)
            }
        }
    }

    /**
     * Each intent maps to exactly one flow. Only PostQrResult carries data, and its four fields
     * are passed through unchanged.
     */
    override fun handleAction(action: QrScanIntent) {
        when (action) {
            is QrScanIntent.PostQrResult -> {
                postQrResult(
                    source = action.source,
                    result = action.result,
                    useCard = action.useCard,
                    isFromAlbum = action.isFromAlbum,
                )
            }
            is QrScanIntent.ScanIdle -> {
                refreshPaymentCodeStatus()
            }
            is QrScanIntent.ScanClosed -> {
                handleUserInfoCheck()
            }
        }
    }
}
