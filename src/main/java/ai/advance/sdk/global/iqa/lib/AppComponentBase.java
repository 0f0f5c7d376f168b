/*
 * Runs a camera-backed card image quality flow in two modes. In photo capture mode the user takes
 * a still and then keeps or discards it. In scan mode the detector picks a best frame and uploads
 * it on its own. Each start call builds a DetectorConfig, creates or replaces the single detector,
 * and installs a camera listener whose onGetYuvData feeds every preview frame to that detector.
 * Captured frames are cropped from NV21 into a scaled Bitmap, shown in the overlay and encoded on
 * a background thread, with the result posted back to the main looper. The detector, the last YUV
 * frame and the last bitmap are shared fields, so a start call must come before takePhoto,
 * usePhoto or skipPhotoCapture.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.common.camera.CameraHelper;
import ai.advance.common.entity.BaseResultEntity;
import ai.advance.sdk.global.iqa.lib.callback.DetectionCallback;
import ai.advance.sdk.global.iqa.lib.callback.DetectorListener;
import ai.advance.sdk.global.iqa.lib.callback.PhotoCaptureCallback;
import ai.advance.sdk.global.iqa.lib.callback.ResultCallback;
import ai.advance.sdk.global.iqa.lib.callback.ScanCallback;
import ai.advance.sdk.global.iqa.lib.callback.TakePhotoCallback;
import ai.advance.sdk.global.iqa.lib.camera.BitmapDecoder;
import ai.advance.sdk.global.iqa.lib.camera.CameraUtil;
import ai.advance.sdk.global.iqa.lib.camera.DeviceUtil;
import ai.advance.sdk.global.iqa.lib.code.ErrorCode;
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode;
import ai.advance.sdk.global.iqa.lib.data.CropParams;
import ai.advance.sdk.global.iqa.lib.events.TrackEvent;
import ai.advance.sdk.global.iqa.lib.result.CaptureResult;
import ai.advance.sdk.global.iqa.lib.result.TakePhotoResult;
import ai.advance.sdk.global.iqa.lib.result.WarningEvent;
import ai.advance.sdk.global.iqa.lib.tracker.ScanTracker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Holds at most one detector at a time for one GlobalIQAView; every start call releases and
 * replaces the previous detector instead of running a second one beside it.
 */
class AppComponentBase {

    private final Context context;
    private final GlobalIQAView view;
    private final CameraPreviewView cameraView;
    /**
     * Three-thread pool; in this class only the encode-and-upload step of uploadBitmap is
     * submitted to it.
     */
    private final ExecutorService executor;
    /**
     * Bound to the main looper so upload results reach callbacks on the UI thread; destroy clears
     * anything still queued here.
     */
    private final Handler mainHandler;
    /**
     * Result codes for TakePhotoResult: successCode when a bitmap was built, noImageCode when
     * cropYuvToBitmap returned null.
     */
    private final String successCode = "SUCCESS";
    private final String noImageCode = "NO_IMAGE_CAPTURED";
    private ImageQualityDetector detector;
    /**
     * Bitmap built by the last takePhoto and later uploaded by usePhoto; null until a photo has
     * been taken.
     */
    private Bitmap lastBitmap;
    /**
     * Kept so that a photo requested before any frame has arrived can still be answered from
     * onGetYuvData.
     */
    private TakePhotoCallback takePhotoCallback;
    private int scanCallCount = 0;
    /**
     * When non-zero, NO_CARD warnings in scan mode are reported to scanTracker under this id; zero
     * turns that reporting off.
     */
    private int requestId;
    /**
     * Created only when the scan options ask for scan mode, and released when replaced or on
     * destroy.
     */
    ScanTracker scanTracker = null;
    private int photoCallCount = 0;
    /**
     * Most recent preview frame in photo mode, overwritten on every frame; null until the first
     * frame arrives.
     */
    private byte[] lastYuvData = null;
    /**
     * Written by takePhoto and read and cleared by the frame callback; volatile makes each change
     * visible to the other thread.
     */
    private volatile boolean waitingForYuv = false;

    /**
     * Context and preview view both come from the given view, so its previewView must already be
     * set.
     */
    AppComponentBase(GlobalIQAView view) {
        this.context = view.getContext();
        this.view = view;
        this.cameraView = view.previewView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newFixedThreadPool(3);
    }

    /**
     * starting photo capture mode.
     */
    String startPhotoCapture(CardConfig cardConfig, PhotoCaptureCallback photoCaptureCallback) {
        // Photo mode config: scan mode off, front camera flag taken from the preview's current
        // camera id, and a fresh event id on each call, which is what the caller gets back.
        DetectorConfig detectorConfig = new DetectorConfig.Builder()
                .setCardSide(cardConfig.cardSide)
                .setScanMode(false)
                .setRegion(cardConfig.region)
                .setCardType(cardConfig.cardType)
                .setPageId(cardConfig.pageId)
                .setIdleTimeout(cardConfig.timeoutSeconds)
                .setFrontCamera(cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setScreenOrient(ImageQualityHelper.getScreenOrientation(context))
                .setEventId(DeviceUtil.generateEventId())
                .build();
        photoCallCount++;
        // Clears any still left in the overlay from an earlier capture.
        showPreview(null);

        // A new frame counter and start time on each call, so the camera open duration is measured
        // from this call.
        final FrameRateCounter cameraFrameRate = new FrameRateCounter("camera");
        final long cameraStartTime = System.currentTimeMillis();
        final CameraHelper.CameraStateListener cameraStateListener = new CameraHelper.CameraStateListener() {
            @Override
            public void onCameraOpenSucceed() {
                trackCameraOpen("SUCCESS");
            }

            @Override
            public void onCameraOpenFailed(Exception exception) {
                if (exception != null) {
                    exception.printStackTrace();
                }
                trackCameraOpen(exception == null ? "UNKNOWN" : exception.getMessage());
            }

            // Records camera_open_finished with the elapsed milliseconds and the preview size as
            // "w*h". It uses "-1*-1" when no size is known, and the size is read when the callback
            // fires.
            private void trackCameraOpen(final String errorCode) {
                final Camera.Size previewSize = cameraView.getPreviewSize();
                final String size = previewSize == null ? "-1*-1" : previewSize.width + "*" + previewSize.height;
                IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("camera_open_finished")
                        .setDuration((int) (System.currentTimeMillis() - cameraStartTime))
                        .setCode(errorCode)
                        .setMessage(size)
                        .build()
                );
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }

            @Override
            public void onGetYuvData(byte[] data, Camera.Size size) {
                cameraFrameRate.tick();
                // Every frame is stored first, so a later takePhoto always works from the newest
                // frame.
                lastYuvData = data;
                // A pending takePhoto is completed with this frame and the method returns, so this
                // frame never reaches the detector.
                if (waitingForYuv) {
                    waitingForYuv = false;
                    lastBitmap = cropYuvToBitmap(lastYuvData, getOutputPictureMinSize(), cameraView.getCropParams(), cameraView.isMirror(), cameraView.isSwapAxes(), cameraView.getCameraAngle());
                    logMessage("onGetYuvData", "Take photo from wait yuv finish,bitmap " + (lastBitmap == null ? "is null" : "exists"));
                    showPreview(lastBitmap);
                    if (takePhotoCallback != null) {
                        takePhotoCallback.onTakePhotoResult(new TakePhotoResult(lastBitmap != null, lastBitmap == null ? noImageCode : successCode));
                    }
                    return;
                }
                // Only an Activity context gives a display rotation. The camera restarts only when
                // lens and page differ by exactly 180 degrees, e.g. 270 versus 90; a 90 degree gap
                // such as 0 versus 90 does not restart it.
                if (context instanceof Activity) {
                    final int pageRotationDegrees = CameraUtil.getCameraDisplayRotation(CameraSettings.getCameraId(), (Activity) context);
                    final int lensRotationDegrees = cameraView.getCameraAngle();
                    if (Math.abs(lensRotationDegrees - pageRotationDegrees) == 180) {
                        logMessage("startDetectionWithPhotoCapture", "Page rotation，from " + pageRotationDegrees + " to " + lensRotationDegrees);
                        cameraView.restart();
                    }
                }
                // Relies on detector being set before the camera is opened or this listener is
                // installed, which both branches below ensure.
                detector.offerFrame(new FrameData(data, cameraView.getCropParams(), cameraView.getCameraAngle()));
            }
        };
        // Later calls release the old detector, restart the camera, build a new detector and swap
        // in the new listener. The returned event id is then read back from the new detector's own
        // config.
        if (hasDetector()) {
            logMessage("startDetectionWithPhotoCapture", "PhotoCaptureTimes: " + photoCallCount);
            detector.release();
            restartCamera();
            detector = createPhotoDetector(photoCaptureCallback, detectorConfig);
            cameraView.setCameraCallback(cameraStateListener);
            detector.frameRateCounter = cameraFrameRate;
            detector.startFrontendFlow();
            detectorConfig = detector.getConfig();
        } else {
            detector = createPhotoDetector(photoCaptureCallback, detectorConfig);
            logMessage("startDetectionWithPhotoCapture", "First PhotoCapture call");
            detector.frameRateCounter = cameraFrameRate;
            IqaTelemetry.getInstance().track("camera_open_started");
            cameraView.open(cameraView.getCameraId(), cameraStateListener);
            detector.startFrontendFlow();
        }
        return detectorConfig.eventId;
    }

    /**
     * starting Scan mode.
     */
    String startScanDetection(ScanOptions scanOptions, ScanCallback scanCallback) {
        // Scan mode config adds a scan timeout taken from maxFrames on top of the photo mode
        // fields.
        final DetectorConfig detectorConfig = new DetectorConfig.Builder()
                .setCardSide(scanOptions.cardSide)
                .setScanMode(true)
                .setRegion(scanOptions.region)
                .setCardType(scanOptions.cardType)
                .setIdleTimeout(scanOptions.timeoutSeconds)
                .setPageId(scanOptions.pageId)
                .setScanTimeout(scanOptions.maxFrames)
                .setFrontCamera(cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setScreenOrient(ImageQualityHelper.getScreenOrientation(context))
                .setEventId(DeviceUtil.generateEventId())
                .build();
        scanCallCount++;
        cameraView.setVisibility(View.VISIBLE);
        showPreview(null);
        // The tracker is replaced only when the options request scan mode; otherwise any earlier
        // tracker stays in place.
        if (scanOptions.scanMode) {
            if (this.scanTracker != null) {
                this.scanTracker.release();
            }
            this.scanTracker = new ScanTracker(cameraView.getContext());
        }
        final FrameRateCounter cameraFrameRate = new FrameRateCounter("camera");
        final long startTime = System.currentTimeMillis();
        final CameraHelper.CameraStateListener cameraListener = new CameraHelper.CameraStateListener() {
            @Override
            public void onCameraOpenSucceed() {
                // Besides telemetry, the scan callback learns whether the camera opened.
                trackCameraOpen("SUCCESS");
                scanCallback.onCameraOpened(true);
            }

            @Override
            public void onCameraOpenFailed(Exception exception) {
                trackCameraOpen(exception == null ? "UNKNOWN" : exception.getMessage());
                // The failure is stored in DetectionState before the callback is told, so a
                // callback that reads the state sees CAMERA_OPEN_FAILED.
                DetectionState.setErrorCode(ErrorCode.CAMERA_OPEN_FAILED);
                scanCallback.onCameraOpened(false);
            }

            // Same event as in photo mode, but the preview size is read inside the supplier, when
            // telemetry evaluates it.
            private void trackCameraOpen(final String errorCode) {
                IqaTelemetry.getInstance().track(() -> {
                    final Camera.Size previewSize = cameraView.getPreviewSize();
                    return new TrackEvent.TrackEventBuilder("camera_open_finished")
                            .setDuration((int) (System.currentTimeMillis() - startTime))
                            .setCode(errorCode)
                            .setMessage(previewSize == null ? "-1*-1" :
                                    previewSize.width + "*" + previewSize.height)
                            .build();
                });
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }

            // Scan frames are not stored in lastYuvData; every frame goes straight to the detector
            // after the 180 degree rotation check.
            @Override
            public void onGetYuvData(byte[] data, Camera.Size size) {
                cameraFrameRate.tick();
                if (context instanceof Activity) {
                    final int pageRotationDegrees = CameraUtil.getCameraDisplayRotation(CameraSettings.getCameraId(), (Activity) context);
                    final int lensRotationDegrees = cameraView.getCameraAngle();
                    if (Math.abs(lensRotationDegrees - pageRotationDegrees) == 180) {
                        logMessage("startDetectionWithPhotoCapture", "Page rotation，from " + pageRotationDegrees + " to " + lensRotationDegrees);
                        restartCamera();
                    }
                }
                detector.offerFrame(new FrameData(data, cameraView.getCropParams(), cameraView.getCameraAngle()));
            }
        };

        // On repeat calls the old detector is released and the camera restarted with the new
        // listener before the replacement detector is built.
        if (hasDetector()) {
            logMessage("startDetectionWithScan", "ScanCalledTimes: " + scanCallCount);
            detector.release();
            cameraView.setCameraCallback(cameraListener);
            cameraView.restart();
            detector = createScanDetector(scanCallback, detectorConfig);
        } else {
            detector = createScanDetector(scanCallback, detectorConfig);
            logMessage("startDetectionWithScan", "First time Scan call");
            IqaTelemetry.getInstance().track("camera_open_started");
            cameraView.open(cameraView.getCameraId(), cameraListener);
        }
        // Shared by both branches: the frame counter is attached and the frontend flow started on
        // whichever detector was just built.
        detector.frameRateCounter = cameraFrameRate;
        detector.startFrontendFlow();
        return detector.getConfig().eventId;
    }

    /**
     * Trigger a single auto-focus cycle.
     *
     */
    void stopByUser() {
        // Requests one focus cycle tagged by_user with no model values; the throttle in
        // triggerAutoFocus still applies, and detection is not stopped.
        triggerAutoFocus("by_user", null);
    }


    /**
     * not use photo.
     */
    void skipPhotoCapture() {
        // Only in photo mode: clears the overlay and restarts detection so the user can capture
        // again. In scan mode it only logs.
        if (detector != null && !detector.getConfig().scanMode) {
            logMessage("notUsePhoto", "Not use photo");
            showPreview(null);
            if (detector != null) {
                detector.startDetection();
            }
        } else {
            logMessage("notUsePhoto", "Use photo failed,scan mode");
        }
    }

    /**
     * take photo.
     *
     */
    void takePhoto(TakePhotoCallback callback) {
        // Without a detector the callback is answered at once with NOT_INIT_DETECTOR.
        if (detector == null) {
            logMessage("takePhoto", "Detector is null");
            callback.onTakePhotoResult(new TakePhotoResult(false, "NOT_INIT_DETECTOR"));
            return;
        }
        // In scan mode the method returns after logging and the callback is not invoked.
        if (detector.getConfig().scanMode) {
            logMessage("takePhoto", "Take photo failed,current is scan mode");
            return;
        }

        logMessage("takePhoto", "Start take photo");
        takePhotoCallback = callback;
        // Detection is stopped so no further frames are analysed while the still is being
        // produced.
        detector.stopDetection();
        if (mainHandler != null) {
            // No frame seen yet: set the flag and let onGetYuvData finish the photo. Otherwise the
            // bitmap is built now from the stored frame.
            if (lastYuvData == null) {
                logMessage("takePhoto", "Last camera data is null,capture next yuv frame");
                waitingForYuv = true;
            } else {
                logMessage("takePhoto", "Use last camera data to take photo");
                lastBitmap = cropYuvToBitmap(lastYuvData, getOutputPictureMinSize(), cameraView.getCropParams(), cameraView.isMirror(), cameraView.isSwapAxes(), cameraView.getCameraAngle());
                showPreview(lastBitmap);
                if (takePhotoCallback != null) {
                    logMessage("takePhoto", "Take photo finish,bitmap " + (lastBitmap == null ? "is null" : "exists"));
                    takePhotoCallback.onTakePhotoResult(new TakePhotoResult(lastBitmap != null, lastBitmap == null ? noImageCode : successCode));

                }
            }
        } else {
            logMessage("takePhoto", "Take photo MainHandler is null");
        }
    }

    /**
     * use photo.
     *
     * @param callback resultCallback
     */
    void usePhoto(ResultCallback callback) {
        // Uploads whatever takePhoto left in lastBitmap; a null bitmap is reported through the
        // callback by uploadBitmap as NO_BEST_IMAGE.
        if (detector == null || detector.getConfig().scanMode) {
            logMessage("usePhoto", "Use photo failed,scan mode");
            return;
        }
        uploadBitmap(lastBitmap, callback);
    }

    /**
     * Uploads and validates the captured/selected bitmap.
     * Must be called after a photo is captured.
     *
     */
    private void uploadBitmap(Bitmap bitmap, ResultCallback callback) {
        // onUploadStart fires before any check, even when the upload then fails. The checks run in
        // order: null bitmap, recycled bitmap, missing detector. Each failure tracks its own
        // prepare code and returns an unsuccessful CaptureResult.
        IqaTelemetry.getInstance().track("upload_image_data_prepare_started");
        callback.onUploadStart();
        if (bitmap == null) {
            IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("upload_image_data_prepare_finished")
                    .setCode("BITMAP_IS_NULL")
                    .setMessage("Bitmap is null")
                    .build());
            callback.onResult(new CaptureResult(false, ErrorCode.NO_BEST_IMAGE.name(), "Bitmap is null", null, null, null, false));
            return;
        }
        if (bitmap.isRecycled()) {
            IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("upload_image_data_prepare_finished")
                    .setCode("BITMAP_IS_RECYCLED")
                    .setMessage("Bitmap is recycled")
                    .build());
            callback.onResult(new CaptureResult(false, ErrorCode.NO_BEST_IMAGE.name(), "Bitmap is recycled", null, null, null, false));
            return;
        }
        if (detector == null) {
            IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("upload_image_data_prepare_finished")
                    .setCode("DETECTOR_IS_NULL")
                    .setMessage("Detector is not initialized")
                    .build());
            logMessage("requestUploadImageApi", "Detector is null");
            callback.onResult(new CaptureResult(false, "NOT_INIT_DETECTOR", "Detector is not initialized", null, null, null, false));
            return;
        }

        IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("upload_image_data_prepare_finished")
                .setCode("SUCCESS")
                .build());
        // Only after all checks pass do encoding and upload move to the executor, off the calling
        // thread.
        executor.execute(() -> uploadBitmapData(bitmap, callback));
    }

    /**
     * Sets the request id.
     */
    public void setRequestId(int requestId){
        this.requestId = requestId;
    }

    /**
     * Stops detection and releases resources when this controller is destroyed.
     */
    void destroy() {
        // Stops the camera and detector, drops queued main-thread posts including any upload
        // result not yet delivered, then releases the scan tracker.
        logStep("destroy");
        stopDetection();
        mainHandler.removeCallbacksAndMessages(null);
        ScanTracker tracker = this.scanTracker;
        if (tracker != null) {
            tracker.release();
        }
    }

    /**
     * Stops camera and recycles the detector
     */
    void stopDetection() {
        // Closes the camera before the detector so no new frames are offered while it stops. The
        // detector field keeps its reference, so a later start call takes the replace branch.
        logMessage("stopDetection", "mDetector is " + (detector == null ? "null" : "not null"));
        closeCamera();
        if (detector != null) {
            detector.stopDetection();
            detector.release();
        }
    }

    /**
     * Stop the camera.
     */
    private void closeCamera() {
        logMessage("closeCamera", "mCameraView is " + (cameraView == null ? "null" : "not null"));
        if (cameraView != null) {
            cameraView.close();
        }
    }

    /**
     * Restart the camera.
     */
    private void restartCamera() {
        logMessage("restartCamera", "mCameraView is " + (cameraView == null ? "null" : "not null"));
        if (cameraView != null) {
            cameraView.restart();
        }
    }

    /**
     * Creates a photo capture detector with the specified configuration
     * and sets up the detector listener for different detection events.
     *
     */
    private ImageQualityDetector createPhotoDetector(PhotoCaptureCallback photoCaptureCallback, DetectorConfig detectorConfig) {
        // The photo listener forwards only the init events to the caller; warnings only drive
        // auto-focus, and success and countdown events are ignored.
        ImageQualityDetector newDetector = new ImageQualityDetector(context, detectorConfig.region, detectorConfig);
        newDetector.setListener(new DetectorListener() {
            @Override
            public void onRemainingSecondsChanged(int remainingSeconds) {
            }

            @Override
            public void onInitStart() {
                photoCaptureCallback.onInitStart();
            }

            @Override
            public void onDetectionStart() {
            }

            @Override
            public void onDetectionSuccess() {
            }

            @Override
            public void onDetectionWarn(ImageWarnCode warnCode, ModelResult result) {
                // When we detect blur or no card, we want to trigger auto-focus
                if (result.getBlur() || result.cardNotExists) {
                    triggerAutoFocus(result.getBlur() ? "blur" : "card_not_exists", result.modelValues);
                }
            }

            @Override
            public void onInitFinished(boolean success, String code, String message) {
                // The toast appears only when isOP is false and the account is a test account.
                if (!JNI.isOP()){
                    if (JNI.isTestAccount()){
                        Toast.makeText(context, "This is a test account for development and debugging only!",
                                Toast.LENGTH_LONG).show();
                    }
                }

                // MODEL_ERROR is also stored in DetectionState; the init result is forwarded in
                // every case.
                if (ErrorCode.MODEL_ERROR.name().equals(code)) {
                    DetectionState.setErrorCode(ErrorCode.MODEL_ERROR);
                }
                photoCaptureCallback.onInitResult(new WarningEvent(success, code, message));
            }
        });
        return newDetector;
    }

    /**
     * Creates a scan detector with the specified configuration.
     * Initializes detection callback and sets up the detector listener for different detection events.
     */
    private ImageQualityDetector createScanDetector(DetectionCallback detectionCallback, DetectorConfig detectorConfig) {
        ImageQualityDetector newDetector = new ImageQualityDetector(context, detectorConfig.region, detectorConfig);
        newDetector.setListener(new DetectorListener() {
            // Starts at 0 and filters repeats, e.g. reports 5, 5, 4 reach the callback as 5 and 4;
            // a value equal to the previous one is dropped.
            private volatile int lastRemainingSeconds;
            @Override
            public void onRemainingSecondsChanged(int remainingSeconds) {
                if (remainingSeconds == lastRemainingSeconds) {
                    return;
                }
                lastRemainingSeconds = remainingSeconds;
                logMessage("onRemainingSecondsChanged", String.valueOf(remainingSeconds));
                detectionCallback.onRemainingSecondsChanged(remainingSeconds);
                // Reaching zero ends the scan: stop camera and detector, record SCAN_TIMEOUT, then
                // tell the callback.
                if (remainingSeconds == 0) {
                    logMessage("onRemainingSecondsChanged", "Scan timeout");
                    stopDetection();
                    DetectionState.setErrorCode(ErrorCode.SCAN_TIMEOUT);
                    detectionCallback.onError(ErrorCode.SCAN_TIMEOUT);
                }
            }

            @Override
            public void onInitStart() {
                logStep("onInitStart");
                detectionCallback.onInitStart();
            }

            @Override
            public void onDetectionStart() {
                logStep("onDetectionStart");
            }


            @Override
            public void onDetectionSuccess() {
                // Uses the detector's bestFrame. A missing frame and a failed conversion both end
                // in NO_BEST_IMAGE, told apart only by the telemetry codes NO_YUV_DATA and
                // YUV_TO_BITMAP_FAILED.
                IqaTelemetry.getInstance().track("capture_started");
                if (detector == null) {
                    return;
                }
                if (detector.bestFrame == null) {
                    IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("capture_finished")
                            .setCode("NO_YUV_DATA")
                            .build());
                    DetectionState.setErrorCode(ErrorCode.NO_BEST_IMAGE);
                    detectionCallback.onError(ErrorCode.NO_BEST_IMAGE);
                    return;
                }
                Bitmap bitmap = cropYuvToBitmap(detector.bestFrame.getData(), getOutputPictureMinSize(), cameraView.getCropParams(), cameraView.isMirror(), cameraView.isSwapAxes(), cameraView.getCameraAngle());
                if (bitmap == null) {
                    IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("capture_finished")
                            .setCode("YUV_TO_BITMAP_FAILED")
                            .build());
                    DetectionState.setErrorCode(ErrorCode.NO_BEST_IMAGE);
                    detectionCallback.onError(ErrorCode.NO_BEST_IMAGE);
                    return;
                }
                IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("capture_finished")
                        .setCode("SUCCESS")
                        .build());
                // Camera and detection stop before the preview and upload, so no more frames or
                // success events arrive during the upload.
                cameraView.close();
                if (detector != null) {
                    detector.stopDetection();
                }
                showPreview(bitmap);
                uploadBitmap(bitmap, detectionCallback);
            }

            @Override
            public void onDetectionWarn(ImageWarnCode warnCode, ModelResult result) {
                // NO_CARD is reported as a failed result with 0L only when a tracker exists and
                // requestId is non-zero.
                if (scanTracker != null && warnCode == ImageWarnCode.NO_CARD) {
                    if (requestId != 0) {
                        scanTracker.reportResult(requestId, false, 0L);
                    }
                }
                // When we detect blur or no card, we want to trigger auto-focus
                if (result.getBlur() || result.cardNotExists) {
                    triggerAutoFocus(result.getBlur() ? "blur" : "card_not_exists", result.modelValues);
                }
                Log.d("IQAViewController", "isCardGlossy onDetectionWarn: " + warnCode.name());
                detectionCallback.onDetectionWarn(warnCode);
            }

            @Override
            public void onInitFinished(boolean success, String code, String message) {
                if (!JNI.isOP()){
                    if (JNI.isTestAccount()){
                        Toast.makeText(context, "This is a test account for development and debugging only!",
                                Toast.LENGTH_LONG).show();
                    }
                }

                // Unlike photo mode, scan mode also reports MODEL_ERROR through onError before the
                // init result is delivered.
                if (ErrorCode.MODEL_ERROR.name().equals(code)) {
                    DetectionState.setErrorCode(ErrorCode.MODEL_ERROR);
                    detectionCallback.onError(ErrorCode.MODEL_ERROR);
                }
                detectionCallback.onInitResult(new WarningEvent(success, code, message));
            }
        });
        return newDetector;
    }

    /**
     * Logs a function call with parameters for debugging.
     */
    void logStep(String parameter) {
        logMessage(parameter, null);
    }

    /**
     * Logs a function call with parameters for debugging.
     */
    void logMessage(String message, String parameter) {
        // Every log line goes through LogUtils under the fixed tag "IQAViewController".
        LogUtils.trackFunctionCalled(message, "IQAViewController", parameter);
    }

    /**
     * Returns the target output resolution for image upload.
     * Uses the detector's configured value if available, otherwise falls back to native SDK default.
     */
    private int getOutputPictureMinSize() {
        // Returns the detector config's idleTimeoutMillis when that is non-zero, and the native
        // default otherwise, including when no detector exists yet.
        if (detector != null) {
            DetectorConfig detectorConfig = detector.getConfig();
            if (detectorConfig != null && detectorConfig.idleTimeoutMillis != 0) {
                return detectorConfig.idleTimeoutMillis;
            }
        }
        return JNI.getOutputPictureMinSize();
    }

    /**
     * Displays the given [bitmap] in the preview ImageView.
     *
     */
    private void showPreview(Bitmap bitmap) {
        logMessage("preview", bitmap == null ? "clear preview" : "preview bitmap");
        // Passing null clears the overlay; this is how each start call and skipPhotoCapture remove
        // the previous still.
        view.overlayImage.setImageBitmap(bitmap);
    }

    /**
     * Crops and converts the YUV frame data into a Bitmap based on the provided crop parameters.
     */
    static Bitmap cropYuvToBitmap(byte[] yuvData, int targetSize, CropParams cropParams, boolean mirror, boolean swapAxes, int rotation) {
        // Returns null when there is no frame or no crop parameters. Otherwise the NV21 frame is
        // wrapped with dimensions from cropParams, only the region given to compressToJpeg is
        // JPEG-encoded at the native quality, and the result is decoded as ARGB_8888.
        if (yuvData == null) {
            return null;
        }
        if (cropParams != null) {
            final YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, cropParams.a, cropParams.b, null);
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(cropParams.d, JNI.getCompressQuality(), stream);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap originBitmap = BitmapDecoder.decode(stream, options);
            final int minLength = Math.min(originBitmap.getWidth(), originBitmap.getHeight());
            // The shorter side is capped at targetSize and never enlarged. For example, 1080x1920
            // with target 720 scales by 720/1080, about 0.667, to 720x1280, while 600x800 stays as
            // it is.
            if (minLength <= targetSize) {
                return ImageQualityHelper.rotateAndMirror(originBitmap, mirror, swapAxes, rotation);
            } else {
                final Matrix matrix = new Matrix();
                final float scaleRatio = (float) targetSize / minLength;
                matrix.setScale(scaleRatio, scaleRatio);
                Bitmap resizedBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(),
                        originBitmap.getHeight(), matrix, true);
                // createBitmap can return the same instance, so the source is recycled only when a
                // new bitmap was made.
                if (resizedBitmap != originBitmap) {
                    originBitmap.recycle();
                }
                return ImageQualityHelper.rotateAndMirror(resizedBitmap, mirror, swapAxes, rotation);
            }
        } else {
            return null;
        }
    }

    /**
     * Triggers auto-focus by auto focus builder.
     *
     * @param triggerSource The source that triggered the focus (e.g. "blur", "card_not_exists", "by_user")
     * @param modelValues Analysis values from the model, may be null
     */
    void triggerAutoFocus(final String triggerSource, final JSONObject modelValues) {
        // Throttled: focus runs only when none is in progress and more than the native interval
        // has passed since lastFocusTime. For example, with a 2000 ms interval and the last focus
        // at 10000, a call at 11500 is skipped and one at 12500 runs.
        if (cameraView == null) {
            return;
        }
        try {
            final long now = System.currentTimeMillis();
            if (!cameraView.focusing
                    && (now - cameraView.lastFocusTime > JNI.getAutoFocusInterval())) {
                // The flag is set before autoFocus to block overlapping triggers; this method
                // never clears it or updates lastFocusTime.
                cameraView.focusing = true;
                IqaTelemetry.getInstance().track(() -> new TrackEvent.TrackEventBuilder("auto_focus_called")
                        .setData(modelValues)
                        .setMessage(triggerSource)
                        .build());
                cameraView.autoFocus();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Encodes the bitmap and hands it to the detector. Called from [uploadBitmap]
     * on a background thread; the result is posted to the main thread.
     *
     */
    private void uploadBitmapData(Bitmap bitmap, ResultCallback callback) {
        // Runs on an executor thread. Base64-encodes the bitmap, uploads through the current
        // detector, releases that detector once the upload returns, and posts the result to the
        // main thread.
        final String encoded = ImageQualityHelper.bitmapToBase64(bitmap);
        final BaseResultEntity resultEntity = detector.uploadImageData(encoded);
        detector.release();
        mainHandler.post(() -> deliverUploadResult(resultEntity, callback, encoded));
    }

    /**
     * Delivers the upload result to the callback, reading the IDVID on success.
     *
     */
    private static void deliverUploadResult(BaseResultEntity resultEntity, ResultCallback callback, String encoded) {
        // On success, errorMessage is parsed as JSON for IDVID; a parse failure or a missing key
        // leaves it null. The final flag is true only when resultToken equals "PAY".
        String idvidValue = null;
        if (resultEntity.success) {
            try {
                idvidValue = new JSONObject(resultEntity.errorMessage).getString("IDVID");
            } catch (Exception ignored) {
            }
        }
        callback.onResult(new CaptureResult(resultEntity.success, resultEntity.errorCode, resultEntity.imagePath,
                encoded, resultEntity.bestImagePath, idvidValue, "PAY".equals(resultEntity.resultToken)));
    }

    /**
     * Returns true if a detector has been created.
     *
     */
    private boolean hasDetector() {
        // Stays true after the first start call, since no method here sets detector back to null.
        return detector != null;
    }
}
