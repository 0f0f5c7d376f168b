/*
 * Drives an ID-card camera view from an IQA SDK for both automatic scanning and manual capture,
 * and relays the outcomes to a host CameraCallback. init must run first: it hands the application
 * to the SDK and inflates the layout, whose root attachPreview then adds to a host ViewGroup.
 * startScan, manualCapture and setManualCaptureConfig store the request in ocrConfig and start the
 * camera view with this object as listener. The SDK callbacks update the mask and scan-state views
 * and report success or failure through cameraCallback. Meanwhile authFinished and
 * pendingStopDetection hold back a stop request until the auth check has finished.
 */
package com.briretia.moudle.credit.ocr

import ai.advance.sdk.global.iqa.lib.b_2
import ai.advance.sdk.global.iqa.lib.code.ErrorCode
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode
import ai.advance.sdk.global.iqa.lib.e_2
import ai.advance.sdk.global.iqa.lib.enums.CardSide
import ai.advance.sdk.global.iqa.lib.enums.CardType
import ai.advance.sdk.global.iqa.lib.f_2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import camera.CameraCallback
import camera.CameraService
import com.briretia.commonbiz.widget.PermissionStatus
import com.briretia.commonbiz.widget.checkPermission
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.credit.ui.camera.CameraViewIqaMask
import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig
import com.briretia.paylater.widget.IqaScanStateLayout
import databinding.IqaLayoutBinding
import my.atome.paylater.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import proto.ActionOuterClass
import result.AuthCheckResult
import result.TakePhotoResult
import result.UploadResult
import listener.ManualCaptureListener
import listener.PreviewProvider
import listener.ScanLifecycleListener
import listener.ScanStateListener
import timber.log.Timber

class IqaCameraServiceImpl : PreviewProvider, ScanStateListener, ScanLifecycleListener, ManualCaptureListener,
    CameraService {

    private lateinit var viewBinding: IqaLayoutBinding
    private lateinit var activity: FragmentActivity
    /**
     * Request in progress. The callbacks read isScanMode and isFront from it, and treat null as
     * manual mode and back side, except onScanFailed, which defaults isFront to true.
     */
    private var ocrConfig: OcrCameraConfig? = null
    private var cameraCallback: CameraCallback? = null
    /**
     * Start of the timed request in milliseconds. It is set when an auto scan begins uploading or
     * a manual photo is taken, and subtracted in onUploadDataFinish.
     */
    private var captureStartTime: Long = 0
    /**
     * Becomes true in onAuthCheckFinish and is never cleared in this class, so after the first
     * auth check every stop request is posted at once.
     */
    private val authFinished = AtomicBoolean(false)
    /**
     * Holds a stop request made before the auth check finished. Each start clears it so a stop
     * left from an earlier session is not replayed.
     */
    private val pendingStopDetection = AtomicReference<Runnable?>(null)
    /**
     * One shared task instance, so the deferred path and the direct path post the same Runnable.
     */
    private val stopDetectionTask = Runnable {
        stopDetection()
    }

    /**
     * Stores the activity first so checkInitialized passes, then sets up the SDK with the
     * application context and inflates the preview layout. This must precede every call that
     * checks initialization.
     */
    override fun init(activity: FragmentActivity) {
        this.activity = activity
        b_2.h(activity.application)
        b_2.j(0f)
        inflateView(activity)
    }

    override fun attachPreview(parent: ViewGroup, index: Int) {
        checkInitialized()
        parent.addView(viewBinding.root, index)
    }

    override fun getPreviewSize(): Pair<Int, Int> {
        return Pair(viewBinding.preview.width, viewBinding.preview.height)
    }

    override fun setCameraCallback(callback: CameraCallback) {
        checkInitialized()
        cameraCallback = callback
    }

    override fun onAuthCheckStart() {
        Timber.d("onAuthCheckStart")
        if (ocrConfig?.isScanMode == true) {
            show(viewBinding.iqaScanStateLayout)
            show(viewBinding.tvTip)
            viewBinding.iqaScanStateLayout.setState(
                IqaScanStateLayout.State.INIT,
                ViewUtils.getString(R.string.scanning_in_progress)
            )
        }
    }

    override fun onAuthCheckFinish(result: AuthCheckResult?) {
        Timber.d("onAuthCheckFinish ${result?.let { JsonUtils.json(it) }} isScanMode ${ocrConfig?.isScanMode} ${"pendingStopDetection"} ${pendingStopDetection.get()}")
        if (ocrConfig?.isScanMode == true) {
            // In scan mode the mask starts its scanning animation once the auth check is done;
            // manual mode only shows the initial frame.
            viewBinding.iqaMask.setMaskStatus(CameraViewIqaMask.MaskStatus.SCANNING)
            viewBinding.iqaMask.startScanning()
        } else {
            viewBinding.iqaMask.setMaskStatus(CameraViewIqaMask.MaskStatus.SCAN_INIT)
        }

        // Set before the deferred stop is drained. From here on, postStopDetection posts
        // directly instead of deferring.
        authFinished.set(true)
        // Drains the deferred stop at most once, because getAndSet(null) stops postStopDetection's
        // re-check from posting the same request again. The stop then runs 300 ms after it is
        // queued on the root view.
        pendingStopDetection.getAndSet(null)?.let {
            viewBinding.root.postDelayed(it, 300L)
        }
    }

    override fun startScan(config: OcrCameraConfig) {
        checkInitialized()
        // When permission is denied nothing starts, and checkCameraPermission has already shown
        // the NO_PERMISSION mask.
        if (checkCameraPermission()) {
            pendingStopDetection.set(null)
            ocrConfig = config
            viewBinding.iqaMask.setManualTake(false)
            // The side comes from isFront, and the card type is matched by exact enum name against
            // idType. An unknown or differently cased value, such as "passport", falls back to
            // ID_CARD.
            startScanCapture(
                config.region,
                if (config.isFront) CardSide.FRONT else CardSide.BACK,
                CardType.entries.find { it.name == config.idType } ?: CardType.ID_CARD,
                config.scanTimeout,
                config.pictureMaxSize
            )
            trackBeginTakePhoto(config)
            Timber.d("startScanCapture config: ${JsonUtils.json(config)}")
        }
    }

    override fun manualCapture(config: OcrCameraConfig) {
        Timber.d("manualCapture config: $config")
        checkInitialized()
        ocrConfig = config
        // Hides the scan-state banner, since manual capture gets no detection feedback, and then
        // switches the mask to its manual-shot look.
        hide(viewBinding.iqaScanStateLayout)
        viewBinding.cameraView.startManual(this)
        viewBinding.iqaMask.setManualTake(true)
    }

    override fun setManualCaptureConfig(config: OcrCameraConfig) {
        checkInitialized()
        if (checkCameraPermission()) {
            pendingStopDetection.set(null)
            ocrConfig = config
            // Unlike startScanCapture, this passes card type before side. startManualCapture
            // reorders them into buildTakePhotoConfig's side-then-type order.
            startManualCapture(
                config.region,
                CardType.entries.find { it.name == config.idType } ?: CardType.ID_CARD,
                if (config.isFront) CardSide.FRONT else CardSide.BACK,
                config.pictureMaxSize
            )
            trackBeginTakePhoto(config)
            Timber.d("setManualCaptureConfig config: ${JsonUtils.json(config)}")
        }
    }

    private fun startScanCapture(region: String, cardSide: CardSide, cardType: CardType, scan_timeout: Int, takePhoto_maxSize: Int): String {
        val config = buildScanConfig(region, cardSide, cardType, scan_timeout, takePhoto_maxSize)
        return viewBinding.cameraView.startScan(config, this)
    }

    private fun startManualCapture(region: String, cardType: CardType, cardSide: CardSide, takePhoto_maxSize: Int): String {
        val config = buildTakePhotoConfig(region, cardSide, cardType, takePhoto_maxSize)
        return viewBinding.cameraView.startCapture(config, this)
    }

    override fun onUploadDataStart() {
        Timber.d("onUploadDataStart isFront ${ocrConfig?.isFront}")
        cameraCallback?.onUploadStart(ocrConfig?.isFront == true)
        viewBinding.iqaMask.setMaskStatus(CameraViewIqaMask.MaskStatus.SCAN_SUCCESS)
        viewBinding.iqaMask.stopScanning()
        viewBinding.iqaScanStateLayout.setState(IqaScanStateLayout.State.SUCCESS, ViewUtils.getString(R.string.iqa_scan_success))
        // Only auto scans start timing here, because a manual capture already set captureStartTime
        // when the photo was taken.
        if (ocrConfig?.isScanMode == true) {
            captureStartTime = System.currentTimeMillis()
            trackTakePhotoEvent(ocrConfig)
        }
    }

    override fun onFrameProcessed(errorCode: Int) {}

    override fun onUploadDataFinish(result: UploadResult?) {
        // Elapsed time since captureStartTime, logged in whole seconds; for example, 2500 ms logs
        // as 2s.
        val requestDuration = System.currentTimeMillis() - captureStartTime
        val isSuccess = result?.isSuccess ?: false
        val bitmap = result?.bitmap()
        Timber.d(
            "onUploadDataFinish bitmap:${bitmap?.width} ${bitmap?.height} ${bitmap?.byteCount ?: 0} " +
                "requestDuration ${(requestDuration) / 1000}s"
        )
        Timber.d("onUploadDataFinish isSuccess: $isSuccess message:${result?.message} code:${result?.code} transactionId:${result?.transactionId}")
        val isAutoCapture = ocrConfig?.isScanMode == true
        val isFront = ocrConfig?.isFront == true
        // Success needs both a success flag and a bitmap. A success result without a bitmap is
        // reported as a failure.
        if (isSuccess && bitmap != null) {
            cameraCallback?.onScanResult(true, result?.code, isAutoCapture, isFront, bitmap, result?.transactionId, result?.extra, result?.message, requestDuration)
        } else {
            handleFailed(result?.code, isAutoCapture, isFront, result?.transactionId, result?.extra, result?.message, requestDuration)
        }
    }

    override fun onTakePhotoCaptureFinish(result: TakePhotoResult?) {
        Timber.d("onTakePhotoCaptureFinish ${result?.let { JsonUtils.json(it) }}")
        // A successful capture step starts timing and then requests the photo through takePhoto.
        // On failure the error code doubles as the message and the camera view is reset.
        if (result?.isSuccess == true) {
            captureStartTime = System.currentTimeMillis()
            startTakePhoto()
            trackTakePhotoEvent(ocrConfig)
        } else {
            val isScanMode = ocrConfig?.isScanMode == true
            val isFront = ocrConfig?.isFront == true
            val errorCode = result?.errorCode
            handleFailed(errorCode, isScanMode, isFront, null, null, errorCode, null)
            resetCaptureState()
        }
    }

    private fun resetCaptureState() {
        with(viewBinding.cameraView) {
            reset()
        }
    }

    private fun startTakePhoto() = viewBinding.cameraView.takePhoto(this)

    override fun onScanFailed(errorCode: ErrorCode?) {
        Timber.d("onScanFailed errorCode: ${errorCode?.name}")
        // The ErrorCode enum name serves as both code and message. A null ocrConfig is reported as
        // manual mode, front side.
        handleFailed(errorCode?.name, ocrConfig?.isScanMode ?: false, ocrConfig?.isFront ?: true, message = errorCode?.name)
    }

    override fun onScanWarn(warnCode: ImageWarnCode?) {
        Timber.d("onScanWarn code: ${warnCode?.name}")
        // Only these four warnings change the banner text, all in the DETECTING state. Any other
        // code, or null, leaves the current state shown.
        when (warnCode) {
            ImageWarnCode.NO_CARD -> {
                viewBinding.iqaScanStateLayout.setState(IqaScanStateLayout.State.DETECTING, ViewUtils.getString(R.string.no_card))
            }

            ImageWarnCode.TOO_SMALL_CARD -> {
                viewBinding.iqaScanStateLayout.setState(IqaScanStateLayout.State.DETECTING, ViewUtils.getString(R.string.too_small_card))
            }

            ImageWarnCode.EDGE_CROSS -> {
                viewBinding.iqaScanStateLayout.setState(IqaScanStateLayout.State.DETECTING, ViewUtils.getString(R.string.ocr_iqa_min_gap_ratio))
            }

            ImageWarnCode.CARD_POOR_QUALITY -> {
                viewBinding.iqaScanStateLayout.setState(IqaScanStateLayout.State.DETECTING, ViewUtils.getString(R.string.iqa_card_poor_quality))
            }

            else -> {}
        }
    }

    override fun getSignedLicense(license: String): String {
        checkInitialized()
        return b_2.i(license)
    }

    /**
     * If auth has finished, the stop is posted to the root view at once. Otherwise it is parked
     * and the flag is read again. If onAuthCheckFinish ran between the first read and the set, it
     * may have drained an empty slot, so this side drains it instead. getAndSet ensures only one
     * of the two posts it.
     */
    override fun postStopDetection() {
        if (authFinished.get()) {
            viewBinding.root.post(stopDetectionTask)
        } else {
            pendingStopDetection.set(stopDetectionTask)
            if (authFinished.get()) {
                pendingStopDetection.getAndSet(null)?.let { viewBinding.root.post(it) }
            }
        }
    }

    override fun done() {
        Timber.d("done")
        hide(viewBinding.iqaScanStateLayout)
        hide(viewBinding.tvTip)
        viewBinding.iqaMask.setMaskStatus(CameraViewIqaMask.MaskStatus.DONE)
    }

    /**
     * Mask size minus its border padding on both sides. For example, width 1000 with horizontal
     * padding 40 gives 920, and fractional results are truncated by toInt.
     */
    override fun getScanAreaSize(): Pair<Int, Int> {
        return Pair(
            (viewBinding.iqaMask.width - viewBinding.iqaMask.borderPaddingHorizontal * 2).toInt(),
            (viewBinding.iqaMask.height - viewBinding.iqaMask.borderPaddingVertical * 2).toInt()
        )
    }

    /**
     * Only the activity is checked. Because init sets it before inflating, a passing check also
     * means the binding exists once init has returned.
     */
    private fun checkInitialized() {
        check(this::activity.isInitialized) { "Please call init() before startCapture()" }
    }

    private fun inflateView(context: Context): View {
        // Inflated without a parent and not attached, so attachPreview decides where the view
        // goes.
        val viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_iqa, null, false) as IqaLayoutBinding
        this.viewBinding = viewBinding
        return viewBinding.root
    }

    /**
     * Shows the FAILED banner with a retry action that restores the tip and asks the callback to
     * retry the same side, then reports a failed result with no bitmap.
     */
    private fun handleFailed(code: String?, isAutoCapture: Boolean, isFront: Boolean, transactionId: String? = null, extra: String? = null, message: String? = null, requestDuration: Long? = null) {
        Timber.d("handleFailed: code $code isScanMode $isAutoCapture isFront $isFront")
        hide(viewBinding.tvTip)
        show(viewBinding.iqaScanStateLayout)
        viewBinding.iqaScanStateLayout.setState(IqaScanStateLayout.State.FAILED) {
            show(viewBinding.tvTip)
            cameraCallback?.onRetry(isFront)
        }
        cameraCallback?.onScanResult(false, code, isAutoCapture, isFront, null, transactionId, extra, message, requestDuration)
        viewBinding.iqaMask.setMaskStatus(CameraViewIqaMask.MaskStatus.SCAN_FAIL)
    }

    /**
     * Chains the request's side, type, region, picture size limit and timeout into the SDK's scan
     * configuration. buildTakePhotoConfig does the same without a timeout.
     */
    private fun buildScanConfig(region: String, cardSide: CardSide, cardType: CardType, scan_timeout: Int, takePhoto_maxSize: Int): e_2 {
        return e_2.a_2()
            .b(cardSide)
            .c(cardType)
            .e(region)
            .d(takePhoto_maxSize)
            .f(scan_timeout)
            .a()
    }

    private fun buildTakePhotoConfig(region: String, cardSide: CardSide, cardType: CardType, takePhoto_maxSize: Int): f_2 {
        return f_2.b_2()
            .b(cardSide)
            .c(cardType)
            .d(takePhoto_maxSize)
            .e(region)
            .a()
    }

    /**
     * Debug analytics event marking the start of a capture, tagged auto or manual and front or
     * back.
     */
    private fun trackBeginTakePhoto(config: OcrCameraConfig) {
        AnalyticsTracker.trackAction(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            map = hashMapOf(
                "rd_action" to "beginTakePhoto",
                "rd_operationType" to if (config.isScanMode) "auto" else "manual",
                "rd_side" to if (config.isFront) "front" else "back",
            )
        )
    }

    /**
     * Accepts a null config, which is recorded as back side and manual.
     */
    private fun trackTakePhotoEvent(config: OcrCameraConfig?) {
        AnalyticsTracker.trackAction(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            map = hashMapOf(
                "rd_action" to "cameraTookPhoto",
                "rd_side" to if (config != null && config.isFront) "front" else "back",
                "rd_operationType" to if (config != null && config.isScanMode) "auto" else "manual",
            )
        )
    }

    private fun checkCameraPermission(): Boolean {
        // Only the authorized status counts. Any other status shows the NO_PERMISSION mask and
        // blocks the start.
        return if (checkPermission("camera", activity) == PermissionStatus.authorized) {
            true
        } else {
            viewBinding.iqaMask.setMaskStatus(CameraViewIqaMask.MaskStatus.NO_PERMISSION)
            false
        }
    }


    /**
     * Runs from the root view's message queue; it stops the camera view and the mask's scanning
     * animation.
     */
    private fun stopDetection() {
        Timber.d("stopDetection")
        viewBinding.cameraView.stop()
        viewBinding.iqaMask.stopScanning()
    }


}
