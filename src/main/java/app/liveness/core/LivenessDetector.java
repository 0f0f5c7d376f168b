/*
 * Relays events from the detection pipeline to a LivenessListener and a LivenessWarnListener,
 * posting listener calls through a Handler bound to the main looper. It keeps per-stage timing:
 * onStageStart or the first onDetectionResult records a start time that accept and the
 * remaining-time updates measure against stageTimeout. Warnings pass a debounce that counts
 * consecutive repeats and enforces a minimum interval before the listener hears of them.
 * Back-image collection, signature changes, init errors and face-data upload are routed through
 * here and recorded with TelemetryReporter. The posted notify methods check the listener for null,
 * so runnables still queued after release skip their listener calls.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;
import quarorex.views.DetectionCameraView;
import app.telemetry.TelemetryEvent;
import app.liveness.detector.DetectorListener;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;
import aai.liveness.enums.WarnCode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 活体检测器
 * <p>
 * 继承 {@link TokenFetcherBase}，实现 {@link StageFilter} 判断当前阶段是否超时，
 * 并将检测事件转发到主线程回调。
 */
public class LivenessDetector extends TokenFetcherBase implements StageFilter {
    /**
     * Receives warn transitions, collection elapsed time in milliseconds, and signature changes.
     */
    private final LivenessWarnListener tracker;
    // ==================== 内部属性 ====================
    LivenessListener listener;
    /**
     * Last signature sent out, so the same value returned again by LivenessJni.getSignature is not
     * reported twice.
     */
    private String lastSignature;
    /**
     * Volatile so that a write in stop is visible to checkCollectDone, which runs on the main
     * looper.
     */
    private volatile boolean stopped = false;
    /**
     * Set by startCollecting together with collectStartTime. stop clears it so the elapsed time is
     * reported at most once per collection.
     */
    private boolean collecting = false;
    private long collectStartTime = 0;
    Handler mainHandler;

    /**
     * Without a handler the task is dropped silently rather than run on the caller's thread.
     */
    void postToMain(Runnable task) {
        if (mainHandler != null) mainHandler.post(task);
    }

    /**
     * Halts detection on the listener, then schedules checkCollectDone after the delay returned by
     * LivenessJni.getCollectDelay. Does nothing when no listener is attached.
     */
    private void startCollecting() {
        if (listener == null) {
            return;
        }
        collectStartTime = System.currentTimeMillis();
        collecting = true;
        listener.stopDetection();

        mainHandler.postDelayed(
            this::checkCollectDone
            , LivenessJni.getCollectDelay()
        );
    }

    /**
     * Runs once the collect delay has passed. It shows a tip and reports elapsed milliseconds
     * since collection began, or 0 if the start time was never set. It is skipped after stop or
     * release.
     */
    private void checkCollectDone() {
        if (listener == null || stopped) {
            return;
        }
        listener.showTip(LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9FdpF2dfdWbp91ai9lbvlGdjVGdlR2XlJ3bmVmYxxAZlh2cp5Wcm9FdpF2dfdWcp91ci9lcvlGdjVGdlR2XlJ3cmVmY"));
        if (!stopped) {
            if (tracker != null) {
                long nowMs =
                    collectStartTime == 0 ? 0 : (System.currentTimeMillis() - collectStartTime);
                tracker.onProgress((int) nowMs);
            }
        }
    }

    /**
     * Wall-clock milliseconds at which the current stage began, and 0 until either onStageStart or
     * onDetectionResult sets it.
     */
    long stageStartTime;
    /**
     * Time the last warning was delivered to the listener. Because it starts at 0, the first
     * interval check always passes.
     */
    private long warnStartTime;

    private void notifyStageChanged(final LivenessStage stage) {
        if (listener != null) {
            listener.onLivenessStageChanged(stage);
        }
    }

    /**
     * Returns a per-stage timeout in milliseconds from DetectionConfig, with the three action
     * stages sharing one value. Null or any other stage yields -1, meaning no timeout.
     */
    int stageTimeout(LivenessStage stage) {
        if (stage == null) {
            return -1;
        }
        switch (stage) {
            case BLINK:
            case MOUTH:
            case POS_YAW:
                return DetectionConfig.getInstance().getActionTimeout();
            case DISTANT_NEAR:
                return DetectionConfig.getInstance().getDistantNearTimeout();
            case SILENT:
                return DetectionConfig.getInstance().getSilentTimeout();
        }
        return -1;
    }

    @Override
    public boolean accept(LivenessStage stage) {
        int t = stageTimeout(stage);
        if (t == -1) {
            return false;
        }
        long used = System.currentTimeMillis() - stageStartTime;
        if (used >= t) {
            return true;
        }
        return false;
    }

    public void onStageStart(LivenessStage stage) {
        this.stageStartTime = System.currentTimeMillis();
        postToMain(() -> notifyStageChanged(stage));
    }

    /**
     * Number of extra consecutive repeats a warning needs beyond the threshold before reporting.
     * Mouth occlusion needs more than 5, eye occlusion more than 3, and any other code at least
     * one repeat.
     */
    private int getWarnThreshold(WarnCode code) {
        if (code == WarnCode.WARN_MOUTH_OCCLUSION) {
            return 5;
        }
        if (code == WarnCode.WARN_EYE_OCCLUSION) {
            return 3;
        }
        return 0;
    }

    private WarnCode lastWarnCode;
    private int sameWarnCount = 0;
    private static final long MIN_WARN_INTERVAL_MS = 300;
    private WarnCode currentWarnCode;

    /**
     * The very first warning is reported immediately. After that, a change of code resets the
     * count to 0, so eye occlusion must then arrive four more times in a row (count 4 > 3) and at
     * least 300 ms after the previous delivery. The count advances on every call even when nothing
     * is reported.
     */
    private boolean shouldReportWarn(WarnCode warnCode) {
        if (lastWarnCode == null) {
            lastWarnCode = warnCode;
            return true;
        }
        if (warnCode == lastWarnCode) {
            sameWarnCount++;
        } else {
            sameWarnCount = 0;
        }
        lastWarnCode = warnCode;
        int warnThreshold = getWarnThreshold(warnCode);
        long warnCost = System.currentTimeMillis() - warnStartTime;
        // 同一提示需连续出现超过阈值次数，且距上次提示至少间隔 MIN_WARN_INTERVAL_MS
        return sameWarnCount > warnThreshold && warnCost >= MIN_WARN_INTERVAL_MS;
    }
    private void reportSignature() {
        if (listener != null) {
            listener.showMessage(lastSignature);
        }
    }

    private void notifyReadyForCapture() {
        if (listener != null) {
            listener.reset();
        }
    }

    private void notifyDetectorInitStart() {
        if (listener != null) {
            listener.onDetectorInitStart();
        }
    }

    private void notifyDetectionFailed(DetectionFailedType failedType, LivenessStage stage) {
        if (listener != null) {
            listener.onDetectionFailed(failedType, stage);
        }
    }

    private void notifyStages(FlowStep2 current, FlowStep2 next) {
        if (listener != null) {
            listener.notifyStages(current, next);
        }
    }

    /**
     * Only the timed action stages publish remaining time. The value can go negative once the
     * timeout has passed.
     */
    private void notifyActionTime(LivenessStage stage, long remainTime) {
        if (stage == LivenessStage.BLINK || stage == LivenessStage.MOUTH
            || stage == LivenessStage.POS_YAW) {
            postToMain(() -> notifyRemainingTime(remainTime));
        }
    }

    private void notifyRemainingTime(long remainTime) {
        // Reads the field once so that the null check and the call use the same reference if
        // release clears it in between.
        DetectorListener l = this.listener;
        if (l != null) {
            l.onActionRemainingTimeChanged(remainTime);
        }
    }

    private boolean faceInFrame;
    private void notifyFaceInFrame(boolean inFrame) {
        if (listener != null) {
            listener.setSoundEnabled(inFrame);
        }
    }
    /**
     * Posts only on a change of the face-in-frame flag, so sound is toggled once per transition
     * rather than per frame.
     */
    private void updateFaceState(ImageCapture capture) {
        boolean nowFaceInFrame = capture.getResult().faceInFrame;
        if (faceInFrame != nowFaceInFrame) {
            faceInFrame = nowFaceInFrame;
            postToMain(() -> notifyFaceInFrame(nowFaceInFrame));
        }
    }

    /**
     * A failure while showing the toast is reported but does not prevent the listener from
     * receiving the init result.
     */
    private void notifyDetectorInit(boolean success, String value, String value1) {
        try {
            if (LivenessJni.isToastEnabled()) {
                Toast.makeText(context,
                    LivenessJni.OOOOoooOOOOOO00("==QI5xmbvByZul2ZnVnYlRGIk5WYgQnbl1GcvxWZ2VGZgI3bmBCduV3bjNWYgQ3clRHIhBycpBycphGVxxQI5xmcvByZul2ZnVnYlRGIk5WYgQncl1GcvxWZ2VGZgI3cmBCduV3cjNWYgQ3clRHIhBycpBycphGV"),
                    Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            reportError(ex);
        }
        if (listener != null) {
            listener.onDetectorInitComplete(success, value, value1);
        }
    }

    /**
     * Resets the debounce state after delivery, so the same code must build up its repeats again.
     * currentWarnCode only changes when a listener is attached.
     */
    private void notifyFrameStateChanged(ImageCapture capture, WarnCode warnCode) {
        if (listener != null) {
            listener.onDetectionFrameStateChanged(capture.getResult().stage, warnCode);
            warnStartTime = System.currentTimeMillis();
            sameWarnCount = 0;
            currentWarnCode = warnCode;
        }
    }
    public void onDetectorInitResult(boolean success) {
        if (success) {
            postToMain(this::notifyReadyForCapture);
        } else {
            // A failed init is routed through onDetectorError, so it is tracked in telemetry and
            // then delivered to the listener with success false.
            onDetectorError(false, DetectResults.getErrorCode(), DetectResults.getErrorMsg());
        }
    }

    public void onDetectionResult(ImageCapture capture) {
        // Falls back to the first frame's time when onStageStart was never called, keeping the
        // remaining-time arithmetic meaningful.
        if (stageStartTime == 0) {
            stageStartTime = System.currentTimeMillis();
        }
        LivenessStage stage = capture.getResult().stage;
        // Remaining time is start plus timeout minus now. For example, a start 4000 ms ago with a
        // 10000 ms timeout gives 6000.
        notifyActionTime(stage,
            stageStartTime + stageTimeout(stage) - System.currentTimeMillis());
        final long remainingTime = capture.getResult().remainingTime;
        postToMain(() -> notifyRemainingTime(remainingTime));
        updateFaceState(capture);

        if (capture.getResult().hasWarning) {
            WarnCode warnCode = capture.getResult().warnCode;
            // shouldReportWarn runs first so its repeat count always advances. A warning is then
            // passed on only if it differs from the one last delivered.
            if (shouldReportWarn(warnCode) && currentWarnCode != warnCode) {
                if (tracker != null) {
                    tracker.onWarnChanged(currentWarnCode, warnCode);
                }
                postToMain(() -> notifyFrameStateChanged(capture, warnCode));
            }
        }
    }
    public void onDetectionFailed(LivenessStage stage, DetectionFailedType failedType) {
        postToMain(() -> notifyDetectionFailed(failedType, stage));
    }

    public void onStagesChanged(FlowStep2 current, FlowStep2 next) {
        postToMain(() -> notifyStages(current, next));
    }

    public void onBackImageCheck() {
        postToMain(this::checkBackImage);
    }

    /**
     * Asks LivenessJni whether a back image is needed and records that decision in telemetry. It
     * starts collection when needed; otherwise it reports progress 0, but only when both listeners
     * are present.
     */
    private void checkBackImage() {
        boolean needBackImage = LivenessJni.OoOOOoO0O(ReportType.COLLECT_BACK_IMAGE.name());
        TelemetryReporter.getInstance().track(() -> buildInitRequest(needBackImage));

        if (needBackImage) {
            postToMain(this::startCollecting);
        } else {
            if (listener != null && tracker != null) {
                tracker.onProgress(0);
            }
        }
    }

    /**
     * Marks the detector stopped so a pending checkCollectDone becomes a no-op. If collection was
     * under way, it reports the time spent so far.
     */
    public void stop() {
        stopped = true;
        if (collecting) {
            collecting = false;
            long nowMS = collectStartTime == 0 ? 0 : (System.currentTimeMillis() - collectStartTime);
            tracker.onProgress((int) nowMS);
        }
    }

    public void onDetectorInitStart() {
        postToMain(this::notifyDetectorInitStart);
    }

    public void onInitCheck(boolean needsCheck) {
        // Only a changed signature is forwarded, and it is tagged with the INIT step.
        if (needsCheck) {
            updateSignature(FlowStep2.INIT);
        }
    }

    public void onDetectorError(boolean success, String value, String value1) {
        // Telemetry is recorded on the caller's thread, while the listener notification is
        // deferred to the main looper.
        TelemetryReporter.getInstance().track(() -> buildErrorRequest(success, value, value1));
        postToMain(() -> notifyDetectorInit(success, value, value1));
    }

    public void onFaceDataReady(DetectionCameraView cameraView) {
        postToMain(() -> uploadFaceData(cameraView));
    }

    public void onUploadComplete() {
        postToMain(this::notifyUploadComplete);
    }

    private void notifyUploadComplete() {
        if (listener != null) {
            listener.onUploadFaceDataComplete();
        }
    }
    /**
     * Face data is prepared before it is submitted, with a telemetry mark after each step. Without
     * a camera view, only the start callback fires.
     */
    private void uploadFaceData(DetectionCameraView cameraView) {
        if (listener != null) {
            listener.onUploadFaceDataStart();
        }
        if (cameraView != null) {
            cameraView.prepareFaceData();
            TelemetryReporter.getInstance()
                .track(LivenessJni.OOOOoooOOOOOO00("kVGazlmbpZ2XlN3bsN2XyVWehxGcfFWakVWbkVGczlmcpZ2XlN3csN2XyVWehxGcfFWckVWc"));
            cameraView.submitFaceData();
            TelemetryReporter.getInstance()
                .track(LivenessJni.OOOOoooOOOOOO00("kVGazlmbpZ2XlN3bsN2XhJXZtF2YkVGczlmcpZ2XlN3csN2XhJXZtF2Y"));
        }
    }

    // ==================== 创建上报事件 ====================
    private static TelemetryEvent buildInitRequest(boolean hasBackImage) {
        // The event label is chosen by whether a back image is needed. The current collect delay,
        // count and quality values from LivenessJni are attached.
        return new TelemetryEvent.Builder(
            LivenessJni.OOOOoooOOOOOO00(
                "==wcnlmZu92YfR3YlxGbvN2XldWYtl2XhJXZtF2YftmYxxwcnlmZu92YfR3YlxGcvN2XldWYtl2XhJXZtF2YftmY")
        )
            .putLabel(LivenessJni.OOOOoooOOOOOO00(hasBackImage
                ? "=U2Zh1Waft2YhJ2X0NWZsx2bj9FZlVmbxU2Zh1Wcft2YhJ2X0NWZsx2cj9FZlVmc" :
                "=U2Zh1Waft2YhJ2X0NWZsx2bj9FZlVmbf9mbxU2Zh1Wcft2YhJ2X0NWZsx2cj9FZlVmcf9mc"))
            .put(LivenessJni.OOOOoooOOOOOO00("==QZtlGdfRXahd3X4FWbxxQZtlGdfRXchd3X4FWc"), LivenessJni.getCollectDelay())
            .put(LivenessJni.OOOOoooOOOOOO00("==QZ6l2cfV2Zh1WaxxQZ6l2cfV2Zh1Wc"), LivenessJni.getCollectCount())
            .put(LivenessJni.OOOOoooOOOOOO00("==Qe0lGbhVXcfN3clJHct92YxxQe0lGchVXcfN3clJHct92Y"), LivenessJni.getCollectQuality())
            .build();
    }

    /**
     * When the flag is true the code is the literal SUCCESS and errorCode is ignored. The message
     * is attached in either case.
     */
    private static TelemetryEvent buildErrorRequest(boolean skipOnSuccess, String errorCode,
        String errorMessage) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00(
            "=QWZ0VGbw12bj9Fdp5WafJ3b0NWZ0VGZxQWZ0VGcw12cj9Fdp5WcfJ3c0NWZ0VGZ"))
            .setCode(skipOnSuccess ? "SUCCESS" : errorCode)
            .putMessage(errorMessage)
            .build();
    }

    // ==================== TokenFetcherBase 方法覆盖 ====================

    @Override
    public void release() {
        super.release();
        // Clearing the listener after the base release lets handler tasks still queued run without
        // reaching it.
        listener = null;
    }

    // ==================== Token 上报 ====================
    private void updateSignature(FlowStep2 step2) {
        // TextUtils.equals treats two nulls as equal, so a null signature is never reported.
        String tokenSignature = LivenessJni.getSignature();
        if (!TextUtils.equals(lastSignature, tokenSignature)) {
            lastSignature = tokenSignature;
            tracker.onDataReady(lastSignature, step2);
            postToMain(this::reportSignature);
        }
    }

    public LivenessDetector(Context context, LivenessWarnListener tracker,
        LivenessListener listener) {
        super(context);
        this.tracker = tracker;
        this.listener = listener;
        // Binding to the main looper makes every posted listener callback run on the UI thread
        // regardless of which thread delivers detection events.
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
