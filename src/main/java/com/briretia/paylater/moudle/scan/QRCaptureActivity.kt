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
import com.briretia.commonbiz.mvi.base.BaseMviActivity
import com.briretia.commonbiz.mvi.base.collectOn
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionRequest
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventTracker
import com.briretia.core.bridge.CoreBridge
import com.briretia.core.utils.click
import com.briretia.core.utils.hideLottie
import com.briretia.core.utils.stringRes
import com.briretia.core.view.CommonDialog
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.scan.newScan.CardQrGuideConfig
import com.briretia.paylater.moudle.scan.newScan.CardQrGuideDialogFragment
import com.briretia.paylater.moudle.scan.newScan.QrScanViewUtils
import com.briretia.paylater.moudle.scan.newScan.SectionConfig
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
import databinding.ActivityNewQrCaptrueBinding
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
    BaseMviActivity<ActivityNewQrCaptrueBinding, ScanAction, ScanEffect, QRCaptureViewModel>(),
    BarcodeCallback {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    private lateinit var mQrScanViewUtils: QrScanViewUtils

    // To control the guide popup showing
    private var guideShowing = false
    /**
     * The link is resolved on first use and shared by the FAQ button, its tracking event and the
     * guide popup.
     */
    private val faqLink by lazy { CoreBridge.get().appService().scanFaqLink() }

    override val viewModel: QRCaptureViewModel by viewModels()

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // This lets the layout draw under the status bar, which is made transparent below.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun onInflated(savedInstanceState: Bundle?) {
    }

    override fun observeUiState() {
        viewModel.collectOn(
            key = ScanViewState::scannerStatus,
            activity = this
        ) { scannerStatus ->
            Timber.d("scannerStatus: $scannerStatus")
            when (scannerStatus) {
                ScannerStatus.Idle -> {}
                ScannerStatus.Resumed -> {
                    // Idle is the only status that leaves mQrScanViewUtils alone. The other
                    // statuses need bindLayout to have created it first.
                    mQrScanViewUtils.resume()
                }
                ScannerStatus.Paused -> {
                    mQrScanViewUtils.pause(false)
                }
                // A stop first pauses with true, then stops, then reports ScannerStopped so the
                // view model sees the stop has been carried out.
                ScannerStatus.Stopped -> {
                    mQrScanViewUtils.pause(true)
                    mQrScanViewUtils.stop()
                    dispatchAction(ScanAction.ScannerStopped)
                }
                ScannerStatus.Decoding -> {
                    mQrScanViewUtils.decode()
                }
            }
        }

        viewModel.collectOn(
            key = ScanViewState::isHelpButtonVisible,
            activity = this
        ) {
            dataBinding.helpLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.collectOn(
            key = ScanViewState::paymentCodeState,
            activity = this
        ) {
            updateScanView(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_new_qr_captrue

    override fun eventPage(): ETLocation = ETLocation(
        pageName = Page.PageName.QREntry
    )

    override fun bindLayout(binding: ActivityNewQrCaptrueBinding) {
        // This must come before requestCameraPermission and before any non-Idle scanner status is
        // handled, because those use mQrScanViewUtils.
        mQrScanViewUtils = QrScanViewUtils(binding.barcodeView, binding.viewfinderView, this)
        binding.toolbarContainer.hideLottie(globalConfigUtil.shouldHideLottie())
        dataBinding.toolbarContainer.setActionButtonClickListener {
            // Prompt user on the help
            showGuidePopup()
        }

        dataBinding.helpLayout.click {
            EventTracker.trackAction(
                ActionOuterClass.Action.FAQClick,
                extraInfo = mapOf(
                    "faqLink" to faqLink
                )
            )
            WebViewActivity.start(
                this,
                WebViewActivity.Params.Url(faqLink, getString(R.string.me_faq))
            )
        }
        dataBinding.paymentCodeLayout.click {
            dispatchAction(ScanAction.PaymentCodeClick)
        }
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        val request = PermissionRequest()
        // The callback only acts on results whose referenceId matches this launch, so results from
        // any other request are ignored.
        val reference = AtomicReference<Any?>()
        // The callback is registered before launch so it is in place when the result arrives. A
        // denied or unauthorized result dispatches nothing, so the scanner never gets
        // CameraGranted.
        AtomePermission.register(this, request) {
            if (it.referenceId == reference.get() && it.perm.isAuthorized(this)) {
                dispatchAction(ScanAction.CameraGranted)
            }
        }
        // Until launch returns, the reference holds null. A result carrying a null referenceId
        // would match during that gap.
        reference.set(
            request.launch(
                Option(
                    Camera(
                        settings = SettingsConfig.create(
                            stringRes(R.string.request_camera),
                            listOf(stringRes(R.string.camera_open_seting)),
                            stringRes(R.string.open_settings),
                            stringRes(R.string.not_now)
                        )
                    ),
                    false
                )
            )
        )
    }

    /**
     * OnResume is dispatched before Refresh, so the view model sees the resume before the refresh
     * request.
     */
    override fun onResume() {
        super.onResume()
        dispatchAction(ScanAction.OnResume)
        dispatchAction(ScanAction.Refresh)
    }

    override fun onPause() {
        super.onPause()
        dispatchAction(ScanAction.OnPause)
    }

    override fun handleEvent(event: ScanEffect) {
        when (event) {
            is ScanEffect.HandleDeepLink -> {
                // When the handler's first value is true, the activity finishes. Otherwise the
                // stored payment intent is cleared and the activity stays open.
                lifecycleScope.launch(Dispatchers.b()) {
                    val isIntent = deepLinkHandler.handleUrl(event.link)
                    if (isIntent.first) {
                        finish()
                    } else {
                        paymentIntentHelper.reset()
                    }
                }
            }

            is ScanEffect.ShowError -> {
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

    /**
     * A null message shows as an empty string. Confirm restarts the scanner, so an error dialog
     * never ends the flow alone.
     */
    private fun showErrorDialog(title: String, message: String?, error: Throwable) {
        CommonDialog.Builder(this)
            .setMessage(message ?: "")
            .setPositiveText(stringRes(R.string.confirm))
            .setOnPositiveClick {
                dispatchAction(ScanAction.Restart)
            }
            .show(this@QRCaptureActivity)
    }

    private fun navigateToPaymentCode() {
        Timber.d("navigator /path/payment/code")
        ARouter.getInstance().build("/path/payment/code").navigation()
    }

    /**
     * Each state sets all four views, so nothing from the previous state remains. Hidden and
     * Loading both clear the text. Only AvailableWithBadge shows the badge.
     */
    private fun updateScanView(status: PaymentCodeState) {
        when (status) {
            is PaymentCodeState.Hidden -> {
                dataBinding.paymentCodeLayout.visibility = View.GONE
                dataBinding.paymentCodeLoading.visibility = View.GONE
                dataBinding.paymentCodeBadge.visibility = View.GONE
                dataBinding.paymentCodeText.text = ""
            }
            is PaymentCodeState.Loading -> {
                dataBinding.paymentCodeLayout.visibility = View.GONE
                dataBinding.paymentCodeLoading.visibility = View.VISIBLE
                dataBinding.paymentCodeBadge.visibility = View.GONE
                dataBinding.paymentCodeText.text = ""
            }
            is PaymentCodeState.AvailableWithBadge -> {
                dataBinding.paymentCodeLayout.visibility = View.VISIBLE
                dataBinding.paymentCodeLoading.visibility = View.GONE
                dataBinding.paymentCodeBadge.visibility = View.VISIBLE
                dataBinding.paymentCodeText.text = status.text
            }
            is PaymentCodeState.Available -> {
                dataBinding.paymentCodeLayout.visibility = View.VISIBLE
                dataBinding.paymentCodeLoading.visibility = View.GONE
                dataBinding.paymentCodeBadge.visibility = View.GONE
                dataBinding.paymentCodeText.text = status.text
            }
        }
    }

    private fun resetScanner() {
        // Resetting the scanner always goes through the view model's startPreJudge.
        viewModel.startPreJudge()
    }

    override fun barcodeResult(result: BarcodeResult) {
        val scanResult = result.text
        onScanResult(scanResult)
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }

    private fun onScanResult(result: String) {
        // The scan result goes to the view model before the tracking event is sent.
        dispatchAction(ScanAction.ScanResult(result))
        EventTracker.trackAction(ActionOuterClass.Action.ScanCodeResult)
    }

    override fun onReceivedMessage(
        messageType: MessageType,
        flag: Boolean,
        messageMap: Map<Int, Any?>
    ) {
        when (messageType) {
            // Only a true flag restarts scanning. KYC messages are ignored here.
            MessageType.MESSAGE_TYPE_IVS -> {
                if (flag) {
                    dispatchAction(ScanAction.Restart)
                }
            }

            MessageType.MESSAGE_TYPE_KYC -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner helper sees the key first. The default handling runs only when the helper
        // does not consume it.
        return mQrScanViewUtils.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    private fun showGuidePopup() {
        // This flag stops repeat opens while a show is still queued. It is set before the async
        // show, and cleared by the result listener, the skipped-show branch and the catch block.
        // If it is not cleared, the popup can never open again.
        if (guideShowing) {
            return
        }
        if (supportFragmentManager.Y0() || isFinishing || isDestroyed) {
            return
        }

        // This checks the same tag used by fragment.show below, so an instance already attached
        // blocks a second one.
        val existingFragment = supportFragmentManager.findFragmentByTag("QrGuideDialogFragment")
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }
        guideShowing = true

        val cardQrGuideConfig = CardQrGuideConfig(
            null,
            R.string.qr_how_to_pay_with_atome,
            SectionConfig(
                paymentMethodIconRes = R.drawable.ic_qr_scan,
                paymentMethodTitleRes = R.string.qr_scan_to_pay_title,
                paymentMethodDescriptionRes = R.string.qr_scan_to_pay_desc
            ),
            null,
            null,
            helpCenterLink = faqLink
        )

        supportFragmentManager.z("CardQrGuideDialogFragment")

        // Set the listener for dialog results
        supportFragmentManager.setFragmentResultListener(
            "CardQrGuideDialogFragment",
            this
        ) { _, _ ->
            guideShowing = false
            dispatchAction(ScanAction.Restart)
        }
        val fragment = CardQrGuideDialogFragment.newInstance(cardQrGuideConfig)

        // Activity state is checked again here because it can change before this block runs. Every
        // path that does not show the dialog resets guideShowing.
        lifecycleScope.b {
            try {
                if (!supportFragmentManager.Y0() && !isFinishing && !isDestroyed) {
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
