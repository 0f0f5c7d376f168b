/*
 * Runs one liveness-detection session on Android. The constructor builds the collaborators and
 * passes this object as the callback to many of them. Each callback then fans its event out to
 * telemetry, the monitor reporter, the flow tracker and the liveness detector. The normal path is
 * verifyFrame (environment check, then auth), then the timed onResult, which posts the camera open
 * to the main thread. CameraCallback then starts detection, optionally after a prepare delay, and
 * per-frame, capture and upload callbacks follow. Success in onPrepareResult posts asset copying,
 * and the onStart and onProgress flags together gate finishing it. The volatile stopped flag is
 * set once by stopDetection and blocks later starts of frame processing and detection. Failures
 * are written to the static DetectResults before being forwarded.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;
import quarorex.views.DetectionCameraView;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;
import aai.liveness.enums.WarnCode;
import aai.liveness.http.entity.ResultEntity;
import aai.security.AliFGTokenResult;
import aai.security.DVTokenResult;
import aai.telemetry.ThrowableFormatter;

import ai.advance.common.camera.CameraController;
import ai.advance.common.entity.BaseResultEntity;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import camera.CameraHelper;
import camera.JsonUtil;

import network.RequestResult;

import org.json.JSONObject;

public class LivenessSession implements CameraEventListener, TokenCallback, DetectionCallback, DetectionListener, FrameListener, ResultCallback, LivenessCallback, LivenessWarnListener, LivenessCallback2 {
    private final LivenessAuthenticator authenticator;
    private final AssetExtractor assetExtractor;
    private final LivenessImageHandler imageHandler;
    private final TokenFetcher tokenFetcher;
    private final MonitorReporter monitorReporter;
    private final FaceCaptureSession captureSession;
    /**
     * Receives preview frames from CameraCallback, detection results from onFrameDetected and
     * onResult, and its upload config from onSessionInfo.
     */
    final AuditImageCollector frameCollector;
    final DetectionCameraView cameraView;
    final DetectionSession detectionSession;
    final LivenessDetector livenessDetector;
    final LivenessFlowTracker flowTracker;
    final FrameProcessor frameProcessor;
    /**
     * Despite its name, this is bound to the main looper. It is only used to post the asset copy
     * after a successful prepare.
     */
    Handler extractHandler;
    /**
     * Main-looper handler that carries the camera open and the delayed detection start.
     * stopDetection clears every pending message on it, so neither can run after a stop.
     */
    final Handler mainHandler;
    /**
     * Volatile because it is read from camera and detection callbacks. Once set by stopDetection
     * it is never cleared, so this object cannot be restarted.
     */
    volatile boolean stopped;
    private final PreviewFrameHandler previewFrameHandler;
    private final CameraCapture cameraCapture;
    /**
     * Guards the joint check of startReported and progressReported in finishExtractionIfReady.
     */
    private final Object readyLock = new Object();
    /**
     * Computed once from the configured camera id and the activity. It is shared with the frame
     * collector, authenticator, frame processor and camera capture, and reported in verifyFrame.
     */
    private final int rotation;
    private final EdgeScoreCollector edgeScoreCollector;
    /**
     * Set by onStart and never reset. Together with progressReported it decides when extraction
     * finishes.
     */
    private volatile boolean startReported = false;
    private volatile boolean progressReported = false;

    /**
     * Builds the error event from the stack trace text of the exception. trackError hands this in
     * as a supplier, so the event is built inside TelemetryReporter.track rather than at the call
     * site.
     */
    private static TelemetryEvent errorEvent(Exception exception) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZoNXaulmZftmYfB3bxQWZoNXculmZftmYfB3c")).setCode(LivenessJni.OOOOoooOOOOOO00("kVGbpFmZkVGcpFmZ")).putMessage(ThrowableFormatter.getStackTrace(exception)).build();
    }

    /**
     * Copies the token's code, cost and token string into the event, with the token as the label
     * and the flag set.
     */
    private static TelemetryEvent faceGuardTokenEvent(AliFGTokenResult aliFGTokenResult) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlZXalNWZy9FdsV3clJ3XwZ2XpxWYxxAZlZXclNWZy9FdsV3clJ3XwZ2XpxWY")).setCode(aliFGTokenResult.getCode()).setCostMs(aliFGTokenResult.getCostTime()).setLabel(aliFGTokenResult.getToken()).setFlag(true).build();
    }

    private static TelemetryEvent dvTokenEvent(DVTokenResult dVTokenResult) {
        return new TelemetryEvent.Builder(DvEvent.dv_result_received).setCode(dVTokenResult.getCode()).setCostMs(dVTokenResult.getCostTime()).setLabel(dVTokenResult.getToken()).setFlag(true).build();
    }

    /**
     * The code becomes "SUCCESS" when success is true; otherwise the given code is used. For
     * example, success=false with code "E1" records "E1".
     */
    private static TelemetryEvent checkResultEvent(boolean success, String code, int costMs) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZoNXaulmZfRXaul2XwZ2XpxWYxQWZoNXculmZfRXcul2XwZ2XpxWY")).setCode(success ? "SUCCESS" : code).setCostMs(costMs).build();
    }

    /**
     * The CameraCallback carries startTime so the open result can report elapsed milliseconds
     * measured from before the post in startCamera.
     */
    private void openCamera(long startTime) {
        this.cameraView.telemetrySession(LivenessSdk.getCameraId(), new CameraCallback(this, startTime));
    }

    /**
     * Sends the message both to telemetry, as a lazily built event, and to the flow tracker.
     */
    private void reportError(String message) {
        TelemetryReporter.getInstance().track(() -> errorMessageEvent(message));
        this.flowTracker.recordError(message);
    }

    private static TelemetryEvent failedEvent(DetectionFailedType type) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlxGbhN2XkVGbpFmZfxWZk9WbfN3cl5WZ2lGbxxAZlxGchN2XkVGcpFmZfxWZk9WcfN3cl5WZ2lGc")).setCode(type).build();
    }

    /**
     * Same success-to-"SUCCESS" rule as checkResultEvent.
     */
    private static TelemetryEvent dvInitFinishedEvent(boolean success, String code, int costMs) {
        return new TelemetryEvent.Builder(DvEvent.dv_init_finished).setCode(success ? "SUCCESS" : code).setCostMs(costMs).build();
    }

    private static TelemetryEvent stateChangedEvent(int state) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("kVGdyFGdz91cy92czV2YvJHcfV2Zh1WakVGdyFGdz91cy92czV2YvJHcfV2Zh1Wc")).putLabel(state).build();
    }

    private static TelemetryEvent errorMessageEvent(String message) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZl52ZpN3ch9lbvNXYlJ3XkVGbpFmZfxWYuJXZ05WaxxAZl52ZpN3ch9lcvNXYlJ3XkVGcpFmZfxWYuJXZ05Wc")).putLabel(message).build();
    }

    /**
     * The duration is taken when the event is built and truncated to int milliseconds. For
     * example, a startTime 250 ms earlier gives 250.
     */
    private static TelemetryEvent finishEvent(long startTime) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9VZzFWZsVmcfJ3b0NWZ0VGZxxAZlh2cp5Wcm9VZzFWZsVmcfJ3c0NWZ0VGZ")).setDurationMs((int) (System.currentTimeMillis() - startTime)).build();
    }

    private static TelemetryEvent successEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZoNXaulmZftmYfB3bxQWZoNXculmZftmYfB3c")).setCode("SUCCESS").build();
    }

    /**
     * Reads the collector's average score and label when the event is built, so the values reflect
     * every result added before that point.
     */
    private TelemetryEvent edgeScoreEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==wbm5Waf52bpR3YlRXZk9VZnRWZxxwcm5Wcf52cpR3YlRXZk9VZnRWZ")).putAvgCost(this.edgeScoreCollector.getAverageScore()).setLabel(this.edgeScoreCollector.getLabel()).build();
    }

    // Finishes the extraction only after both the start and the progress callbacks have arrived.
    private void finishExtractionIfReady() {
        // Both flags are written outside the lock, before the call that takes it. Whichever of
        // onStart and onProgress sees both flags set calls finishExtraction.
        synchronized (this.readyLock) {
            if (this.startReported && this.progressReported) {
                this.assetExtractor.finishExtraction();
            }
        }
    }

    @Override
    public void onCameraReady() {
        this.tokenFetcher.fetchDVToken();
        this.tokenFetcher.fetchAliFGToken();
        this.monitorReporter.trackStop();
        this.flowTracker.recordCameraReady();
        if (!this.stopped) {
            this.frameProcessor.start();
        }
        this.cameraCapture.onPreviewFrame(this.cameraView.getPreviewSize(), this.cameraView.detector(), this.rotation);
    }

    @Override
    public void onCameraReady2() {
        this.monitorReporter.incrementDetect();
    }

    @Override
    public void onCancel() {
        this.monitorReporter.incrementSample();
    }

    @Override
    public void onCancel2() {
        TelemetryReporter.getInstance().track(DvEvent.dv_init_started.name());
    }

    @Override
    public void onCheckResult(boolean success, int costMs, String code) {
        TelemetryReporter.getInstance().track(() -> checkResultEvent(success, code, costMs));
    }

    @Override
    public void onComplete() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==AZlRnchR3cfRXaul2XwZ2XpxWYxxAZlRnchR3cfRXcul2XwZ2XpxWY"));
    }

    @Override
    public void onDataReady(String action, FlowStep2 flowStep2) {
        this.monitorReporter.trackAction(action, flowStep2);
        this.flowTracker.recordAction(flowStep2);
    }

    @Override
    public void onDetectionEnd() {
        this.monitorReporter.reportFrameNow();
    }

    @Override
    public void onDetectionFailed(LivenessStage livenessStage, DetectionFailedType detectionFailedType) {
        TelemetryReporter.getInstance().track(() -> failedEvent(detectionFailedType));
        this.captureSession.reset();
        this.flowTracker.recordFailure(detectionFailedType);
        this.livenessDetector.onDetectionFailed(livenessStage, detectionFailedType);
    }

    @Override
    public void onDetectionStart() {
        // A capture that has already finished cannot be restarted. Starting again is therefore
        // turned into a FINAL-stage NO_BEST_IMAGE failure, with the error code and message set
        // first, and no new capture begins.
        if (this.captureSession.isCaptureDone()) {
            TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==QZnFWbp9FdzVmYf9mbxxQZnFWcp9FdzVmYf9mc"));
            DetectResults.setErrorCode(FailureCode.NO_UPLOAD_IMAGE);
            DetectResults.setErrorMsg(LivenessJni.OOOOoooOOOOOO00("==QKldWYzNXZtByakNHKldWYtlGI0NXZiBCdldGI09mbxxQKldWYzNXZtByckNHKldWYtlGI0NXZiBCdldGI09mc"));
            this.onDetectionFailed(LivenessStage.FINAL, DetectionFailedType.NO_BEST_IMAGE);
            return;
        }
        this.monitorReporter.trackRecord();
        this.livenessDetector.onFaceDataReady(this.cameraView);
        this.captureSession.startCapture(this.monitorReporter.getReport());
    }

    @Override
    public void onDvToken(DVTokenResult dVTokenResult) {
        TelemetryReporter.getInstance().track(() -> dvTokenEvent(dVTokenResult));
    }

    @Override
    public void onError() {
        this.monitorReporter.incrementLoop();
    }

    @Override
    public void onErrorCode(int status) {
        this.monitorReporter.trackStatus(status);
    }

    @Override
    public void onFaceGuardToken(AliFGTokenResult aliFGTokenResult) {
        TelemetryReporter.getInstance().track(() -> faceGuardTokenEvent(aliFGTokenResult));
    }

    @Override
    public void onFrame(final byte[] data) {
        this.monitorReporter.onPageAdded();
        this.cameraCapture.onImageData(data);
    }

    @Override
    public void onFrameDetected(FrameResult frameResult) {
        this.frameCollector.addFrame(frameResult);
        this.monitorReporter.trackFrame(frameResult);
        this.captureSession.offerFrame(frameResult);
        this.flowTracker.recordFrame(frameResult);
        this.previewFrameHandler.handleFrame(this.cameraView, frameResult);
        this.livenessDetector.onFrameResult(frameResult);
    }

    /**
     * The image is stored by the image handler before the detector is told it was saved.
     */
    public void onImageCaptured(int orientation, byte[] data, Camera.Size size) {
        this.imageHandler.handleImage(data, size, orientation);
        this.livenessDetector.onImageSaved();
    }

    @Override
    public void onLivenessStageChanged(LivenessStage livenessStage) {
        this.livenessDetector.onStageStart(livenessStage);
    }

    @Override
    public void onPrepareResult(boolean success, String code, int costMs) {
        this.flowTracker.recordInitStatus(success, code, costMs);
        this.livenessDetector.onDetectorInitResult(success);
        if (success) {
            this.extractHandler.post(this.assetExtractor::startCopying);
            this.livenessDetector.onBackImageCheck();
        }
    }

    @Override
    public void onPreviewReady() {
        this.flowTracker.markPreviewReady();
    }

    @Override
    public void onPreviewStop() {
        this.flowTracker.markPreviewStop();
    }

    @Override
    public void onProgress(int status) {
        this.progressReported = true;
        this.monitorReporter.trackStatus(status);
        this.finishExtractionIfReady();
    }

    @Override
    public void onResult(long beginTime, long endTime, boolean success, String errorCode, String errorMessage, String detail) {
        this.livenessDetector.onInitCheck(success);
        this.flowTracker.recordDuration(beginTime, endTime, detail);
        if (!success) {
            this.livenessDetector.onDetectorError(false, errorCode, errorMessage);
            this.reportError(detail);
            return;
        }
        this.startCamera();
    }

    @Override
    public void onResult(FrameResult frameResult) {
        this.frameCollector.onDetectionResult(frameResult);
        this.monitorReporter.onFrameResult(frameResult);
        this.edgeScoreCollector.addResult(frameResult);
    }

    @Override
    public void onResult(JSONObject json) {
    }

    @Override
    public void onResultParsed(LivenessResult livenessResult) {
        this.captureSession.finishCapture();
        this.flowTracker.recordResult(livenessResult);
    }

    @Override
    public void onResultWithStatus(boolean success, JSONObject json) {
    }

    @Override
    public void onSessionInfo(UploadState uploadState) {
        this.frameCollector.applyConfig(uploadState.config);
        this.flowTracker.recordSession(uploadState);
    }

    @Override
    public void onStageComplete() {
        this.flowTracker.markStageComplete();
    }

    @Override
    public void onStageEnd() {
        this.flowTracker.markStageEnd();
    }

    public void onStageMessage(String message) {
        this.monitorReporter.trackEvent(message);
    }

    @Override
    public void onStageRangeChanged(FlowStep2 flowStep2, FlowStep2 flowStep22) {
        this.livenessDetector.notifyStageRange(flowStep2, flowStep22);
    }

    @Override
    public void onStageReset() {
        this.monitorReporter.trackPreview();
        this.flowTracker.recordStop();
    }

    @Override
    public void onStart() {
        this.startReported = true;
        this.finishExtractionIfReady();
    }

    @Override
    public void onStateChanged(int state) {
        TelemetryReporter.getInstance().track(() -> stateChangedEvent(state));
    }

    @Override
    public void onStop() {
        this.monitorReporter.trackPhoto();
        this.flowTracker.recordReset();
    }

    @Override
    public void onStop2() {
        this.monitorReporter.incrementStep();
    }

    @Override
    public void onUploadResult(Pair<RequestResult, Integer> pair, int index) {
        String response = pair.first.getResponseJson();
        if (TextUtils.isEmpty(response)) {
            FailureCode failureCode = FailureCode.UPLOAD_IMAGE_DATA_NETWORK_ERROR;
            DetectResults.setErrorCode(failureCode.name() + LivenessJni.OOOOoooOOOOOO00("==wXxxwX") + pair.first.getTiming().getErrorCode());
            String errorMessage = pair.first.getTiming().getErrorMessage();
            DetectResults.setErrorMsg(failureCode.name() + LivenessJni.OOOOoooOOOOOO00("==AKxxAK") + pair.first.getTiming().getErrorCode() + LivenessJni.OOOOoooOOOOOO00("==QKxxQK") + (errorMessage == null ? "" : errorMessage));
            this.reportError(LivenessJni.OOOOoooOOOOOO00("=8lcvJncl91ay92d0Vmbx8lcvJncl91cy92d0Vmc") + pair.first.getTiming().getErrorCode());
        } else {
            BaseResultEntity entity = (ResultEntity) JsonUtil.fromJson(response, ResultEntity.class);
            if (!DetectResults.isSuccess()) {
                DetectResults.setErrorCode(entity.errorCode);
                DetectResults.setErrorMsg(entity.imagePath);
            }
            this.flowTracker.recordUploadResult(entity.success, entity.imagePath, index);
        }
        this.livenessDetector.onUploadComplete();
    }

    @Override
    public void onVerifyResult(boolean success, int costMs, String code) {
        TelemetryReporter.getInstance().track(() -> dvInitFinishedEvent(success, code, costMs));
    }

    @Override
    public void onWarnChanged(WarnCode warnCode, WarnCode warnCode2) {
        this.monitorReporter.trackWarning(warnCode, warnCode2);
        this.flowTracker.recordWarn(warnCode2);
    }

    public LivenessSession(Activity activity, DetectionCameraView detectionCameraView, TelemetrySpan telemetrySpan, LivenessListener livenessListener) {
        // Rotation is computed before any collaborator that takes it. The detection session is
        // wired to the frame processor as its frame source, and to the liveness detector as its
        // timeout checker, only after both exist.
        this.cameraView = detectionCameraView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.extractHandler = new Handler(Looper.getMainLooper());
        Context context = activity.getApplicationContext();
        this.rotation = CameraHelper.getRotation(LivenessSdk.getCameraId(), activity);
        this.frameCollector = new AuditImageCollector(this.rotation, context);
        this.authenticator = new LivenessAuthenticator(context, telemetrySpan, this.rotation, this);
        this.assetExtractor = new AssetExtractor(context, telemetrySpan, this);
        this.imageHandler = new LivenessImageHandler(context);
        this.tokenFetcher = new TokenFetcher(context, this);
        this.monitorReporter = new MonitorReporter(activity, telemetrySpan);
        this.captureSession = new FaceCaptureSession(activity, detectionCameraView, telemetrySpan, this);
        this.frameProcessor = new FrameProcessor(context, this.rotation, this);
        this.flowTracker = new LivenessFlowTracker(context, telemetrySpan);
        this.previewFrameHandler = new PreviewFrameHandler(context, this);
        this.cameraCapture = new CameraCapture(context, this);
        this.livenessDetector = new LivenessDetector(context, this, livenessListener);
        this.detectionSession = new DetectionSession(context, this);
        this.detectionSession.setFrameSource(this.frameProcessor);
        this.detectionSession.setTimeoutChecker(this.livenessDetector);
        this.edgeScoreCollector = new EdgeScoreCollector(context);
    }

    private void startCamera() {
        // The start time is taken before posting, so the reported open time includes the wait on
        // the main queue.
        this.flowTracker.markOpenStart();
        final long startTime = System.currentTimeMillis();
        this.mainHandler.post(new Runnable(){

            @Override
            public void run() {
                LivenessSession.this.openCamera(startTime);
            }
        });
    }

    public void stopDetection() {
        // Repeated calls return here, so release and finish telemetry happen at most once.
        if (this.stopped) {
            return;
        }
        long startTime = System.currentTimeMillis();
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("kVGdyFGdz9VZzFWZsVmcfJ3b0NWZ0VGZkVGdyFGdz9VZzFWZsVmcfJ3c0NWZ0VGZ"));
        this.stopped = true;
        // Drops a pending camera open or a delayed detection start that has not yet run.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Only the first matching case sets a give-up code. Capture timeout or failure is checked
        // first, then authentication finished or extraction running, then detection running. If
        // none match, no error code is set.
        if (this.captureSession.isTimeout() || this.captureSession.isCaptureFailed()) {
            this.reportError(LivenessJni.OOOOoooOOOOOO00("==Ac19VZ2l2ZxxAc19VZ2l2Z"));
            DetectResults.setErrorCode(FailureCode.UPLOAD_IMAGE_DATA_GIVE_UP);
        } else if (this.authenticator.isFinished() || this.assetExtractor.isRunning()) {
            this.reportError(LivenessJni.OOOOoooOOOOOO00("==Ac19VZ2l2ZxxAc19VZ2l2Z"));
            DetectResults.setErrorCode(FailureCode.AUTH_GIVE_UP);
        } else if (this.detectionSession.isRunning()) {
            this.reportError(LivenessJni.OOOOoooOOOOOO00("==Ac19VZ2l2ZxxAc19VZ2l2Z"));
            DetectResults.setErrorCode(FailureCode.USER_GIVE_UP);
        }
        // Frame sources and token fetching are released before the edge-score event is built and
        // before any session report.
        this.cameraCapture.release();
        this.tokenFetcher.release();
        this.detectionSession.release();
        this.frameProcessor.release();
        TelemetryReporter.getInstance().track(() -> this.edgeScoreEvent());
        // The session report is sent only outside on-premise mode, when authentication was
        // cancelled and the result is not a success. It runs before captureSession.release because
        // it is a call on that session.
        if (!LivenessJni.isOnPremiseMode() && this.authenticator.isCancelled() && !DetectResults.isSuccess()) {
            this.captureSession.reportSession(this.flowTracker.getLastStage(), this.flowTracker.getNextStage(), this.monitorReporter.getReport(), this.edgeScoreCollector.getMaxScore(), this.edgeScoreCollector.getLabel());
        }
        this.captureSession.release();
        this.monitorReporter.release();
        this.flowTracker.recordFinish();
        this.livenessDetector.release();
        // The session finish is signalled before the finish event, which carries the stop duration
        // measured from the top of this method.
        TelemetryReporter.getInstance().sessionFinish();
        TelemetryReporter.getInstance().track(() -> finishEvent(startTime));
    }

    public void trackCancel() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==AZlRnchR3cftmYfB3bxxAZlRnchR3cftmYfB3c"));
    }

    public void trackError(final Exception exception) {
        TelemetryReporter.getInstance().track(() -> errorEvent(exception));
    }

    @Override
    public void trackStart() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("=QWZ0JXZz5WafVWbhJnZfJXZ0F2dxQWZ0JXZz5WcfVWchJnZfJXZ0F2d"));
    }

    @Override
    public void trackStart2() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("=QWZ2lWZjVmcfVWbhJnZfJXZ0F2dxQWZ2lWZjVmcfVWchJnZfJXZ0F2d"));
    }

    public void trackSuccess() {
        TelemetryReporter.getInstance().track(() -> successEvent());
    }

    /**
     * The environment check runs synchronously and is timed. The monitor gets the outcome, the
     * rotation and the elapsed milliseconds. Success starts authentication; failure reports the
     * entity's errorCode, with imagePath as the message, to the detector without starting
     * authentication.
     */
    public void verifyFrame() {
        this.livenessDetector.onDetectorInitStart();
        long startTime = System.currentTimeMillis();
        BaseResultEntity entity = this.authenticator.checkEnvironment();
        this.monitorReporter.trackResult(entity.success, this.rotation, (int)(System.currentTimeMillis() - startTime));
        if (entity.success) {
            this.authenticator.startAuth();
            return;
        }
        this.livenessDetector.onDetectorError(false, entity.errorCode, entity.imagePath);
    }

    // Reports the camera open result and forwards preview frames to the session.
    class CameraCallback implements CameraController.CameraStateListener {
        /**
         * Held explicitly even though an inner class can reach the outer instance, and used for
         * every access back into the session.
         */
        final LivenessSession session;
        /**
         * Taken in startCamera before the post, and subtracted in both open callbacks to get the
         * open duration in milliseconds.
         */
        final long startTime;

        CameraCallback(final LivenessSession livenessSession, long startTime) {
            this.session = livenessSession;
            this.startTime = startTime;
        }

        @Override
        public void onCameraOpenFailed(Exception exception) {
            TelemetryReporter.getInstance().warning(exception);
            this.session.flowTracker.recordCameraOpen(this.session.cameraView.getPreviewSize(), false, (int)(System.currentTimeMillis() - this.startTime), exception);
            FailureCode failureCode = FailureCode.CAMERA_OPEN_FAILED;
            DetectResults.setErrorCode(failureCode);
            DetectResults.setErrorMsg(exception.getMessage());
            this.session.reportError(LivenessJni.OOOOoooOOOOOO00("==wXkVGbpFmZf5WZw92XhJXZtF2YxxwXkVGcpFmZf5WZw92XhJXZtF2Y") + exception.getMessage());
            this.session.livenessDetector.onDetectorError(false, failureCode.toString(), DetectResults.getErrorMsg());
        }

        @Override
        public void onCameraOpenSucceed() {
            this.session.flowTracker.recordCameraOpen(this.session.cameraView.getPreviewSize(), true, (int)(System.currentTimeMillis() - this.startTime), null);
            this.session.frameCollector.onCameraOpened();
            this.session.livenessDetector.onDetectorError(true, "", "");
            if (LivenessSettings.getConfig().getPrepareMillSeconds() > 0L) {
                this.session.flowTracker.markPrepareStart();
                this.session.mainHandler.postDelayed(this::startCapture, LivenessSettings.getConfig().getPrepareMillSeconds());
            } else if (!this.session.stopped) {
                this.session.detectionSession.startDetection();
            }
        }

        /**
         * The stopped flag is checked again because stop may have happened during the prepare
         * delay.
         */
        private void startCapture() {
            if (!this.session.stopped) {
                this.session.detectionSession.startDetection();
            }
        }

        @Override
        public void onGetYuvData(byte[] data, Camera.Size size) {
            this.session.frameCollector.onPreviewFrame(data, size);
            this.session.frameProcessor.offerFrame(data, size);
            LivenessJni.flushNativeBuffers();
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    }

}
