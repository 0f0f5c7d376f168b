/*
 * Extension helpers for the QR capture screen. They dispatch a scanned deep link off the main
 * thread, request camera permission and start scanning once it is granted, and show the scan guide
 * popup. They also open the FAQ page and move to the payment confirmation web page. The guide
 * popup reports back through a fragment result under the key "QrScanGuideResult", which
 * showGuidePopup turns into the callback's action URL.
 */
package com.briretia.paylater.moudle.scan.newScan.tools

import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.bridge.bean.QrScanGuideData
import com.briretia.core.utils.getString2
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import app.qrscan.guide.QrScanGuideDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.briretia.commonbiz.permission.PermissionRegistry
import proto.ActionOuterClass
import timber.log.Timber

fun QRCaptureActivity.handleDeeplink(url: String?, callback: ((Boolean) -> Unit)?) {
    // A null url or a parse failure reports false at once on the caller's thread.
    val uri = runCatching { url?.let { Uri.parse(it) } }.getOrNull()
    if (uri == null) {
        callback?.invoke(false)
        return
    }
    // Both handleUrl and the callback run inside this IO coroutine, so a callback that touches
    // views must switch to the main thread itself.
    lifecycleScope.launch(Dispatchers.IO) {
        val ret = deepLinkHandler.handleUrl(uri)
        // The helper is reset after every returned result, whether or not the link was handled.
        paymentIntentHelper.reset()
        callback?.invoke(ret.first)
    }
}

fun QRCaptureActivity.requestCameraPermission() {
    PermissionRegistry.request(
        this,
        Option(
            Camera(
                config = SettingsConfig.create(
                    getString2(com.briretia.commonbiz.R.string.request_camera),
                    listOf(getString2(com.briretia.commonbiz.R.string.camera_open_seting)),
                    getString2(com.briretia.commonbiz.R.string.open_settings),
                    getString2(com.briretia.commonbiz.R.string.not_now),
                )
            )
        )
    ) {
        // Scanning starts only on authorization; a denial does nothing further here.
        if (it.isAuthorized(this)) startScanOrShowGuide()
    }
}

fun FragmentActivity.showGuidePopup(
    useCard: Boolean,
    isCardBiz: Boolean,
    data: QrScanGuideData,
    showBiz: Array<QrScanBiz>,
    enterSource: String,
    callback: ((actionUrl: String?) -> Unit)
) {
    var dialog: DialogFragment? = null

    // 没有错误码时，优先使用国家配置的引导弹窗
    if (data.code.isNullOrEmpty()) {
        BridgeConfig.getInstance().country.getScanGuide(useCard, isCardBiz)?.let {
            dialog = it.createDialog()
        }
    }

    val qrScanGuide = dialog ?: QrScanGuideDialog.create(data, showBiz, isCardBiz, enterSource)

    // The listener uses this activity as its lifecycle owner, and a later call with the same key
    // replaces it; an empty or missing "actionUrl" is passed on as null.
    supportFragmentManager.setFragmentResultListener("QrScanGuideResult", this) { requestKey, result ->
        if (requestKey != "QrScanGuideResult") return@setFragmentResultListener
        val actionUrl: String? = result.getString("actionUrl").takeIf { it?.isNotEmpty() ?: false }
        callback.invoke(actionUrl)
    }
    val tag = "QrScanGuideTag"
    // Showing is deferred until the activity is resumed, so the fragment transaction is not
    // committed while the activity is stopped.
    lifecycleScope.launchWhenResumed {
        qrScanGuide.show(supportFragmentManager, tag)
    }
}

/**
 * result:
 *    true if open success
 *    false if the FAQ link is empty
 */
fun QRCaptureActivity.openFaq(source: String): Boolean {
    // A "CARD_HOME" source uses the card FAQ link; every other source uses the scan FAQ link.
    val faqLink = if (source == "CARD_HOME") {
        BridgeConfig.getInstance().country.getCardFaqLink()
    } else {
        BridgeConfig.getInstance().country.getScanFaqLink(isMyScanProcessEnabled)
    }
    // An empty link returns false without tracking or opening anything.
    if (faqLink.isNotEmpty()) {
        trackEvent(action = ActionOuterClass.Action.FAQClick, params = mapOf("faqLink" to faqLink))
        WebViewActivity.start(this@openFaq, WebViewActivity.Navigator.Arguments(faqLink, getString(R.string.me_faq)))
        return true
    }

    return false
}

fun QRCaptureActivity.openPaymentConfirmation(scanFrom: String) {
    Timber.d("navigator " + "/path/webview")
    // The host comes from country config; the path is fixed.
    val url = "https://" + BridgeConfig.getInstance().country.getQrPaymentHost() + "/qr/payment-confirmation"
    ARouter.getInstance().build("/path/webview").withObject(
        "arguments",
        WebViewActivity.Navigator.Arguments(url)
    ).navigation()
    // The capture screen finishes right after navigating, so back does not return to it.
    finish()
}
