/*
 * Runs an ID-card capture flow on an image-quality SDK behind the OcrCameraService interface, and
 * gets the SDK's lifecycle, warning and result callbacks on the same object. init must come first:
 * it sets up the SDK and inflates the layout, and the setup and capture entry points throw through
 * checkInit if it was skipped. Auto scanning starts with startScanCapture, while manual capture
 * uses setManualCaptureConfig and then manualCapture. Both store the OcrCameraConfig that later
 * callbacks read for the scan-mode and front/back flags. Callbacks update the mask, state layout
 * and tip, and pass outcomes to the CameraCallback through onCapturePhoto.
 */
package iqa.camera

import ai.advance.sdk.global.iqa.lib.CardConfig
import ai.advance.sdk.global.iqa.lib.GlobalIqaSdk
import ai.advance.sdk.global.iqa.lib.ScanOptions
import ai.advance.sdk.global.iqa.lib.code.ErrorCode
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode
import ai.advance.sdk.global.iqa.lib.enums.CardSide
import ai.advance.sdk.global.iqa.lib.enums.CardType
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import databinding.LayoutIqaBinding
import callback.CameraDisplayCallback
import callback.CameraLifecycleHook
import callback.CameraStateListener
import callback.PhotoCaptureCallback
import com.briretia.commonbiz.widget.PermissionStatus
import com.briretia.commonbiz.widget.checkPermission
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.core.utils.getResString
import com.briretia.core.utils.toJson
import com.briretia.paylater.R
import com.briretia.paylater.moudle.credit.ui.camera.CameraViewIqaMask
import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig
import com.briretia.paylater.widget.IqaScanStateLayout
import prisano.CameraCallback
import prisano.OcrCameraService
import proto.ActionOuterClass
import result.AuthCheckResult
import result.CaptureResult
import result.ScanEvent
import timber.log.Timber

class IqaCameraPresenter : OcrCameraService, CameraLifecycleHook, CameraStateListener,
    PhotoCaptureCallback,
    CameraDisplayCallback {

    /**
     * Assigned only in init, so whether it has been initialized is the flag that checkInit tests.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Inflated in init with no parent; attachView later adds its root to the host container.
     */
    private lateinit var viewBinding: LayoutIqaBinding
    /**
     * Holds the config from the latest start or manual capture. While it is null, callbacks fall
     * back to non-scan mode, and most of them also fall back to the back side.
     */
    private var cameraConfig: OcrCameraConfig? = null
    /**
     * Every forward uses a safe call, so events that arrive before setCameraCallback are dropped.
     */
    private var cameraCallback: CameraCallback? = null
    /**
     * Start point for requestDuration in onUploadDataFinish. It is stamped on a successful manual
     * capture, or at upload start in scan mode. If neither has run it is still 0, and the duration
     * equals the current epoch millis.
     */
    private var lastPhotoTimeMillis: Long = 0L

    /**
     * The SDK is initialized with the application context before the view is inflated, and its
     * padding ratio is set to zero.
     */
    override fun init(activity: FragmentActivity) {
        this.activity = activity
        GlobalIqaSdk.init(activity.application)
        GlobalIqaSdk.setPaddingRatio(0F)
        createView(activity)
    }

    /**
     * When the camera is not authorized, the mask shows NO_PERMISSION and the method returns
     * false, so callers return before any capture starts.
     */
    private fun checkCameraPermission(): Boolean {
        if (checkPermission("camera", activity) != PermissionStatus.authorized) {
            viewBinding.cameraMask.maskStatus = CameraViewIqaMask.MaskStatus.NO_PERMISSION
            return false
        }
        return true
    }

    /**
     * Inflates with a null root and attachToRoot false, so the caller decides where the view goes;
     * init ignores the returned root.
     */
    private fun createView(context: Context): View {
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_iqa, null, false)
        return viewBinding.root
    }

    /**
     * Returns the SDK's license check result string unchanged.
     */
    override fun setLicense(license: String): String {
        checkInit()
        return GlobalIqaSdk.setLicenseAndCheck(license)
    }

    /**
     * Enters auto-scan mode with manualTake false. An idType that matches no CardType name falls
     * back to ID_CARD; for example "PASSPORTX" becomes ID_CARD. isFront false maps to
     * CardSide.BACK.
     */
    override fun startScanCapture(config: OcrCameraConfig) {
        checkInit()
        if (!checkCameraPermission()) return
        cameraConfig = config
        viewBinding.cameraMask.manualTake = false
        startDetection(
            region = config.region,
            side = if (config.isFront) CardSide.FRONT else CardSide.BACK,
            cardType = CardType.entries.firstOrNull { it.name == config.idType }
                ?: CardType.ID_CARD,
            timeout = config.scanTimeout,
            maxFrames = config.pictureMaxSize
        ).apply {
            // Inside apply, this is the String returned by startDetection, which is reported as
            // the event id.
            reportBeginTakePhoto(config, this)
        }
        Timber.d("startScanCapture config: ${config.toJson()}")
    }

    private fun resetCaptureView() {
        viewBinding.cameraView.reset()
    }

    /**
     * Reads the live view size, which is 0 by 0 before layout.
     */
    override fun getPreviewSize(): Pair<Int, Int> {
        return Pair(viewBinding.previewView.width, viewBinding.previewView.height)
    }

    /**
     * Hides the scan state layout and the tip, then moves the mask to its DONE state.
     */
    override fun done() {
        Timber.d("done")
        viewBinding.iqaScanStateLayout.hide()
        viewBinding.tvTip.hide()
        viewBinding.cameraMask.maskStatus = CameraViewIqaMask.MaskStatus.DONE
    }

    override fun setCameraCallback(cameraCallback: CameraCallback) {
        checkInit()
        this.cameraCallback = cameraCallback
    }

    /**
     * Adding the same root to a second parent without removing it first throws, because an Android
     * view can have only one parent.
     */
    override fun attachView(viewGroup: ViewGroup, index: Int) {
        checkInit()
        viewGroup.addView(viewBinding.root, index)
    }

    /**
     * Only scan mode shows the in-progress state and tip; in manual mode they stay as they were.
     */
    override fun onAuthCheckStart() {
        Timber.d("onAuthCheckStart")
        if (cameraConfig?.isScanMode == true) {
            viewBinding.iqaScanStateLayout.show()
            viewBinding.tvTip.show()
            viewBinding.iqaScanStateLayout.updateState(
                IqaScanStateLayout.State.INIT,
                getResString(R.string.scanning_in_progress)
            )
        }
    }

    /**
     * The auth result is only logged. The mask choice depends only on scan mode, and scan mode
     * also starts the scan animation.
     */
    override fun onAuthCheckFinish(authResult: AuthCheckResult?) {
        Timber.d("onAuthCheckFinish ${authResult?.toJson()} isScanMode ${cameraConfig?.isScanMode}}")
        if (cameraConfig?.isScanMode == true) {
            viewBinding.cameraMask.maskStatus = CameraViewIqaMask.MaskStatus.SCANNING
            viewBinding.cameraMask.startScanAnimation()
        } else {
            viewBinding.cameraMask.maskStatus = CameraViewIqaMask.MaskStatus.SCAN_INIT
        }
    }

    /**
     * Shows success UI when the upload begins, before its result is known. In scan mode there is
     * no manual capture callback, so the capture time is stamped and the photo reported here.
     */
    override fun onUploadDataStart() {
        Timber.d("onUploadDataStart isFront ${cameraConfig?.isFront}")
        cameraCallback?.onUploadStart(cameraConfig?.isFront == true)
        viewBinding.cameraMask.maskStatus = CameraViewIqaMask.MaskStatus.SCAN_SUCCESS
        viewBinding.cameraMask.stopScanAnimation()
        viewBinding.iqaScanStateLayout.updateState(
            IqaScanStateLayout.State.SUCCESS,
            getResString(R.string.iqa_scan_success)
        )

        if (cameraConfig?.isScanMode == true) {
            lastPhotoTimeMillis = System.currentTimeMillis()
            reportCameraTookPhoto(cameraConfig)
        }
    }

    /**
     * On success, listenerDetection registers this presenter with the camera view so the upload
     * callbacks arrive, and the capture time is stamped. On failure, the result code is passed as
     * both code and message, and the capture view is reset so another attempt can start.
     */
    override fun onTakePhotoCaptureFinish(result: CaptureResult?) {
        Timber.d("onTakePhotoCaptureFinish ${result?.toJson()}")
        if (result?.isSuccess == true) {
            lastPhotoTimeMillis = System.currentTimeMillis()
            listenerDetection()
            reportCameraTookPhoto(cameraConfig)
        } else {
            val isScanMode = cameraConfig?.isScanMode ?: false
            val isFont = cameraConfig?.isFront ?: false
            handleFailed(
                result?.code,
                isScanMode,
                isFont,
                errorMsg = result?.code,
            )
            resetCaptureView()
        }
    }

    /**
     * Shows a DETECTING hint for each known warning. Any other code, including null, leaves the
     * current hint in place.
     */
    override fun onScanWarn(warnCode: ImageWarnCode?) {
        Timber.d("onScanWarn code: ${warnCode?.name}")
        when (warnCode) {
            ImageWarnCode.NO_CARD -> {
                viewBinding.iqaScanStateLayout.updateState(
                    IqaScanStateLayout.State.DETECTING,
                    getResString(R.string.no_card)
                )
            }

            ImageWarnCode.TOO_SMALL_CARD -> {
                viewBinding.iqaScanStateLayout.updateState(
                    IqaScanStateLayout.State.DETECTING,
                    getResString(R.string.too_small_card)
                )
            }

            ImageWarnCode.EDGE_CROSS -> {
                viewBinding.iqaScanStateLayout.updateState(
                    IqaScanStateLayout.State.DETECTING,
                    getResString(R.string.ocr_iqa_min_gap_ratio)
                )
            }

            ImageWarnCode.CARD_POOR_QUALITY -> {
                viewBinding.iqaScanStateLayout.updateState(
                    IqaScanStateLayout.State.DETECTING,
                    getResString(R.string.iqa_card_poor_quality)
                )
            }

            ImageWarnCode.CARD_GLOSSY -> {
                viewBinding.iqaScanStateLayout.updateState(
                    IqaScanStateLayout.State.DETECTING,
                    getResString(R.string.card_glossy)
                )
            }

            else -> {}
        }
    }

    /**
     * Example: with a stamp at 10,000 ms and a finish at 12,500 ms, requestDuration is 2,500 ms,
     * logged as 2s by integer division. Success needs isSuccess plus a non-null bitmap and event.
     * Otherwise the event's fields, all null if the event is null, go to handleFailed.
     */
    override fun onUploadDataFinish(event: ScanEvent?) {
        val requestDuration = System.currentTimeMillis() - lastPhotoTimeMillis
        val isSuccess = event?.isSuccess ?: false
        val bitmap = event?.bitmap
        Timber.d(
            "onUploadDataFinish bitmap:${bitmap?.width} ${bitmap?.height} ${bitmap?.byteCount ?: 0} requestDuration ${requestDuration / 1000}s"
        )
        Timber.d("onUploadDataFinish isSuccess: $isSuccess message:${event?.message} code:${event?.code} transactionId:${event?.transactionId}")
        val isScanMode = cameraConfig?.isScanMode ?: false
        val isFront = cameraConfig?.isFront ?: false
        if (isSuccess && bitmap != null && event != null) {
            cameraCallback?.onCapturePhoto(
                true,
                event.code,
                isScanMode,
                isFront,
                bitmap,
                event.transactionId,
                event.sessionId,
                event.message,
                requestDuration,
            )
        } else {
            handleFailed(
                event?.code,
                isScanMode,
                isFront,
                event?.transactionId,
                event?.sessionId,
                event?.message,
                requestDuration,
            )
        }
    }

    /**
     * With a null config this reports back and manual, because both checks compare against true.
     */
    private fun reportCameraTookPhoto(config: OcrCameraConfig?) {
        trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "rd_action" to "cameraTookPhoto",
                "rd_side" to if (config?.isFront == true) "front" else "back",
                "rd_operationType" to if (config?.isScanMode == true) "auto" else "manual"
            )
        )
    }

    override fun setDisplayRotation(value: Int) {

    }

    /**
     * Passes compressionMaxBytes on to buildManualConfig, and returns the id string from the
     * camera view for reporting.
     */
    private fun startManualCapture(
        region: String,
        cardType: CardType,
        side: CardSide,
        compressionMaxBytes: Int
    ): String {
        val config = buildManualConfig(region, side, cardType, compressionMaxBytes)
        return viewBinding.cameraView.startManualCapture(config, this)
    }

    /**
     * Starts detection with this presenter as the callback for warnings, failures and uploads, and
     * returns the camera view's id string.
     */
    private fun startDetection(
        region: String,
        side: CardSide,
        cardType: CardType,
        timeout: Int,
        maxFrames: Int
    ): String {
        val options = buildCaptureConfig(
            region,
            side,
            cardType,
            timeout,
            maxFrames
        )
        return viewBinding.cameraView.startDetection(options, this)
    }

    /**
     * Registers for the detection and upload callbacks that follow a manual photo.
     */
    private fun listenerDetection() {
        viewBinding.cameraView.listenDetection(this)
    }

    /**
     * Maps the arguments straight onto ScanOptions; maxFrames comes from config.pictureMaxSize.
     */
    private fun buildCaptureConfig(
        region: String,
        side: CardSide,
        cardType: CardType,
        timeout: Int,
        maxFrames: Int
    ): ScanOptions {
        return ScanOptions.Builder()
            .setCardSide(side)
            .setCardType(cardType)
            .setRegion(region)
            .setMaxFrames(maxFrames)
            .setTimeoutSeconds(timeout)
            .build()
    }

    /**
     * Builds the manual-capture CardConfig; unlike buildCaptureConfig it sets no frame limit.
     */
    private fun buildManualConfig(
        region: String,
        side: CardSide,
        cardType: CardType,
        compressionMaxBytes: Int
    ): CardConfig {
        return CardConfig.Builder()
            .setCardSide(side)
            .setCardType(cardType)
            .setTimeoutSeconds(compressionMaxBytes)
            .setRegion(region)
            .build()
    }

    /**
     * check throws IllegalStateException with this message when init has not run.
     */
    private fun checkInit() {
        check(::activity.isInitialized) { "Please call init() before startCapture()" }
    }

    /**
     * Does not check camera permission. The photo result returns through onTakePhotoCaptureFinish,
     * and manualTake is set to true only after takePhoto has been called.
     */
    override fun manualCapture(config: OcrCameraConfig) {
        Timber.d("manualCapture config: $config")
        checkInit()
        cameraConfig = config
        viewBinding.iqaScanStateLayout.hide()
        viewBinding.cameraView.takePhoto(this)
        viewBinding.cameraMask.manualTake = true
    }

    /**
     * Prepares manual mode with the same side and idType fallback as startScanCapture, and passes
     * pictureMaxSize as compressionMaxBytes.
     */
    override fun setManualCaptureConfig(config: OcrCameraConfig) {
        checkInit()
        if (!checkCameraPermission()) return
        cameraConfig = config
        startManualCapture(
            region = config.region,
            side = if (config.isFront) CardSide.FRONT else CardSide.BACK,
            cardType = CardType.entries.firstOrNull { it.name == config.idType }
                ?: CardType.ID_CARD,
            compressionMaxBytes = config.pictureMaxSize
        ).apply {
            reportBeginTakePhoto(config, this)
        }
        Timber.d("setManualCaptureConfig config: ${config.toJson()}")
    }

    /**
     * eventId is already a String, so toString returns it unchanged.
     */
    private fun reportBeginTakePhoto(config: OcrCameraConfig, eventId: String) {
        trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "rd_action" to "beginTakePhoto",
                "rd_operationType" to if (config.isScanMode) "auto" else "manual",
                "rd_side" to if (config.isFront) "front" else "back",
                "rd_eventId" to eventId.toString(),
            )
        )
    }

    /**
     * The enum name serves as both code and message. With a null config, the side defaults to
     * front here, while the other failure callers default to back.
     */
    override fun onScanFailed(errorCode: ErrorCode?) {
        Timber.d("onScanFailed errorCode: ${errorCode?.name}")

        val code = errorCode?.name
        val isScanMode = cameraConfig?.isScanMode ?: false
        val isFont = cameraConfig?.isFront ?: true
        handleFailed(
            code,
            isScanMode,
            isFont,
            errorMsg = errorCode?.name,
        )
    }

    /**
     * This is the failure route for capture, scan and upload errors. It hides the tip, shows the
     * FAILED state with a retry action, reports onCapturePhoto with a null bitmap, and sets the
     * mask to SCAN_FAIL. The retry action shows the tip again and calls onCameraSetupError with
     * the side captured in this call.
     */
    private fun handleFailed(
        code: String?,
        isScanMode: Boolean,
        isFront: Boolean,
        transactionId: String? = null,
        sessionId: String? = null,
        errorMsg: String?,
        requestDuration: Long? = null
    ) {
        Timber.d("handleFailed: code $code isScanMode $isScanMode isFront $isFront")
        viewBinding.tvTip.hide()
        viewBinding.iqaScanStateLayout.show()
        viewBinding.iqaScanStateLayout.updateState(
            IqaScanStateLayout.State.FAILED,
            onTryAgainClick = {
                viewBinding.tvTip.show()
                cameraCallback?.onCameraSetupError(isFront)
            }
        )
        cameraCallback?.onCapturePhoto(
            false,
            code,
            isScanMode,
            isFront,
            null,
            transactionId,
            sessionId,
            errorMsg,
            requestDuration
        )
        viewBinding.cameraMask.maskStatus = CameraViewIqaMask.MaskStatus.SCAN_FAIL
    }

    /**
     * Stops detection and the scan animation, and leaves the state layout and mask status as they
     * were.
     */
    override fun stopDetection() {
        Timber.d("stopDetection")
        viewBinding.cameraView.stopDetection()
        viewBinding.cameraMask.stopScanAnimation()
    }

    /**
     * Each axis subtracts its padding twice, once per side. For example, a width of 1080 with
     * horizontal padding 40.5 gives 999; toInt drops the fraction.
     */
    override fun getScanFrameSize(): Pair<Int, Int> {
        return Pair(
            (viewBinding.cameraMask.width - viewBinding.cameraMask.borderPaddingHorizontal * 2).toInt(),
            (viewBinding.cameraMask.height - viewBinding.cameraMask.borderPaddingVertical * 2).toInt()
        )
    }

    /**
     * Releases only the camera view; the callback, config and SDK state stay set.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        viewBinding.cameraView.release()
    }
}
