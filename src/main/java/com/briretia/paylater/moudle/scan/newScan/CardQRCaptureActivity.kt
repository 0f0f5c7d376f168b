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
import com.briretia.commonbiz.permission.PermissionRequest
import com.briretia.commonbiz.permission.Result
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.core.analytics.ETEventData
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventTracker
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingUtil
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ResourceUtils.onClick
import com.briretia.core.utils.ToastUtil
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.screenWidth
import com.briretia.core.view.CommonDialog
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
import com.briretia.paylater.moudle.scan.newScan.ActivityCardQrCaptureBinding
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

@Route(path = "/path/newScan")
class CardQRCaptureActivity : BaseMviActivity<ActivityCardQrCaptureBinding, CardQrState, CardQrEvent, CardQrAction, CardQrViewModel>(), BarcodeCallback {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    private lateinit var mQrScanViewUtils: QrScanViewUtils
    private val viewModel by viewModels<CardQrViewModel>()

    /**
     * Evaluated once on first access, after injection, so the value is fixed for this activity's
     * lifetime.
     */
    private val abTestEnabled by lazy { globalConfigUtil.isAbTestBranch("QRPh_scan_from_ABtest", "Branch A", false) }

    private val hasBroadcast by lazy {
        // True when any configured broadcast lists the current location. A missing config or
        // broadcast list gives false.
        globalConfigUtil.getCachedConfig()?.broadcasts?.any { it.locations.contains(BroadCastUtil.currentLocation()) } ?: false
    }

    private var suspendScan = false

    /** job for delaying display faq */
    private var decodeJob: Job? = null

    private var pickingPhoto = false

    private lateinit var selectPhotoLauncher: ActivityResultLauncher<Array<String>>

    override fun createViewModel(): CardQrViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.activity_card_qr_capture

    override fun beforeInflate(savedInstanceState: Bundle?) = false

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.ScanQRCode, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the activity is started, hence in onCreate.
        selectPhotoLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                // Set before the preview is shown so that the onResume that follows the document
                // picker keeps the camera off; onResume clears it again.
                pickingPhoto = true
                showPhotoPreviewFragment(uri) {
                    // A null uri from the preview fragment means there is nothing to decode, so
                    // live scanning restarts.
                    if (it == null) {
                        triggerStartDecode()
                        return@showPhotoPreviewFragment
                    }

                    LoadingUtil.show()
                    // Glide's submit().get() blocks, so the load and the decode run off the main
                    // thread.
                    lifecycleScope.launch(Dispatchers.Default) {
                        val result = runCatching {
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
                            // getPixels always fills 32-bit ARGB ints, even though the bitmap was
                            // decoded as RGB_565.
                            val pixels = IntArray(width * height)
                            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                            val source = RGBLuminanceSource(width, height, pixels)
                            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                            val hints: MutableMap<DecodeHintType, Any> = HashMap()
                            hints[DecodeHintType.TRY_HARDER] = true
                            hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
                            val reader = QRCodeReader()
                            // Throws when no QR code is found. runCatching turns that, and any
                            // Glide load failure, into the "not a QR code" toast.
                            val rawResult = reader.decode(binaryBitmap, hints)
                            rawResult.text
                        }

                        result.exceptionOrNull()?.let { e ->
                            Timber.e(e, "Card QR parse image failed")
                        }

                        withContext(Dispatchers.Main) {
                            val content = result.getOrNull()
                            // Empty decoded text is treated the same as a failed decode.
                            if (content.isNullOrEmpty()) {
                                showNotQrCodeError()
                            } else {
                                reportSelectPhotoResult(true)
                                handleScanResult(content, true)
                            }
                            // Runs on both branches, so the loading indicator is always hidden
                            // once a result is handled.
                            LoadingUtil.hide()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        decodeJob?.apply {
            if (isActive) cancel()
        }
    }

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // With a matching broadcast, the view model's Start action runs instead of the camera
        // permission request.
        if (hasBroadcast) {
            createViewModel().dispatch(CardQrAction.Start)
        } else {
            requestCameraPermission()
        }
    }

    override fun onBindingReady(binding: ActivityCardQrCaptureBinding) {
        binding.setup()
    }

    override fun onIntentReceived(intent: CardQrEvent) {
        handleEvent(intent)
    }

    override fun onAfterBind() {

    }

    private fun ActivityCardQrCaptureBinding.setup() {

        // Lets the camera preview draw behind the transparent status bar.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this@CardQRCaptureActivity, android.R.color.transparent)

        mQrScanViewUtils = QrScanViewUtils(barcodeView, viewfinderView, this@CardQRCaptureActivity)

        toolbarContainer.apply {
            ResourceUtils.setupToolbar(this, globalConfigUtil.getToolbarConfig())
            setActionButtonClickListener {
                mQrScanViewUtils.reset()
                showGuidePopup()
            }
        }

        faqView.onClick {
            val url = AppBridge.instance.config.faqUrl
            EventTracker.trackAction(ActionOuterClass.Action.FAQClick, extraMap = mapOf("faqLink" to url))
            WebViewActivity.start(this@CardQRCaptureActivity, WebViewActivity.Params(url, getString(R.string.me_faq)))
        }

        selectPhotoView.isVisible = abTestEnabled
        selectPhotoView.onClick {
            EventTracker.trackAction(ActionOuterClass.Action.SelectPhotoClick)
            // Scanning pauses while the picker is open.
            mQrScanViewUtils.pause()
            runCatching {
                // Launching can fail, for example when no document picker is available. The
                // failure is only logged.
                selectPhotoLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png"))
            }.onFailure {

                Timber.e(it, CardQRCaptureActivity::class.java.name)
            }
        }
    }

    private fun handleEvent(event: CardQrEvent) {
        when (event) {
            is CardQrEvent.RequestCameraPermission -> requestCameraPermission()
            is CardQrEvent.ShowBroadcast -> {
                // The listener is registered before the duplicate check so that a fragment already
                // restored by the fragment manager still finishes this activity. It clears itself,
                // so it fires once.
                supportFragmentManager.setFragmentResultListener(TAG_FRAGMENT_BROADCAST, this@CardQRCaptureActivity) { _, _ ->
                    supportFragmentManager.clearFragmentResultListener(TAG_FRAGMENT_BROADCAST)
                    finish()
                }
                // Prevents a second broadcast fragment when the event arrives again while one is
                // already showing.
                if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_BROADCAST) != null) return

                val newInstance = CardQrBroadcastFactory.create(event.broadcast)
                newInstance.show(supportFragmentManager, TAG_FRAGMENT_BROADCAST)
            }
            is CardQrEvent.SuspendScan -> {
                suspendScan = event.suspend
                // Clearing the suspension does not restart the camera here. The next onResume or
                // triggerStartDecode does that.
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
            mQrScanViewUtils.setCameraEnabled(true)
            triggerStartDecode()
        } else {
            mQrScanViewUtils.setCameraEnabled(false)
            mQrScanViewUtils.reset()
            // When the camera is not allowed, the guide is shown and marked as shown.
            CommonCache.instance.setGuideShown(true)
            showGuidePopup()
        }
    }

    private fun showErrorDialog(code: String?, message: String?, throwable: Throwable?) {
        // Any throwable that is not an HTTP error, null included, gets only a toast and a scan
        // restart. A null message falls back to the no-internet text.
        if (throwable !is AtomeHttpException) {
            triggerStartDecode()
            ToastUtil.show(message ?: getString(R.string.no_internet_toast))
            return
        }

        // Only the last branch offers Cancel, which closes the scanner. Every positive button
        // resumes scanning.
        when (code) {
            "NOT_ALLOW_SCAN_ATOME_QR" -> {
                val msg = message ?: getString(R.string.context_mid_interception_alert)
                CommonDialog.Builder(this)
                    .setTitle(getString(R.string.title_mid_interception_alert))
                    .setMessage(msg)
                    .setPositiveButton(ResourceUtils.getString(R.string.button_got_it))
                    .setPositiveButtonListener {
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
                CommonDialog.Builder(this)
                    .setTitle(msg)
                    .setPositiveButton(ResourceUtils.getString(R.string.ok))
                    .setPositiveButtonListener {
                        triggerStartDecode()
                    }
                    .show(this)
            }
            else -> {
                val msg = message ?: getString(R.string.your_request_process_failed)
                CommonDialog.Builder(this)
                    .setTitle(msg)
                    .setPositiveButton(ResourceUtils.getString(R.string.try_again))
                    .setPositiveButtonListener {
                        triggerStartDecode()
                    }
                    .setNegativeButton(getString(R.string.paylater_cancel))
                    .setNegativeButtonListener {
                        finish()
                    }
                    .show(this)
            }
        }
    }

    private fun navigateToPaymentConfirmation(paymentId: String) {
        val path = "/path/webview"
        Timber.d("navigator $path")
        ARouter.getInstance()
            .build(path)
            .withObject("arguments", WebViewActivity.Params("https://${AppBridge.instance.config.host}/qr/payment-confirmation"))
            .navigation()
        // Finishing removes the scanner from the back stack after handing off to the web view.
        finish()
    }

    private fun showNotQrCodeError() {
        val message = getString(R.string.toast_not_qrcode_picture)
        // The failure is reported before scanning restarts and before the same message is toasted.
        reportSelectPhotoResult(false, message)
        triggerStartDecode()
        ToastUtil.show(message)
    }

    private fun reportSelectPhotoResult(success: Boolean, message: String? = null) {
        val status = if (success) {
            EventOuterClass.StatusMessage.Status.Success
        } else {
            EventOuterClass.StatusMessage.Status.Failure
        }
        EventTracker.trackAction(ActionOuterClass.Action.SelectPhotoResult, extraData = ETEventData(status = status, error = message))
    }

    private fun requestCameraPermission() {
        val permissionRequest = PermissionRequest()
        val requestTraceId = AtomicReference<String?>()
        AtomePermission.request(this, permissionRequest) { result ->
            onCameraPermissionResult(requestTraceId, result)
        }
        val settingsConfig = SettingsConfig.create(
            ResourceUtils.getString(R.string.request_camera),
            listOf(ResourceUtils.getString(R.string.camera_open_seting)),
            ResourceUtils.getString(R.string.open_settings),
            ResourceUtils.getString(R.string.not_now)
        )
        val requestOption = Option(Camera(settingsConfig = settingsConfig), false)
        requestTraceId.set(permissionRequest.request(requestOption))
    }

    private fun onCameraPermissionResult(requestTraceId: AtomicReference<String?>, result: Result) {
        // The callback is registered before the request id exists, so the id is stored afterwards
        // in the AtomicReference; results whose referenceId does not match this request are
        // ignored.
        if (result.referenceId != requestTraceId.get()) return
        if (result.perm.isAuthorized(this)) {
            updateCameraState()
        }
    }

    private fun showGuidePopup() {
        val dialogFragment = CardQrGuideDialogFragment.newInstance(abTestEnabled)
        // Any result from the guide dialog restarts scanning.
        supportFragmentManager.setFragmentResultListener(
            TAG_FRAGMENT_GUIDE,
            this@CardQRCaptureActivity
        ) { _, _ -> triggerStartDecode() }
        // Showing a DialogFragment after state is saved throws, so the show is deferred until the
        // activity is resumed.
        lifecycleScope.launchWhenResumed {
            dialogFragment.show(supportFragmentManager, TAG_FRAGMENT_GUIDE)
        }
    }

    private fun showPhotoPreviewFragment(file: Uri, onFragmentResult: (Uri?) -> Unit) {
        val key = "ocr_fragment_request_gallery"

        // The key and the "file_uri" entry must match what PhotoPreviewFragment puts in its
        // result. The typed getParcelable overload exists only from API 33.
        supportFragmentManager.setFragmentResultListener(key, this) { _, result ->
            val uri = if (Build.VERSION.SDK_INT >= 33) {
                result.getParcelable("file_uri", Uri::class.java)
            } else {
                result.getParcelable<Uri>("file_uri")
            }
            onFragmentResult(uri)
        }

        val photoPreviewFragment = PhotoPreviewFragment.newInstance(file)
        lifecycleScope.launchWhenResumed {
            photoPreviewFragment.show(supportFragmentManager, "PhotoPreviewFragment")
        }
    }

    /** Restarts scanning and shows the FAQ entry if nothing is decoded within the delay. */
    private fun triggerStartDecode() {
        mQrScanViewUtils.stop()
        decodeJob?.apply {
            if (isActive) cancel()
        }
        // Each restart resets the 5000 ms timer. The FAQ entry appears only if no result cancels
        // the job first.
        decodeJob = lifecycleScope.launch {
            delay(FAQ_VIEW_DELAY)
            dataBinding.faqView.visibility = View.VISIBLE
        }
    }

    private fun handleScanResult(result: String, fromPhoto: Boolean) {
        decodeJob?.apply {
            if (isActive) cancel()
        }
        // A result hides the FAQ entry again, including when the result came from a photo.
        dataBinding.faqView.visibility = View.GONE
        mQrScanViewUtils.reset()
        dispatch(CardQrAction.ScanResult(result, fromPhoto))
        EventTracker.trackAction(ActionOuterClass.Action.ScanCodeResult)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scan view utilities get the key first; only unhandled keys reach the default
        // handling.
        return mQrScanViewUtils.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        mQrScanViewUtils.pause()
    }

    override fun onResume() {
        super.onResume()
        // While the view model keeps scanning suspended, resume neither re-enables the camera nor
        // clears pickingPhoto.
        if (suspendScan) return
        // The camera stays off for the one resume after picking a photo, and whenever the camera
        // permission is not granted.
        mQrScanViewUtils.setCameraEnabled(Camera().isAuthorized(this) && !pickingPhoto)
        pickingPhoto = false
    }

    override fun barcodeResult(result: BarcodeResult) {
        handleScanResult(result.text, false)
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

    companion object {

        private const val TAG_FRAGMENT_GUIDE = "CardQrGuideDialogFragment"
        private const val TAG_FRAGMENT_BROADCAST = "CardQrBroadcastFragment"

        private const val FAQ_VIEW_DELAY: Long = 5000
    }
}
