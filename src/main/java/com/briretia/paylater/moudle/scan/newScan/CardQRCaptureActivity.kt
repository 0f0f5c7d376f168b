/*
 * Scans QR codes either from the live camera or from a photo the user picks, and passes the
 * decoded text to CardQrViewModel as a ScanResult action. handleSavedState decides how to start:
 * if a broadcast is configured for the scan page it sends Start to the view model, otherwise it
 * asks for camera permission, and a grant leads to updateCameraState and triggerStartDecode. Both
 * input paths end in handleScanResult, which stops the scanner. Events from the view model then
 * navigate, show dialogs or suspend scanning. Most dialogs call triggerStartDecode when dismissed,
 * which resumes scanning and restarts the five-second timer that reveals the FAQ entry.
 */
package com.briretia.paylater.moudle.scan.newScan

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.Result
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.screenWidth
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.moudle.scan.newScan.tools.photo.PhotoPreviewFragment
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultPoint
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * Registered with ARouter under this path, so callers can open the screen by path rather than by
 * class.
 */
@Route(path = "/path/newScan")
class CardQRCaptureActivity : CardQRCaptureBaseActivity(), BarcodeCallback {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Assigned only in setup(), so every method that touches it relies on setupBinding having run
     * first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mQrScanViewUtils: QrScannerController
    override val viewModel: CardQrViewModel by viewModels()

    /**
     * Evaluated once on first access, so a config change later in the activity's life does not
     * toggle the photo button.
     */
    private val abTestEnabled by lazy { globalConfigUtil.isAbTestBranch("QRPh_scan_from_ABtest", "Branch A", false) }

    /**
     * True when any cached broadcast lists the scan page among its locations; a null cached config
     * yields false. Computed once, lazily.
     */
    private val hasBroadcast by lazy {
        globalConfigUtil.getCachedConfig()?.broadcasts?.any { it.locations.contains(BroadCastUtil.qrScanPage) } ?: false
    }

    /**
     * Set by SuspendScan events; while true, onResume leaves the scanner as it is.
     */
    private var suspendScan = false

    /** job for delaying display faq */
    private var decodeJob: Job? = null

    /**
     * Set when a picked photo comes back, so the next onResume keeps the camera off while the
     * preview is shown, then cleared.
     */
    private var pickingPhoto = false

    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * activity reaches STARTED.
     */
    private lateinit var selectPhotoLauncher: ActivityResultLauncher<Array<String>>

    fun createViewModel(): CardQrViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.activity_card_qr_capture

    override fun beforeInflate(savedInstanceState: Bundle?) = false

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.ScanQRCode, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null uri means no document was chosen, and nothing happens here.
        selectPhotoLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                pickingPhoto = true
                // A null result from the preview fragment restarts live scanning instead of
                // decoding.
                showPhotoPreviewFragment(uri) {
                    if (it == null) {
                        triggerStartDecode()
                        return@showPhotoPreviewFragment
                    }

                    LoadingDialogUtils.showLoading()
                    // Runs off the main thread because Glide's submit().get() blocks until the
                    // bitmap is loaded.
                    lifecycleScope.launch(Dispatchers.Default) {
                        val result = runCatching {
                            // Limits the bitmap to screen size with AT_MOST downsampling and
                            // RGB_565 to bound memory; a large photo is scaled down so that it
                            // fits within the screen dimensions.
                            val bitmap = Glide.with(this@CardQRCaptureActivity)
                                .asBitmap()
                                .load(uri)
                                .override(screenWidth(), screenHeight())
                                .downsample(DownsampleStrategy.AT_MOST)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .submit()
                                .get()
                            val width = bitmap.width
                            val height = bitmap.height
                            // One int per pixel, so a 1000×750 bitmap needs 750,000 ints, about 3
                            // MB.
                            val pixels = IntArray(width * height)
                            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                            val source = RGBLuminanceSource(width, height, pixels)
                            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                            val hints: MutableMap<DecodeHintType, Any> = HashMap()
                            hints[DecodeHintType.TRY_HARDER] = true
                            hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
                            val reader = QRCodeReader()
                            // decode throws when no QR code is found; runCatching turns that into
                            // a failed result instead of a crash.
                            val rawResult = reader.decode(binaryBitmap, hints)
                            rawResult.text
                        }

                        result.exceptionOrNull()?.let { e ->
                            Timber.e(e, "Card QR parse image failed")
                        }

                        withContext(Dispatchers.Main) {
                            val content = result.getOrNull()
                            // A decode exception and an empty text both count as "not a QR code".
                            if (content.isNullOrEmpty()) {
                                showNotQrCodeError()
                            } else {
                                reportSelectPhotoResult(true)
                                handleScanResult(content, true)
                            }
                            // Hidden in both branches, so the loading dialog cannot remain on
                            // screen.
                            LoadingDialogUtils.hideLoading()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending FAQ timer from touching the binding after destruction.
        decodeJob?.apply {
            if (isActive) cancel()
        }
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        if (hasBroadcast) {
            createViewModel().sendAction(CardQrAction.Start)
        } else {
            requestCameraPermission()
        }
    }

    override fun setupBinding(binding: ActivityCardQrCaptureBinding) {
        binding.setup()
    }

    override fun handleUiEvent(event: CardQrEvent) {
        handleEvent(event)
    }

    override fun initViews() {

    }

    private fun ActivityCardQrCaptureBinding.setup() {

        // Lays content out under a transparent status bar so the camera preview fills the screen;
        // the toolbar gets a top margin below.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this@CardQRCaptureActivity, android.R.color.transparent)

        mQrScanViewUtils = QrScannerController(barcodeView, viewfinderView, this@CardQRCaptureActivity)

        toolbarContainer.apply {
            ViewUtils.setTopMargin(this, globalConfigUtil.getMinFetchInterval())
            // Stops the camera while the guide is open; the guide's fragment result resumes
            // scanning through showGuidePopup's listener.
            setActionButtonClickListener {
                mQrScanViewUtils.stop()
                showGuidePopup()
            }
        }

        faqView.throttleClick {
            val url = BridgeConfig.getInstance().country.faqUrl()
            EventHelper.trackEvent(ActionOuterClass.Action.FAQClick, params = mapOf("faqLink" to url))
            WebViewActivity.start(this@CardQRCaptureActivity, WebViewActivity.Navigator.Arguments(url, getString(R.string.me_faq)))
        }

        // The photo picker entry is shown only in the A/B branch.
        selectPhotoView.isVisible = abTestEnabled
        selectPhotoView.throttleClick {
            EventHelper.trackEvent(ActionOuterClass.Action.SelectPhotoClick)
            mQrScanViewUtils.pause()
            runCatching {
                // Launching can fail, for example when no document picker is available. The
                // failure is logged and scanning goes on.
                selectPhotoLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png"))
            }.onFailure {

                Timber.e(it, CardQRCaptureActivity::class.java.name)
                // Undoes the pause above, because no picker result will arrive.
                mQrScanViewUtils.resume()
            }
        }
    }

    private fun handleEvent(event: CardQrEvent) {
        when (event) {
            is CardQrEvent.RequestCameraPermission -> requestCameraPermission()
            is CardQrEvent.ShowBroadcast -> {
                // Registered before the duplicate check, so a recreated activity re-attaches to a
                // broadcast fragment that already exists; any result from that fragment closes the
                // scanner. A new registration replaces the earlier listener for the same key.
                supportFragmentManager.setFragmentResultListener(TAG_FRAGMENT_BROADCAST, this@CardQRCaptureActivity) { _, _ ->
                    supportFragmentManager.clearFragmentResultListener(TAG_FRAGMENT_BROADCAST)
                    finish()
                }
                // Prevents a second broadcast dialog if the event is delivered again.
                if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_BROADCAST) != null) return

                val newInstance = CardQrBroadcastFactory.create(event.broadcast)
                newInstance.show(supportFragmentManager, TAG_FRAGMENT_BROADCAST)
            }
            is CardQrEvent.SuspendScan -> {
                // Only pausing happens here; suspend = false does not resume, and scanning
                // restarts later through triggerStartDecode or onResume.
                suspendScan = event.suspend
                if (suspendScan) {
                    mQrScanViewUtils.pause()
                }
            }
            is CardQrEvent.Navigate -> this@CardQRCaptureActivity.navigateToPaymentConfirmation(event.paymentId)
            is CardQrEvent.Error -> this@CardQRCaptureActivity.showErrorDialog(event.code, event.message, event.throwable)
        }
    }

    private fun updateCameraState() {
        if (CommonCache.instance.isCameraAllowed()) {
            mQrScanViewUtils.onVisibilityChanged(true)
            triggerStartDecode()
        } else {
            mQrScanViewUtils.onVisibilityChanged(false)
            mQrScanViewUtils.stop()
            // Marks the guide as shown before displaying it when the camera is not allowed;
            // dismissing the guide calls triggerStartDecode.
            CommonCache.instance.setGuideShown(true)
            showGuidePopup()
        }
    }

    private fun showErrorDialog(code: String?, message: String?, throwable: Throwable?) {
        // Errors other than AtomeHttpException resume scanning at once and show a toast, falling
        // back to the no-internet text.
        if (throwable !is AtomeHttpException) {
            triggerStartDecode()
            ToastUtils.showToast(message ?: getString(R.string.no_internet_toast))
            return
        }

        // The server code picks the dialog. Each one restarts scanning on confirm, but only the
        // fallback offers Cancel, which closes the screen.
        when (code) {
            "NOT_ALLOW_SCAN_ATOME_QR" -> {
                val msg = message ?: getString(R.string.context_mid_interception_alert)
                CommonPopup.Builder(this)
                    .setTitle(getString(R.string.title_mid_interception_alert))
                    .setContent(msg)
                    .setConfirmText(ResourceUtils.getString(R.string.button_got_it))
                    .setOnConfirm {
                        triggerStartDecode()
                    }
                    .show(this)
            }
            "MISSING_REQUIRED_FIELDS",
            "CREDIT_ACCOUNT_ABNORMAL",
            "EXPIRED",
            "INVALID_FORMAT",
            "AMOUNT_EXCEEDS_LIMIT" -> {
                val msg = message ?: getString(R.string.your_request_process_failed)
                CommonPopup.Builder(this)
                    .setTitle(msg)
                    .setConfirmText(ResourceUtils.getString(R.string.ok))
                    .setOnConfirm {
                        triggerStartDecode()
                    }
                    .show(this)
            }
            else -> {
                val msg = message ?: getString(R.string.your_request_process_failed)
                CommonPopup.Builder(this)
                    .setTitle(msg)
                    .setConfirmText(ResourceUtils.getString(R.string.try_again))
                    .setOnConfirm {
                        triggerStartDecode()
                    }
                    .setCancelText(getString(R.string.paylater_cancel))
                    .setOnCancel {
                        finish()
                    }
                    .show(this)
            }
        }
    }

    private fun navigateToPaymentConfirmation(paymentId: String) {
        val path = "/path/webview"
        Timber.d("navigator $path")
        // Opens the payment confirmation page on the country's QR payment host, then finishes so
        // that Back does not return to the scanner.
        ARouter.getInstance()
            .build(path)
            .withObject("arguments", WebViewActivity.Navigator.Arguments("https://${BridgeConfig.getInstance().country.getQrPaymentHost()}/qr/payment-confirmation"))
            .navigation()
        finish()
    }

    private fun showNotQrCodeError() {
        val message = getString(R.string.toast_not_qrcode_picture)
        // Reports the failure before scanning resumes and the toast is shown.
        reportSelectPhotoResult(false, message)
        triggerStartDecode()
        ToastUtils.showToast(message)
    }

    private fun reportSelectPhotoResult(success: Boolean, message: String? = null) {
        val status = if (success) {
            EventOuterClass.StatusMessage.Status.Success
        } else {
            EventOuterClass.StatusMessage.Status.Failure
        }
        EventHelper.trackEvent(ActionOuterClass.Action.SelectPhotoResult, status = ETStatusMessage(status = status, message = message))
    }

    private fun requestCameraPermission() {
        val permissionRequest = PermissionFlowManager()
        // Holds the id returned by startRequest. The callback is registered first, and results
        // whose referenceId differs are ignored.
        val requestTraceId = AtomicReference<String?>()
        AtomePermission.registerForPermResult(this, permissionRequest) { result ->
            onCameraPermissionResult(requestTraceId, result)
        }
        val settingsConfig = SettingsConfig.create(
            ResourceUtils.getString(R.string.request_camera),
            listOf(ResourceUtils.getString(R.string.camera_open_seting)),
            ResourceUtils.getString(R.string.open_settings),
            ResourceUtils.getString(R.string.not_now)
        )
        // The Camera permission carries the settings prompt texts used when the user must go to
        // system settings.
        val requestOption = Option(Camera(config = settingsConfig), false)
        requestTraceId.set(permissionRequest.startRequest(requestOption))
    }

    private fun onCameraPermissionResult(requestTraceId: AtomicReference<String?>, result: Result) {
        // Results from other requests are dropped; a denial does nothing here.
        if (result.referenceId != requestTraceId.get()) return
        if (result.perm.isAuthorized(this)) {
            updateCameraState()
        }
    }

    private fun showGuidePopup() {
        val dialogFragment = CardQrGuideDialogFragment.newInstance()
        supportFragmentManager.setFragmentResultListener(
            TAG_FRAGMENT_GUIDE,
            this@CardQRCaptureActivity
        ) { _, _ -> triggerStartDecode() }
        // launchWhenResumed defers show() until the activity is resumed, which avoids committing a
        // fragment after state has been saved.
        lifecycleScope.launchWhenResumed {
            dialogFragment.show(supportFragmentManager, TAG_FRAGMENT_GUIDE)
        }
    }

    private fun showPhotoPreviewFragment(file: Uri, onFragmentResult: (Uri?) -> Unit) {
        val key = "ocr_fragment_request_gallery"

        // The chosen uri comes back under "file_uri"; from API 33 the typed getParcelable overload
        // is used.
        supportFragmentManager.setFragmentResultListener(key, this) { _, result ->
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("file_uri", Uri::class.java)
            } else {
                result.getParcelable<Uri>("file_uri")
            }
            onFragmentResult(uri)
        }

        val photoPreviewFragment = PhotoPreviewFragment.newInstance(file)
        // Deferred to the resumed state for the same reason as the guide popup.
        lifecycleScope.launchWhenResumed {
            photoPreviewFragment.show(supportFragmentManager, "PhotoPreviewFragment")
        }
    }

    /** Restarts scanning and shows the FAQ entry if nothing is decoded within the delay. */
    private fun triggerStartDecode() {
        mQrScanViewUtils.resume()
        // Only one timer is live at a time: calls at 0 s and 3 s make the FAQ appear at 8 s.
        decodeJob?.apply {
            if (isActive) cancel()
        }
        decodeJob = lifecycleScope.launch {
            delay(FAQ_VIEW_DELAY)
            (dataBinding as ActivityCardQrCaptureBinding).faqView.visibility = View.VISIBLE
        }
    }

    private fun handleScanResult(result: String, fromPhoto: Boolean) {
        // Cancels the FAQ timer and stops the scanner so no further results arrive while the view
        // model handles this one.
        decodeJob?.apply {
            if (isActive) cancel()
        }
        (dataBinding as ActivityCardQrCaptureBinding).faqView.visibility = View.GONE
        mQrScanViewUtils.stop()
        sendAction(CardQrAction.ScanResult(result, fromPhoto))
        EventHelper.trackEvent(ActionOuterClass.Action.ScanCodeResult)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner controller sees key presses first; unhandled keys fall through to the
        // default behaviour.
        return mQrScanViewUtils.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the camera whenever the activity leaves the foreground.
        mQrScanViewUtils.pause()
    }

    override fun onResume() {
        super.onResume()
        // A suspended scan stays paused across resumes.
        if (suspendScan) return
        // Enables the preview only with camera permission and when not returning from the photo
        // picker.
        mQrScanViewUtils.onVisibilityChanged(Camera().isAuthorized(this) && !pickingPhoto)
        pickingPhoto = false
    }

    override fun barcodeResult(result: BarcodeResult) {
        handleScanResult(result.text, false)
    }

    /**
     * Required by BarcodeCallback; candidate points are ignored.
     */
    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

    companion object {

        private const val TAG_FRAGMENT_GUIDE = "CardQrGuideDialogFragment"
        private const val TAG_FRAGMENT_BROADCAST = "CardQrBroadcastFragment"

        /**
         * In milliseconds: the FAQ entry appears five seconds after scanning restarts if nothing
         * is decoded.
         */
        private const val FAQ_VIEW_DELAY: Long = 5000
    }
}
