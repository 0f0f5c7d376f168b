/*
 * Shows a camera QR scanner with a payment-code bar and acts as a thin view over
 * QRCaptureViewModel. User taps, lifecycle callbacks, permission results, decoded barcodes and
 * incoming messages are turned into ScanAction values through sendAction. The view model answers
 * in two ways: ScanViewState fields, which are collected in initViews, and one-off ScanEffect
 * values, which are handled in handleUiEvent. The QrScannerController created in setupBinding is
 * driven only by the scannerStatus collector and onKeyDown. The guide popup is guarded by the
 * guideShowing flag, which is cleared when the dialog reports a result or fails to show.
 */
package com.briretia.paylater.moudle.scan

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.getString2
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.scan.guide.old.CardQrGuideConfig
import com.briretia.paylater.moudle.scan.guide.old.CardQrGuideDialogFragment
import com.briretia.paylater.moudle.scan.newScan.QrScannerController
import com.briretia.paylater.moudle.scan.guide.old.SectionConfig
import com.briretia.paylater.moudle.scan.vm.PaymentCodeState
import com.briretia.paylater.moudle.scan.vm.QRCaptureViewModel
import com.briretia.paylater.moudle.scan.vm.ScanAction
import com.briretia.paylater.moudle.scan.vm.ScanEffect
import com.briretia.paylater.moudle.scan.vm.ScanViewState
import com.briretia.paylater.moudle.scan.vm.ScannerStatus
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractScanBinding
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@AndroidEntryPoint
@Route(path = "/path/scan")
class QRCaptureActivity :
    QRCaptureBaseActivity(),
    BarcodeCallback {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * Assigned in setupBinding and read by the scannerStatus collector and onKeyDown, so any
     * non-Idle status or key press that reaches them before setupBinding runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mQrScanViewUtils: QrScannerController

    // To control the guide popup showing
    private var guideShowing = false
    /**
     * Resolved once on first use, then reused by both the FAQ click and the guide dialog's
     * learn-more link, so both open the same URL.
     */
    private val faqLink by lazy { BridgeConfig.getInstance().country.getScanFaqLink(false) }

    override val viewModel: QRCaptureViewModel by viewModels()

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Lets the content lay out under the status bar, which the next line makes transparent.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
    }

    override fun initViews() {
        viewModel.collectModelStateProperty(
            this,
            ScanViewState::scannerStatus
        ) { scannerStatus ->
            Timber.d("scannerStatus: $scannerStatus")
            // Resumed only calls onVisibilityChanged; resume() is called only for Decoding, so
            // decoding restarts only on that status.
            when (scannerStatus) {
                ScannerStatus.Idle -> {}
                ScannerStatus.Resumed -> {
                    mQrScanViewUtils.onVisibilityChanged(true)
                }
                ScannerStatus.Paused -> {
                    mQrScanViewUtils.pause()
                }
                // The scanner is paused before it is stopped, and the Stopped status is then
                // acknowledged back to the view model with ScannerStopped.
                ScannerStatus.Stopped -> {
                    mQrScanViewUtils.pause()
                    mQrScanViewUtils.stop()
                    sendAction(ScanAction.ScannerStopped)
                }
                ScannerStatus.Decoding -> {
                    mQrScanViewUtils.onVisibilityChanged(true)
                    mQrScanViewUtils.resume()
                }
            }
        }

        viewModel.collectModelStateProperty(
            this,
            ScanViewState::isHelpButtonVisible
        ) {
            (dataBinding as AbstractScanBinding).scanLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Each new PaymentCodeState redraws the bottom bar through updateScanView.
        viewModel.collectModelStateProperty(
            this,
            ScanViewState::paymentCodeState
        ) {
            updateScanView(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_new_qr_captrue

    override fun eventPage(): ETLocation = ETLocation(
        page = Page.PageName.QREntry
    )

    override fun setupBinding(binding: AbstractScanBinding) {
        // Passing this as the callback routes decoded codes to barcodeResult.
        mQrScanViewUtils = QrScannerController(binding.barcodeView, binding.viewfinderView, this)
        ViewUtils.setTopMargin(binding.toolbar, globalConfigUtil.getMinFetchInterval())
        binding.toolbar.setActionButtonClickListener {
            // Prompt user on the help
            showGuidePopup()
        }

        binding.scanLayout.throttleClick {
            EventHelper.trackEvent(
                ActionOuterClass.Action.FAQClick,
                params = mapOf(
                    "faqLink" to faqLink
                )
            )
            WebViewActivity.start(
                this,
                WebViewActivity.Navigator.Arguments(faqLink, getString(R.string.me_faq))
            )
        }
        // This only sends PaymentCodeClick; the screen opens later, and only if the view model
        // replies with NavigateToPaymentCode.
        binding.bottomLayout.throttleClick {
            sendAction(ScanAction.PaymentCodeClick)
        }
        // The camera permission is requested last, after the controller exists; a grant is
        // reported to the view model as CameraGranted.
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        val request = PermissionFlowManager()
        // This holds the id returned by startRequest, so the callback can tell this request's
        // result apart from others.
        val reference = AtomicReference<Any?>()
        AtomePermission.registerForPermResult(this, request) {
            // Only a result that matches this request and is actually authorized sends
            // CameraGranted; a denial sends nothing.
            if (it.referenceId == reference.get() && it.perm.isAuthorized(this)) {
                sendAction(ScanAction.CameraGranted)
            }
        }
        // The result callback is registered before the request starts, so it is already in place
        // when the result arrives.
        reference.set(
            request.startRequest(
                Option(
                    Camera(
                        config = SettingsConfig.create(
                            getString2(R.string.request_camera),
                            listOf(getString2(R.string.camera_open_seting)),
                            getString2(R.string.open_settings),
                            getString2(R.string.not_now)
                        )
                    ),
                    false
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // OnResume goes out before Refresh, so the view model sees the lifecycle change before it
        // reloads.
        sendAction(ScanAction.OnResume)
        sendAction(ScanAction.Refresh)
    }

    override fun onPause() {
        super.onPause()
        sendAction(ScanAction.OnPause)
    }

    override fun handleUiEvent(event: ScanEffect) {
        when (event) {
            is ScanEffect.HandleDeepLink -> {
                // handleUrl runs on Dispatchers.IO. If the first element of the returned pair is
                // true the activity finishes; otherwise paymentIntentHelper is reset.
                lifecycleScope.launch(Dispatchers.IO) {
                    val isIntent = deepLinkHandler.handleUrl(event.link)
                    if (isIntent.first) {
                        finish()
                    } else {
                        paymentIntentHelper.reset()
                    }
                }
            }

            is ScanEffect.ShowError -> {
                // Only the message is shown, and a null message becomes empty content; confirming
                // sends Restart.
                showErrorDialog(event.title, event.message, event.error)
            }

            is ScanEffect.Finish -> {
                finish()
            }

            is ScanEffect.ResetScanner -> {
                resetScanner()
            }

            is ScanEffect.ShowGuide -> {
                showGuidePopup()
            }

            is ScanEffect.NavigateToPaymentCode -> {
                navigateToPaymentCode()
            }
        }
    }

    private fun showErrorDialog(title: String, message: String?, error: Throwable) {
        CommonPopup.Builder(this)
            .setContent(message ?: "")
            .setConfirmText(getString2(R.string.confirm))
            .setOnConfirm {
                sendAction(ScanAction.Restart)
            }
            .show(this@QRCaptureActivity)
    }

    private fun navigateToPaymentCode() {
        Timber.d("navigator /path/payment/code")
        ARouter.getInstance().build("/path/payment/code").navigation()
    }

    private fun updateScanView(status: PaymentCodeState) {
        val binding = dataBinding as AbstractScanBinding
        // Every branch sets all four views, so nothing is left over from the previous state. For
        // example, going from AvailableWithBadge to Available hides pictureView and replaces the
        // hint text.
        when (status) {
            is PaymentCodeState.Hidden -> {
                binding.bottomLayout.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                binding.pictureView.visibility = View.GONE
                binding.hintText.text = ""
            }
            is PaymentCodeState.Loading -> {
                binding.bottomLayout.visibility = View.GONE
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.pictureView.visibility = View.GONE
                binding.hintText.text = ""
            }
            is PaymentCodeState.AvailableWithBadge -> {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.loadingAnimation.visibility = View.GONE
                binding.pictureView.visibility = View.VISIBLE
                binding.hintText.text = status.text
            }
            is PaymentCodeState.Available -> {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.loadingAnimation.visibility = View.GONE
                binding.pictureView.visibility = View.GONE
                binding.hintText.text = status.text
            }
        }
    }

    private fun resetScanner() {
        // A reset is delegated to the view model's preJudge.
        viewModel.preJudge()
    }

    override fun barcodeResult(result: BarcodeResult) {
        val scanResult = result.text
        // Only the decoded text is forwarded; the result points and format are dropped.
        onScanResult(scanResult)
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }

    private fun onScanResult(result: String) {
        // The action is sent before the scan analytics event is tracked.
        sendAction(ScanAction.ScanResult(result))
        EventHelper.trackEvent(ActionOuterClass.Action.ScanCodeResult)
    }

    override fun onReceivedMessage(
        messageType: MessageType,
        success: Boolean,
        messageMap: Map<String, Any?>
    ) {
        when (messageType) {
            // Only a successful IVS message restarts scanning. KYC messages are ignored here.
            MessageType.MESSAGE_TYPE_IVS -> {
                if (success) {
                    sendAction(ScanAction.Restart)
                }
            }

            MessageType.MESSAGE_TYPE_KYC -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The controller sees each key first, and the default handling runs only when it returns
        // false.
        return mQrScanViewUtils.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    private fun showGuidePopup() {
        // A second request while a guide is pending or shown is ignored, as is any request once
        // state is saved or the activity is ending.
        if (guideShowing) {
            return
        }
        if (supportFragmentManager.isStateSaved || isFinishing || isDestroyed) {
            return
        }

        // guideShowing is an instance field, so after the activity is recreated it is false while
        // the fragment manager may still hold the dialog; the tag check catches that case.
        val existingFragment = supportFragmentManager.findFragmentByTag("QrGuideDialogFragment")
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }
        // The flag is set before the asynchronous show, so repeated taps in the meantime return
        // early.
        guideShowing = true

        val cardQrGuideConfig = CardQrGuideConfig(
            null,
            R.string.qr_how_to_pay_with_atome,
            SectionConfig(
                iconRes = R.drawable.ic_qr_scan,
                titleRes = R.string.qr_scan_to_pay_title,
                descRes = R.string.qr_scan_to_pay_desc
            ),
            null,
            null,
            learnMoreUrl = faqLink
        )

        // setFragmentResultListener delivers a stored result at once, so without this clear an
        // earlier unconsumed result would reset the flag and send Restart immediately.
        supportFragmentManager.clearFragmentResult("QrScanGuideResult")

        // Set the listener for dialog results
        supportFragmentManager.setFragmentResultListener(
            "QrScanGuideResult",
            this
        ) { _, _ ->
            guideShowing = false
            // Closing the guide in any way that posts a result restarts scanning.
            sendAction(ScanAction.Restart)
        }
        val fragment = CardQrGuideDialogFragment.newInstance(cardQrGuideConfig)

        // Showing waits until the activity is resumed, and the state checks are repeated because
        // it may have been saved or finished while waiting.
        lifecycleScope.launchWhenResumed {
            try {
                if (!supportFragmentManager.isStateSaved && !isFinishing && !isDestroyed) {
                    fragment.show(supportFragmentManager, "QrGuideDialogFragment")
                } else {
                    guideShowing = false
                }
            } catch (e: Exception) {
                Timber.d(e, "Failed to show CardQrGuideDialogFragment")
                guideShowing = false
            }
        }
    }
}
