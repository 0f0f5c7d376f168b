/*
 * Runs a two-stage quality check on camera frames of a card and reports progress to a
 * DetectorListener. Raw frames enter a bounded queue through offerFrame; PreProcessThread workers
 * crop each one, run the native model on its gray pixels and push a FrameBuffer into a second
 * bounded queue; one QualityCheckThread drains that queue, keeps the best GOOD frame, filters
 * repeated warnings and, in scan mode, runs a countdown. Every listener callback is posted to the
 * main thread. The expected order is constructor, startFrontendFlow (which starts detection once
 * model validation succeeds), offerFrame repeatedly, then stopDetection or release; the volatile
 * working flag is the stop signal for both loops.
 */
package ai.advance.sdk.global.iqa.lib;

import aai.telemetry.PluginConfig;
import aai.telemetry.enums.PluginPlatform;

import ai.advance.common.entity.BaseResultEntity;
import ai.advance.event.EventTracker2;
import ai.advance.sdk.GuardianSdk;
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode;
import callback.DetectorListener;
import network.RequestResult;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;
import util.BitmapDecoder;
import util.DeviceUtil;
import util.JsonUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class ImageQualityDetector {
    FrameRateCounter frameRateCounter;
    private final Context appContext;
    /**
     * Holds raw FrameData from offerFrame; it stays null until startDetection runs, so offerFrame
     * ignores frames until then.
     */
    private LinkedBlockingQueue detectionQueue;
    /**
     * Holds processed FrameBuffer objects from the workers for QualityCheckThread to consume.
     */
    private LinkedBlockingQueue preProcessQueue;
    private DetectorListener listener;
    private final AtomicInteger processedCount;
    /**
     * Incremented each time a worker's 30 ms poll comes back empty; detectionIdleCount does the
     * same for the checker's 200 ms poll.
     */
    private final AtomicInteger preProcessIdleCount;
    private final AtomicInteger detectionIdleCount;
    private DetectorConfig config;
    RuntimeMetrics statsRecorder;
    static final String sdkVersion = DeviceUtil.getSdkVersion();
    /**
     * Written by the detection thread and cleared by release on the caller's thread, hence
     * volatile.
     */
    volatile FrameBuffer bestFrame;
    private ExecutorService preProcessExecutor;
    private QualityCheckThread detectionThread;
    public float bestScore;
    /**
     * Time the first GOOD frame was stored; the hold-still wait in handleFrame is measured from
     * here, not from later better frames.
     */
    private long goodFrameTime;
    /**
     * Shared stop signal: both worker loops exit on their next iteration once it turns false.
     */
    private volatile boolean working;
    private final String sessionId;
    ModelFileValidator frontendFlow;
    /**
     * Makes release a one-time operation; a second call returns at once.
     */
    private boolean finished;
    private Handler mainHandler;
    private TelemetrySpan telemetrySession;

    ImageQualityDetector(Context context, String sessionId, DetectorConfig config) {
        // The application context is kept so the detector does not hold on to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
        // Also assigns this.config, so it must run before anything that reads config.
        setTelemetrySessionConfig(config);
        this.sessionId = sessionId;
        this.processedCount = new AtomicInteger(0);
        this.preProcessIdleCount = new AtomicInteger(0);
        this.detectionIdleCount = new AtomicInteger(0);
        statsRecorder = new RuntimeMetrics();
        this.mainHandler = new Handler(Looper.getMainLooper());

    }

    private boolean isScanMode() {
        return config.scanMode;
    }

    void release() {
        if (finished) {
            return;
        }
        statsRecorder.reportMetrics();
        // The flow is reported as SUCCESS when DetectionState is ready, otherwise with its stored
        // error code.
        IqaTelemetry.getInstance().track(() -> {
                    return new TelemetryEvent.Builder("iqa_frontend_flow_finished")
                            .setCode(DetectionState.isReady() ? "SUCCESS" : DetectionState.getErrorCode())
                            .build();
                }
        );

        IqaTelemetry.getInstance().sessionFinish();
        bestFrame = null;
        finished = true;
        // Shuts the pool down before awaiting it, otherwise awaitTermination would wait on workers
        // that nothing tells to stop.
        shutdownPreProcess();
        try {
            listener = null;
            // Clearing working lets both worker loops leave so the awaitTermination and join below
            // can return; native resources are released only after that.
            working = false;
            ExecutorService executorService = this.preProcessExecutor;
            if (executorService != null) {
                executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            }
            if (detectionThread != null) {
                detectionThread.join();
            }
            JNI.release();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    private void shutdownPreProcess() {
        try {
            ExecutorService executorService = this.preProcessExecutor;
            if (executorService != null) {
                executorService.shutdown();
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    void startFrontendFlow() {
        IqaTelemetry.getInstance().track("iqa_frontend_flow_started");
        // Validation callbacks arrive off the main thread; listener calls are posted, while
        // startDetection runs directly on the callback's thread.
        this.frontendFlow = new ModelFileValidator(appContext, sessionId, this.telemetrySession, new ValidationCallback() {
            @Override
            public void onValidationStarted() {
                ImageQualityDetector.this.runOnMainThread(() -> notifyStart());
            }

            @Override
            public void onValidationFinished(final long nativeInitCode, final long durationMs, final boolean success, final String label, final String message, String traceId) {
                IqaTelemetry.getInstance().track(() -> {
                    return new TelemetryEvent.Builder("native_init_finished")
                            .setCode(nativeInitCode == 0L ? "SUCCESS" : label)
                            .setCostMs((int) durationMs)
                            .build();
                });
                if (success) {
                    startDetection();
                }
                ImageQualityDetector.this.runOnMainThread(() -> notifyFinished(success, label, message));
            }

            private void notifyStart() {
                if (listener != null) {
                    listener.onModelInitStarted();
                }
            }

            private void notifyFinished(boolean success, String label, String message) {
                if (listener != null) {
                    listener.onModelInitFinished(success, success ? "SUCCESS" : label, message);
                }
            }
        });
        // Validation only starts when JNI reports authentication; otherwise no model-init
        // callbacks follow.
        if (JNI.isAuthenticated()) {
            this.frontendFlow.startValidation();
        }
    }

    void startDetection() {
        logEvent("startDetectionWorker");
        // A second call while a detection thread is running is ignored, so queues and threads are
        // not duplicated.
        if (this.detectionThread != null && this.working) {
            return;
        }
        IqaTelemetry.getInstance().track(() -> detectionStartedEvent());
        this.working = true;
        // Queues are created before any thread starts, so the loops never see a null queue on a
        // fresh start.
        this.detectionQueue = new LinkedBlockingQueue(JNI.getYuvQueueMaxSize());
        this.preProcessQueue = new LinkedBlockingQueue(JNI.getPreProcessQueueMaxSize());
        this.detectionThread = new QualityCheckThread();
        this.detectionThread.start();
        // Any pool from an earlier run is shut down before a new one replaces the reference.
        shutdownPreProcess();
        this.preProcessExecutor = Executors.newFixedThreadPool(JNI.getPreProcessThreadCount());
        try {
            // Submits one PreProcessThread per pool thread; the pool only calls run on each, so
            // the Thread objects themselves are never started.
            for (int i = 0; i < JNI.getPreProcessThreadCount(); i++) {
                this.preProcessExecutor.submit(new PreProcessThread());
            }
        } catch (Exception exception) {
            LogUtils.logThrowable(exception);
        }
        runOnMainThread(() -> notifyDetectionStarted());
    }

    private TelemetryEvent detectionStartedEvent() {
        return new TelemetryEvent.Builder("detection_thread_started")
                .put("mUICallbackThread_empty_status", detectionThread == null)
                .put("working", working)
                .build();
    }

    private void notifyDetectionStarted() {
        if (listener != null) {
            listener.onDetectionStarted();
        }
    }

    void stopDetection() {
        try {
            logEvent("stopDetection");
            // Clearing the listener first means callbacks already posted to the main thread find
            // it null and do nothing.
            setListener(null);
            clearQueues();
        } catch (Exception ignored) {
        }
        working = false;
    }

    void clearQueues() {
        if (detectionQueue != null) {
            detectionQueue.clear();
        }
        if (preProcessQueue != null) {
            preProcessQueue.clear();
        }
    }

    void logEvent(String logInfo) {
        logWarning(logInfo, null);
    }

    void logWarning(String logInfo, String deviceId) {
        LogUtils.trackFunctionCalled(logInfo, "ImageQualityDetector", deviceId);
    }

    void offerFrame(FrameData imageFrame) {
        if (detectionQueue != null && working) {
            statsRecorder.resetCameraStats();
            // Drop-oldest policy: when the queue is at its size limit, the oldest waiting frame is
            // removed and counted as discarded, so the newest camera frame always gets in.
            if (detectionQueue.size() == JNI.getYuvQueueMaxSize()) {
                detectionQueue.poll();
                statsRecorder.recordDiscardedFrame();
            }
            detectionQueue.offer(imageFrame);
        }
    }

    void setListener(DetectorListener detectorListener) {
        this.listener = detectorListener;
    }

    BaseResultEntity uploadImageData(final String base64Image) {
        IqaTelemetry.getInstance().track("upload_image_data_started");
        TelemetrySpan session = IqaTelemetry.getInstance().getCurrentSession();
        // Builds the upload payload from the base64 image and config (mode SCAN or TAKE_PHOTO),
        // sends it with the current telemetry session and blocks until the response, which is then
        // parsed into a BaseResultEntity.
        RequestResult response = (RequestResult) NetworkHelper.requestWithType(EventType2.DETECTION, JNI.buildUploadPictureData(base64Image, false, this.config.region, this.config.cardSide.name(), this.config.cardType.name(), DeviceUtil.getDeviceInfo(), this.config.scanMode ? "SCAN" : "TAKE_PHOTO"), session).first;
        BaseResultEntity result = JsonUtil.fromJson(response.getResponseJson(), BaseResultEntity.class);
        DetectionState.setResultEntity(result);
        IqaTelemetry.getInstance().track(() -> {
                    return new TelemetryEvent.Builder("upload_image_data_finished")
                            .setCode(result.errorCode)
                            .setLabel(DetectionState.getIdvid())
                            .build();
                }
        );

        // A success stores the image in DetectionState under scan or takePhoto; a failure stores
        // the error code and image path instead.
        if (result.success) {
            DetectionState.setSession(this.config.scanMode ? "scan" : "takePhoto", base64Image);
        } else {
            DetectionState.setErrorName(result.errorCode);
            DetectionState.setExtraInfo(result.imagePath);
        }
        return result;
    }

    DetectorConfig getConfig() {
        return config;
    }

    private void setTelemetrySessionConfig(DetectorConfig detectorConfig) {
        this.config = detectorConfig;
        // Falls back to Standard when the cached license names no PluginPlatform: Enum.valueOf
        // throws for an unknown name and for null, and the catch records platform_not_supported.
        PluginPlatform platform = PluginPlatform.Standard;
        try {
            String licenseType = GlobalIqaSdk.cachedLicense;
            platform = PluginPlatform.valueOf(licenseType);
        } catch (Exception e) {
            IqaTelemetry.getInstance().track(() -> {
                        return new TelemetryEvent.Builder("platform_not_supported")
                                .setLabel(GlobalIqaSdk.cachedLicense)
                                .build();
                    }
            );

        }
        this.telemetrySession = IqaTelemetry.getInstance().sessionStart(new PluginConfig.Builder()
                .setEnabled(JNI.isProdEnv())
                .setRemark(JNI.getUrlByType(EventType2.MIXED_EVENT.name()))
                .setSign(this.config.eventId)
                .setExtra("-")
                .setSessionId("-")
                .setTag("-")
                .setPlatform(platform)
                .setDeviceId(EventTracker2.getDeviceId(appContext))
                .setAppId("GLOBAL_IQA")
                .setBizType(GlobalIqaSdk.getSDKVersion())
                .setToken(sdkVersion)
                .setVersion(GuardianSdk.getUserId())
                .build());
        // Session attributes describe the run's region, card side, card type, mode and process id
        // for later telemetry events.
        this.telemetrySession.putAttribute("region", this.config.region);
        this.telemetrySession.putAttribute("card_side", this.config.cardSide);
        this.telemetrySession.putAttribute("card_type", this.config.cardType);
        this.telemetrySession.putAttribute("mode", this.config.scanMode ? "SCAN" : "TAKE_PHOTO");
        this.telemetrySession.putAttribute("process_id", this.config.pageId);
        DetectionState.setTraceId(this.config.eventId);
        IqaTelemetry.getInstance().track(() -> {
                    return new TelemetryEvent.Builder("app_configs")
                            .put("region", this.config.region)
                            .put("cardSide", this.config.cardSide.name())
                            .put("cardType", this.config.cardType.name())
                            .put("scanMode", this.config.scanMode)
                            .put("eventId", this.config.eventId)
                            .put("pageId", this.config.pageId)
                            .put("scanTimeoutLimitSeconds", this.config.scanTimeoutLimitSeconds)
                            .put("screenOrient", this.config.screenOrient)
                            .put("isPortrait", this.config.isPortrait)
                            .put("isFrontCamera", this.config.isFrontCamera)
                            .put("pictureMaxSize", this.config.idleTimeoutMillis)
                            .build();
                }
        );

    }

    /**
     * Every listener notification goes through this method, so DetectorListener methods run on the
     * main looper.
     */
    private void runOnMainThread(Runnable runnable) {
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Single consumer of preProcessQueue that decides when detection ends, by a held-still good
     * frame or by scan timeout.
     */
    class QualityCheckThread extends Thread {
        BestFrameTracker frameAnalyzer;
        /**
         * Counts how many frames in a row produced pendingWarnCode, reset to 1 when a different
         * code appears.
         */
        private int continuousWarnCount;
        /**
         * Last code actually delivered to the listener; it is set on the main thread when the
         * posted callback runs.
         */
        private ImageWarnCode lastWarnCode;
        private ImageWarnCode pendingWarnCode;
        long startTime;
        

        QualityCheckThread() {
            super();
            frameAnalyzer = new BestFrameTracker();
        }

        /**
         * Example with a 20 s limit: after 7900 ms elapsed, 7900/1000 truncates to 7, so 13 is
         * posted; after 20500 ms it gives 0, which ends the run.
         */
        private void checkTimeout() {
            if (isScanMode()) {
                long now = System.currentTimeMillis();
                int remaining = Math.max(0, config.scanTimeoutLimitSeconds - (int) ((now - startTime) / 1000L));
                // At zero with a stored best frame the run ends as finished; at zero without one
                // it ends as SCAN_TIMEOUT.
                if (remaining == 0 && bestFrame != null) {
                    working = false;
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDetectionFinished();
                            }
                        }
                    });
                } else {
                    // The countdown is posted on each loop pass, so roughly every frame or 200 ms
                    // poll.
                    runOnMainThread(() -> notifyCountdown(remaining));
                    if (remaining == 0) {
                        working = false;
                        if (config.scanMode) {
                            DetectionState.setErrorName("SCAN_TIMEOUT");
                            DetectionState.setExtraInfo("Scan timeout.");
                        }
                    }
                }
            }
        }

        private void notifyCountdown(int seconds) {
            if (listener != null) {
                listener.onCountdown(seconds);
            }
        }

        private void notifyPoorQuality(ModelResult modelResult) {
            if (listener != null) {
                listener.onImageWarn(ImageWarnCode.CARD_POOR_QUALITY, modelResult);
            }
        }

        private void notifyWarn(ImageWarnCode warnCode, ModelResult modelResult) {
            if (listener != null) {
                lastWarnCode = warnCode;
                listener.onImageWarn(warnCode, modelResult);
            }
        }

        private void handleFrame(FrameBuffer frame) {
            ModelResult modelResult = frame.modelResult;
            // Only flipped frames take part in best-frame selection and warnings; other frames can
            // at most raise CARD_POOR_QUALITY for blur or a missing card.
            if (frame.flipped) {
                ImageWarnCode warnCode = modelResult.getWarnCode();
                if (bestFrame == null) {
                    if (warnCode == ImageWarnCode.GOOD) {
                        bestScore = modelResult.qualityScore;
                        bestFrame = frame;
                        goodFrameTime = System.currentTimeMillis();
                    }
                    // Warnings are filtered only until the first GOOD frame; after that, later
                    // frames only compete on score.
                    updateWarnState(warnCode, modelResult);
                    return;
                }
                // Keep the highest scoring good frame until the hold-still time has passed
                if (warnCode == ImageWarnCode.GOOD && modelResult.qualityScore > bestScore) {
                    bestFrame = frame;
                    bestScore = modelResult.qualityScore;
                }
                // Ends detection once JNI.getHoldStillTimeMills has passed since the first GOOD
                // frame, keeping whichever good frame scored highest by then.
                if (System.currentTimeMillis() - goodFrameTime >= JNI.getHoldStillTimeMills()) {
                    working = false;
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDetectionFinished();
                            }
                        }
                    });
                }
            } else if (modelResult.getBlur() || modelResult.cardNotExists) {
                runOnMainThread(() -> notifyPoorQuality(modelResult));
            }
        }

        // A changed warning is reported at once only for the first code or GOOD;
        // others must repeat a configured number of times in a row.
        private void updateWarnState(ImageWarnCode warnCode, ModelResult modelResult) {
            if (warnCode == lastWarnCode) {
                return;
            }
            // The first code ever, or GOOD, is sent at once so the user sees the initial state and
            // success without delay.
            if (lastWarnCode == null || warnCode == ImageWarnCode.GOOD) {
                pendingWarnCode = warnCode;
                runOnMainThread(() -> notifyWarn(warnCode, modelResult));
                return;
            }
            if (warnCode == pendingWarnCode) {
                // Example with a required count of 3, last sent GOOD and frames X, X, X: the first
                // X sets the count to 1, the second raises it to 2, the third reaches 3 and posts
                // X.
                if (++continuousWarnCount >= JNI.getContinuousWarnCodeCount()) {
                    runOnMainThread(() -> emitContinuousWarn(warnCode, modelResult));
                }
            } else {
                continuousWarnCount = 1;
                pendingWarnCode = warnCode;
            }
        }

        private void emitContinuousWarn(ImageWarnCode warnCode, ModelResult modelResult) {
            if (listener != null) {
                // Copies pendingWarnCode rather than warnCode because this runs later on the main
                // thread, by when the pending code may have moved on.
                lastWarnCode = pendingWarnCode;
                listener.onImageWarn(warnCode, modelResult);
            }
        }

        @Override
        public void run() {
            // Best-frame state is reset on every start so a restarted run does not reuse the
            // previous run's frame.
            bestFrame = null;
            bestScore = 0.0F;
            goodFrameTime = 0L;
            startTime = System.currentTimeMillis();
            while (working) {
                try {
                    // The timeout is checked before polling, so it is enforced even when no frames
                    // arrive.
                    checkTimeout();
                    if (!working) {
                        break;
                    }
                    // The 200 ms poll timeout bounds how long the loop takes to notice working
                    // turning false.
                    FrameBuffer frame = (FrameBuffer) preProcessQueue.poll(200L, TimeUnit.MILLISECONDS);
                    if (frame == null) {
                        detectionIdleCount.incrementAndGet();
                        continue;
                    }
                    long analyzeStart = System.currentTimeMillis();
                    handleFrame(frame);
                    if (frame.label != null) {
                        // Only frames with a label (set in scan mode by saveModelLog) are passed
                        // to frameAnalyzer, together with their time since start.
                        frameAnalyzer.updateBest(frame.modelResult, frame.label, analyzeStart - startTime);
                    }
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
            }
        }
    }

    class PreProcessThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (working) {
                try {
                    FrameData frameData = (FrameData) detectionQueue.poll(30, TimeUnit.MILLISECONDS);
                    if (frameData == null) {
                        preProcessIdleCount.incrementAndGet();
                    } else if (frameData.cropParams != null) {
                        long processStart = System.currentTimeMillis();
                        long cropStart = System.currentTimeMillis();
                        Bitmap cropped = ImageQualityHelper.cropAndScale(
                                frameData.imageData,
                                JNI.getOutputPictureMinSize(),
                                frameData.cropParams,
                                config.isPortrait,
                                config.isFrontCamera,
                                frameData.cropMode);
                        // A failed crop skips the frame; processedCount is not raised.
                        if (cropped == null) continue;
                        byte[] grayPixels = BitmapDecoder.toBytes(cropped);
                        int cropTime = (int) (System.currentTimeMillis() - cropStart);
                        processedCount.incrementAndGet();
                        FrameBuffer frame = new FrameBuffer(cropped.getWidth(), cropped.getHeight(), isScanMode());
                        // The bitmap is recycled once its gray pixels are copied and its size is
                        // taken; later steps use only grayPixels and the raw image bytes.
                        cropped.recycle();
                        // The crop time in ms is stored in frame.rotation, and the model call time
                        // in frame.quality below; statsRecorder reads both.
                        frame.rotation = cropTime;
                        long detectStart = System.currentTimeMillis();
                        String modelOutput = JNI.h(grayPixels, frame.width, frame.height,
                                config.cardType, config.region);
                        frame.quality = (int) (System.currentTimeMillis() - detectStart);
                        frame.modelResult = ImageQualityHelper.parseQualityResult(modelOutput, config.region);
                        statsRecorder.recordFrame(frame.rotation, frame.quality, frame.modelResult.getWarnCode());
                        if (isScanMode()) {
                            saveModelLog(frame, grayPixels);
                            // Only GOOD frames in scan mode keep their pixel buffers, so non-good
                            // frames carry no image data to the checker.
                            if (frame.modelResult.getWarnCode() == ImageWarnCode.GOOD) {
                                frame.setBuffers(grayPixels, frameData.imageData);
                            }
                        }
                        // Same drop-oldest policy as offerFrame, applied to the processed queue.
                        if (preProcessQueue.size() == JNI.getPreProcessQueueMaxSize()) {
                            preProcessQueue.poll();
                            statsRecorder.recordDiscardedPreProcessFrame();
                        }
                        preProcessQueue.offer(frame);
                        // Set after offer, so the checker may read the frame before this total
                        // time is stored.
                        frame.index = (int) (System.currentTimeMillis() - processStart);
                    }
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
            }
        }

        private void saveModelLog(FrameBuffer frameBuffer, byte[] processedPixels) {
            try {
                // Only non-GOOD frames are encoded, and only when JNI.isRecordModelLog is on; the
                // base64 image becomes the frame's label.
                if (JNI.isRecordModelLog() && frameBuffer.modelResult.getWarnCode() != ImageWarnCode.GOOD) {
                    Bitmap rawBitmap = frameBuffer.toBitmap(processedPixels);
                    frameBuffer.label = ImageQualityHelper.bitmapToBase64(rawBitmap);
                }
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
    }

}
