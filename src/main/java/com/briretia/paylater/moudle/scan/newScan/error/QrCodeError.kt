/*
 * Turns a failed QR scan result into what the user sees next. Backend HTTP errors are sorted by
 * their code into a confirm popup, an interception popup, a guide sheet built from the response
 * data, or a generic popup. A non-HTTP "UnSupportedQrCode" result gets a fixed guide sheet. Socket
 * failures and all other cases get a fail toast. The callback runs when a popup is dismissed,
 * after the socket toast delay, or at once in the fallback case; the two guide branches never
 * invoke it here.
 */
package com.briretia.paylater.moudle.scan.newScan.error

import android.content.Context
import com.briretia.commonbiz.R
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.bridge.bean.QrScanGuideBody
import com.briretia.core.bridge.bean.QrScanGuideButton
import com.briretia.core.bridge.bean.QrScanGuideData
import com.briretia.core.bridge.bean.QrScanGuideMessage
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getString2
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity
import com.blankj.utilcode.util.GsonUtils
import java.net.SocketException
import kotlinx.coroutines.delay

suspend fun QRCaptureActivity.handleQrError(
    biz: QrScanBiz,
    code: String?,
    message: String?,
    throwable: Throwable?,
    data: Any?,
    callback: () -> Unit
) {
    // Branch order matters: the throwable type is checked before the code, so an
    // AtomeHttpException whose code is "UnSupportedQrCode" ends in the inner else popup, not the
    // unsupported-code guide.
    when {
        throwable is AtomeHttpException -> {
            when (code) {
                "INVALID_FORMAT",
                "MISSING_REQUIRED_FIELDS",
                "CREDIT_ACCOUNT_ABNORMAL",
                "EXPIRED",
                "AMOUNT_EXCEEDS_LIMIT",
                    -> {
                    // The callback is tied to dismissal, so the caller only resumes after the user
                    // closes the popup; a null message falls back to a generic failure title.
                    ConfirmPopup.Builder(this@handleQrError)
                        .setTitle(message ?: getString(R.string.your_request_process_failed))
                        .setConfirmText(getString2(R.string.ok))
                        .setOnDismiss { callback.invoke() }
                        .showWithDefaults(this@handleQrError)
                }
                "NOT_ALLOW_SCAN_ATOME_QR" -> {
                    val title = getString(R.string.title_mid_interception_alert)
                    val text = message ?: getString(R.string.context_mid_interception_alert)
                    ConfirmPopup.Builder(this@handleQrError)
                        .setTitle(title)
                        .setContent(text)
                        .setConfirmText(getString2(R.string.button_got_it))
                        .setOnDismiss { callback.invoke() }
                        .showWithDefaults(this@handleQrError)
                }
                in guideErrorCodes -> {
                    // The untyped data is serialised and parsed back to map it onto
                    // QrScanGuideData; a thrown error or a null result falls back to a default
                    // whose only button is a got-it button.
                    val guideData = runCatching {
                        GsonUtils.fromJson(GsonUtils.toJson(data), QrScanGuideData::class.java)
                    }.getOrNull() ?: QrScanGuideData(
                        code = "SUCCESS",
                        message = QrScanGuideMessage(buttons = listOf(QrScanGuideButton(resources.getString(R.string.got_it))))
                    )
                    val bizList = getShowBizs()
                    // Biz and code are overwritten with the caller's values, so the default's
                    // "SUCCESS" code never reaches showGuide.
                    guideData.biz = biz
                    guideData.code = code
                    // Narrowing example: with source "SCAN" and biz in bizList, only arrayOf(biz)
                    // is shown; with source "CARD_HOME" or biz absent, the full bizList is passed.
                    showGuide(guideData, if (source != "CARD_HOME" && bizList.contains(biz)) arrayOf(biz) else bizList)
                }
                else -> {
                    ConfirmPopup.Builder(this@handleQrError)
                        .setTitle(message ?: getString(R.string.unknown_error))
                        .setConfirmText(getString2(R.string.ok))
                        .setOnDismiss { callback.invoke() }
                        .showWithDefaults(this@handleQrError)
                }
            }
        }
        code == "UnSupportedQrCode" -> {
            // A "CARD_HOME" source restricts the guide to the Card biz; other sources get every
            // biz from getShowBizs.
            showGuide(
                QrScanGuideData(
                    code = code,
                    message = QrScanGuideMessage(
                        header = getString(R.string.scan_multi_unrecognized_popup_title),
                        desc = getString(R.string.scan_multi_unrecognized_popup_desc),
                        buttons = listOf(QrScanGuideButton(resources.getString(R.string.scan_multi_unrecognized_popup_button_got_it)))
                    )
                ),
                if (source == "CARD_HOME") arrayOf(QrScanBiz.Card) else getShowBizs()
            )
        }
        throwable is SocketException -> {
            // Because this function suspends, the delay pauses the calling coroutine for 3500 ms
            // after the toast before the callback runs.
            ToastUtils.showFailToast(getString(R.string.no_internet_toast))
            delay(3500)
            callback.invoke()
        }
        else -> {
            // Here the callback runs before the toast, and a null message shows the no-internet
            // text.
            callback.invoke()
            ToastUtils.showFailToast(message ?: getString(R.string.no_internet_toast))
        }
    }
}

/**
 * Codes listed here open the guide sheet instead of a popup; the `in` check scans this array.
 */
private val guideErrorCodes = arrayOf(
    "USER_KYC_REQUIRED",
    "USER_UNDER_REVIEW",
    "USER_STATUS_EXCEPTION",
    "UNDER_MAINTENANCE",
    "PRODUCT_LINE_NOT_APPLIED",
    "PRODUCT_LINE_CREDIT_REVIEWING",
    "PRODUCT_LINE_CREDIT_FROZEN"
)

/**
 * Returns a one-entry body list from a string resource; getBnplGuideBodies follows the same
 * pattern.
 */
fun getCardGuideBodies(context: Context): List<QrScanGuideBody> {
    return listOf(
        QrScanGuideBody(context.getString(R.string.scan_multi_unrecognized_popup_card))
    )
}

fun getBnplGuideBodies(context: Context): List<QrScanGuideBody> {
    return listOf(
        QrScanGuideBody(context.getString(R.string.scan_multi_unrecognized_popup_bnpl))
    )
}
