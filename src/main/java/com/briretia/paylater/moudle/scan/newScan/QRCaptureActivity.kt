/*
 * Runs the QR scan page. Camera decodes arrive through barcodeResult and picked images arrive
 * through the photoSelector callback, and both go through handleScanResult, which sends a
 * PostQrResult intent to QrViewModel. The view model replies with QrScanEffect values in
 * handleUiEvent, which open a web page, follow a deeplink, show an error, finish the activity or
 * route to the payment code page. The source string is resolved once in setupBinding and then
 * decides the guide contents and the action-group states. scanController only exists after
 * setupBinding, so every use of it is null-safe, and calls made before then do nothing.
 */
package com.briretia.paylater.moudle.scan.newScan

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.bridge.bean.QrScanGuideData
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.scan.newScan.error.handleQrError
import com.briretia.paylater.moudle.scan.newScan.tools.handleDeeplink
import com.briretia.paylater.moudle.scan.newScan.tools.openFaq
import com.briretia.paylater.moudle.scan.newScan.tools.openPaymentConfirmation
import com.briretia.paylater.moudle.scan.newScan.tools.requestCameraPermission
import com.briretia.paylater.moudle.scan.newScan.tools.showGuidePopup
import com.briretia.paylater.moudle.scan.newScan.tools.photo.SelectPhotoQr
import com.briretia.paylater.moudle.scan.newScan.widget.State
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import scan.timer.ScanFaqController
import payment.PaymentIntentHelper
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import app.databinding.ScanBinding2
import timber.log.Timber
import kotlinx.coroutines.launch

@Route(path = "/path/newScan")
class QRCaptureActivity : QRCaptureBaseActivity<ScanBinding2, QrViewModel>(), BarcodeCallback {

    @Inject lateinit var globalConfigUtil: GlobalConfigUtil
    @Inject lateinit var deepLinkHandler: DeepLinkHandler
    @Inject lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * Nullable because it is built in setupBinding from the bound views. Every call site uses ?.,
     * so lifecycle callbacks that run before binding have no effect.
     */
    private var scanController: ScanFaqController? = null
    /**
     * After setupBinding this holds only "CARD_HOME" or "OTHER", because those are the only values
     * resolveSource returns. Other classes can read it, but only this class writes it.
     */
    var source: String = "OTHER"
        private set
    /**
     * A null or empty result from the picker falls back to scheduleFaqHide. Any other text is
     * handled as a scan with fromImage = true.
     */
    private val photoSelector =
        SelectPhotoQr { result ->
            if (result.isNullOrEmpty()) {
                scanController?.scheduleFaqHide()
            } else {
                handleScanResult(result, fromImage = true)
            }
        }
    private val qrViewModel: QrViewModel by viewModels()
    /**
     * Lazy, so the injected globalConfigUtil is read on first use rather than during construction.
     * Both flags are true only for the "Branch A" test branch and default to false.
     */
    private val isScanAlbumEnabled by lazy {
        globalConfigUtil.isAbTestBranch("Scan_Album_Entrance", "Branch A", false)
    }
    val isMyScanProcessEnabled by lazy {
        globalConfigUtil.isAbTestBranch("MY_Scan_Process", "Branch A", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_default_qr_capture
    }

    override val viewModel: QrViewModel
        get() = qrViewModel

    override fun setupBinding(binding: ScanBinding2) {
        // The "source" extra only counts when the config lists no biz or several bizs. See
        // resolveSource.
        source = resolveSource(intent.getStringExtra("source") ?: "OTHER")
        val controller = ScanFaqController(binding.barcodeView, binding.viewfinder, this)
        scanController = controller
        controller.bindFaq(binding.hintText) {
            openFaq(source)
        }

        ViewUtils.setTopMargin(binding.toolbar, globalConfigUtil.getMinFetchInterval())

        // The timeout is reset before the guide opens and before the click is tracked.
        binding.toolbar.setActionButtonClickListener {
            scanController?.resetTimeout()
            showScanGuide()
            EventHelper.trackEvent(ActionOuterClass.Action.FAQClick)
        }

        binding.headerGroup.setHeader(
            BridgeConfig.getInstance().country.getQrScanHeader(this, isMyScanProcessEnabled)
        )

        // The payment code action sends ScanClosed before resumeScanning. Both the payment code
        // and the photo action resume scanning before doing their own work.
        binding.actionGroup.setPaymentCodeAction {
            sendAction(QrScanIntent.ScanClosed)
            scanController?.resumeScanning()
        }.setSelectPhotoAction {
            EventHelper.trackEvent(ActionOuterClass.Action.SelectPhotoClick)
            scanController?.resumeScanning()
            photoSelector.launchPicker(this@QRCaptureActivity)
        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Lets content draw under a transparent status bar. Returning false passes that result
        // back to the base class.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        // Intermediate result points are not used on this page
    }

    override fun barcodeResult(result: BarcodeResult) {
        handleScanResult(result.text, fromImage = false)
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        requestCameraPermission()
    }

    private fun handleScanResult(text: String, fromImage: Boolean) {
        // resetTimeout(true) runs before the result is posted, for both camera and image scans.
        scanController?.resetTimeout(true)
        sendAction(QrScanIntent.PostQrResult(source, text, isMyScanProcessEnabled, fromImage))
    }

    /**
     * Examples: with bizs [Card], the result is CARD_HOME whatever the extra says. With [Card, X]
     * and extra "CARD_HOME", the result is CARD_HOME. With [Card, X] and extra "OTHER", or with an
     * empty list, the result is OTHER.
     */
    private fun resolveSource(defaultSource: String): String {
        val qrBiz = getShowBizs()
        val source =
            if (qrBiz.size == 1) {
                if (qrBiz[0] == QrScanBiz.Card) {
                    "CARD_HOME"
                } else {
                    "OTHER"
                }
            } else {
                if (qrBiz.any { it == QrScanBiz.Card } && defaultSource == "CARD_HOME") {
                    "CARD_HOME"
                } else {
                    "OTHER"
                }
            }
        return source
    }

    override fun initViews() {
        // Runs on each change of paymentCodeActive. For CARD_HOME, and for Hidden in any source,
        // the state is always SelectPhoto. Only the OTHER source shows the active or inactive
        // payment code variant.
        viewModel.collectModelStateProperty(this, QrUiState::paymentCodeActive) { status ->
            val state =
                when (status) {
                    PaymentCodeStatus.Active ->
                        if (source == "CARD_HOME") {
                            State.SelectPhoto
                        } else {
                            State.SelectPhotoWithPaymentCodeActive
                        }
                    PaymentCodeStatus.InActive ->
                        if (source == "CARD_HOME") {
                            State.SelectPhoto
                        } else {
                            State.SelectPhotoWithPaymentCodeInactive
                        }
                    PaymentCodeStatus.Hidden -> State.SelectPhoto
                }
            (dataBinding as ScanBinding2).actionGroup.setPhotoEnabled(isScanAlbumEnabled).setState(state)
        }
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.ScanQRCode, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered right after super.onCreate, so the picker can be launched later from the
        // select-photo action.
        photoSelector.registerLauncher(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. It is null-safe if binding never happened.
        scanController?.cancelPendingHide()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The controller sees the key first. super.onKeyDown runs only when the controller is null
        // or does not return true.
        return (scanController?.handleKeyDown(keyCode, event) == true) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        scanController?.resumeScanning()
    }

    override fun onResume() {
        super.onResume()
        // onResult gets true only when camera permission is granted and the photo picker is not
        // busy. After that, the view model is told the scan is idle.
        scanController?.onResult(Camera().isAuthorized(this) && !photoSelector.isBusy())
        sendAction(QrScanIntent.ScanIdle)
    }

    // Shows the scan guide the first time, otherwise continues scanning
    fun startScanOrShowGuide() {
        // The cache flag is set before the guide shows, so later calls take the first branch even
        // if the guide is closed early.
        if (CommonCache.getInstance().scanGuideShown) {
            scanController?.onResult(true)
            scanController?.scheduleFaqHide()
        } else {
            scanController?.onResult(false)
            scanController?.resetTimeout()
            CommonCache.getInstance().scanGuideShown = true
            showScanGuide()
        }
    }

    private fun showScanGuide() {
        val qrBiz =
            if (source == "CARD_HOME") arrayOf(QrScanBiz.Card) else getShowBizs()
        showGuide(QrScanGuideData(), qrBiz)
    }

    fun showGuide(data: QrScanGuideData, showBiz: Array<QrScanBiz>) {
        // A null or empty url leads to scheduleFaqHide. The learnMore url stops here only when
        // openFaq returns true; otherwise it goes to handleDeeplink like any other url. An
        // unhandled deeplink leads to scheduleFaqHide, and a handled one keeps the activity open.
        showGuidePopup(isScanAlbumEnabled, isMyScanProcessEnabled, data, showBiz, source) { url ->
            when {
                url.isNullOrEmpty() -> scanController?.scheduleFaqHide()
                "schemes://learnMore" == url && openFaq(source) -> return@showGuidePopup
                else -> handleDeeplink(url) { handled ->
                    if (!handled) scanController?.scheduleFaqHide()
                }
            }
        }
    }

    /**
     * Keeps the order of the country config items. It reads isMyScanProcessEnabled, so it
     * evaluates that lazy flag.
     */
    fun getShowBizs(): Array<QrScanBiz> {
        return BridgeConfig.getInstance()
            .country
            .getQrScanCardConfig(this, isMyScanProcessEnabled)
            .items
            .map { it.biz }
            .toTypedArray()
    }

    override fun handleUiEvent(event: QrScanEffect) {
        // A handled redirect finishes this activity, and an unhandled one leads to
        // scheduleFaqHide. The error branch runs in lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        when (event) {
            is QrScanEffect.JumpToWebPage -> openPaymentConfirmation(event.scanFrom)
            is QrScanEffect.HandleDeeplink ->
                handleDeeplink(event.redirectUrl) { handled ->
                    if (!handled) scanController?.scheduleFaqHide() else finish()
                }
            is QrScanEffect.HandleQrScanError ->
                lifecycleScope.launch {
                    handleQrError(
                        event.bizType,
                        event.code,
                        event.message,
                        event.throwable,
                        event.extra
                    ) { scanController?.scheduleFaqHide() }
                }
            is QrScanEffect.ShowLoading -> finish()
            is QrScanEffect.ScanCompleted -> {
                // Navigates with ARouter to the payment code route and does not finish this
                // activity.
                val path = "/path/payment/code"
                Timber.d("navigator $path")
                val postcard: Postcard = ARouter.getInstance().build(path)
                postcard.navigation()
            }
        }
    }
}
