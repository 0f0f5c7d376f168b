/*
 * Runs liveness detection on its own thread. startDetection sets running and starts DetectThread,
 * which pulls an ImageCapture from the FrameSource, runs the native call on its pixels and reports
 * stage changes and outcomes through LivenessCallback. The loop stops when running is cleared by a
 * blink or nod flag in a result, by failDetection or by stopWorker, and it then calls
 * onDetectionEnd. release logs telemetry, joins the worker, records a native timestamp and then
 * runs TokenFetcherBase.release.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;

import android.content.Context;

import app.telemetry.TelemetryEvent;

public class DetectionSession
        extends TokenFetcherBase {
    /**
     * Volatile because the worker thread reads it while other threads clear it in stopWorker.
     */
    private volatile boolean running;
    private final LivenessCallback callback;
    private FrameSource frameSource;
    private StageFilter timeoutChecker;
    DetectThread worker;

    class DetectThread extends Thread {
        DetectThread() {
            super(LivenessJni.OOOOoooOOOOOO00("yV2ay92dfN3cl5WZ2lGbyV2cy92dfN3cl5WZ2lGc"));
        }

        private static TelemetryEvent buildResultEvent(LivenessResult result) {
            return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZ2lWZjVmcfVGZvN2XkVGbpFmZfxWZk9WbxQWZ2lWZjVmcfVGZvN2XkVGcpFmZfxWZk9Wc"))
                    .setCode(result.warnCode)
                    .putLabel(result.toDetectionFailedType())
                    .build();
        }

        @Override
        public void run() {
            // INIT is reported once, before the first frame is read.
            callback.onLivenessStageChanged(LivenessStage.INIT);
            while (running) {
                try {
                    // Until a source is set, the loop spins without sleeping.
                    if (frameSource == null) {
                        continue;
                    }
                    ImageCapture capture = frameSource.newCapture();
                    // With a FrameProcessor source, null means it has not started or no result
                    // arrived within its 30 ms poll; each such miss calls onCancel, and the loop
                    // keeps going.
                    if (capture == null) {
                        callback.onCancel();
                        continue;
                    }
                    long timestamp = System.currentTimeMillis();
                    // The native result is attached with its timestamp before any callback sees
                    // the capture, because onDetectionResult and the checks below read
                    // capture.getResult().
                    capture.initResult(
                            LivenessJni.oO0ooO(capture.rawPixels, capture.width, capture.height), timestamp);
                    callback.onDetectionResult(capture);
                    LivenessResult curResult = capture.getResult();
                    LivenessStage livenessStage = curResult.startLivenessStage;
                    if (livenessStage != curResult.endLivenessStage) {
                        callback.onLivenessStageChanged(curResult.endLivenessStage);
                    }
                    if (curResult.startStage != curResult.endStage) {
                        callback.onStageRangeChanged(curResult.startStage, curResult.endStage);
                    }
                    // Order matters: blink is checked before nod, so a result with both ends as
                    // onDetectionStart and not as a failure; the mouth flag alone keeps the loop
                    // running.
                    if (curResult.hasBlinkAction) {
                        running = false;
                        callback.onDetectionStart();
                        break;
                    }
                    if (curResult.hasNodAction) {
                        running = false;
                        TelemetryReporter.getInstance().track(() -> buildResultEvent(curResult));
                        // capture.getResult() is the same object as curResult, so this stage
                        // equals livenessStage.
                        failDetection(
                                capture.getResult().startLivenessStage,
                                curResult.toDetectionFailedType());
                        break;
                    }
                    if(curResult.hasMouthAction){
                        callback.onResultParsed(curResult);
                    }
                    // The checker gets the start stage of this frame; true fails with TIMEOUT, and
                    // failDetection clears running so the loop ends after this iteration.
                    if (timeoutChecker != null && timeoutChecker.accept(livenessStage)) {
                        failDetection(livenessStage, DetectionFailedType.TIMEOUT);
                    }
                } catch (Throwable e) {
                    reportError(e);
                }
            }
            // Runs however the loop ended, including stopWorker from another thread.
            callback.onDetectionEnd();
        }
    }

    @Override
    public void release() {
        try {
            // The duration runs from just before stopWorker and is computed when the event is
            // built; the base release still runs if any step here throws.
            final long uploadStartTimestamp = System.currentTimeMillis();
            TelemetryReporter.getInstance().track(this::buildStopEvent);
            stopWorker();
            LivenessJni.Oo0O00O0OOo0oo(System.currentTimeMillis());
            TelemetryReporter.getInstance().track(() -> buildDurationEvent(uploadStartTimestamp));
        } catch (Throwable e) {
            reportError(e);
        }
        super.release();
    }

    public boolean isRunning() {
        return running;
    }

    private TelemetryEvent buildStopEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZ0JXY0N3XlNXYlxWZy9VZsVHZv12Xu9Wa0NWZ0VGZfxWZk9WbxQWZ0JXY0N3XlNXYlxWZy9VZsVHZv12Xu9Wc0NWZ0VGZfxWZk9Wc"))
                .putLabel(LivenessJni.OOOOoooOOOOOO00(running ? "=cmbptmcvd3XkFWZyhGdxcmcptmcvd3XkFWZyhGd" : "n5WarJ3b39Fdv52XkFWZyhGdn5WcrJ3c39Fdv52XkFWZyhGd"))
                .build();
    }

    /**
     * The cast to int keeps millisecond values such as 1500 as they are, but wraps past about 24.8
     * days.
     */
    private static TelemetryEvent buildDurationEvent(long startTime) {
        long duration = System.currentTimeMillis() - startTime;
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("kVGazlmbpZ2XlNXYlxWZy9VZsVHZv12Xu9Wa0NWZ0VGZfxWZk9WbkVGczlmcpZ2XlNXYlxWZy9VZsVHZv12Xu9Wc0NWZ0VGZfxWZk9Wc"))
                .putCostMs((int) duration)
                .build();
    }

    /**
     * Notifies the callback, then stores the error code natively, then stops the loop; on the
     * worker thread the current iteration still finishes.
     */
    private void failDetection(LivenessStage stage, DetectionFailedType type) {
        callback.onDetectionFailed(stage, type);
        DetectResults.setErrorCode(type);
        running = false;
    }

    public void setFrameSource(FrameSource frameSource) {
        this.frameSource = frameSource;
    }

    public void setTimeoutChecker(StageFilter timeoutChecker) {
        this.timeoutChecker = timeoutChecker;
    }

    public DetectionSession(Context context, LivenessCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * A second call while a worker exists does nothing; stopWorker clears worker so a new thread
     * can be started.
     */
    public void startDetection() {
        if (worker != null) {
            return;
        }
        try {
            running = true;
            worker = new DetectThread();
            worker.start();
            callback.onCameraReady();
        } catch (Throwable e) {
            reportError(e);
        }
    }

    void stopWorker() {
        try {
            if (worker == null) {
                return;
            }
            // Joins only while running, so a loop that already ended itself is just cleared
            // without waiting.
            if (running) {
                running = false;
                worker.join();
            }
            worker = null;
        } catch (Throwable e) {
            reportError(e);
        }
    }
}
