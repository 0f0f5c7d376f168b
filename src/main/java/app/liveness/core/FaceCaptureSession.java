/*
 * Runs one face liveness capture session against a native layer (LivenessJni) and a telemetry
 * reporter. Per-frame results enter through onFrameResult, which uses updateBestCapture to keep
 * the highest-scoring capture of the current stage. When a result carries the eye check, the
 * stage's images are saved natively, an UploadState goes to the callback, and the best capture is
 * cleared. submitDetection queues runDetection on a single-thread executor, which builds request
 * bytes natively, sends them, hands the response back to the native layer and passes the result
 * pair to the callback; reportFailedFace makes a similar send on a new thread. bestCapture and
 * replaceCount are shared by frame handling, reset and clearBestCapture, and release shuts the
 * executor, so submitDetection only works before release.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;
import quarorex.views.DetectionCameraView;
import app.telemetry.DataFactory;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import camera.DeviceInfo2;

import camera.ImageUtil2;

import network.RequestResult;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FaceCaptureSession extends TokenFetcherBase {

    /**
     * Volatile because runDetection sets it on the executor thread while isDetecting may be read
     * from another thread; true from just before onDetectBegin until just before onDetectResult.
     */
    private volatile boolean detecting;
    /**
     * True only while collectBackImage is in its wait loop; volatile so other threads see it
     * through isCollectingBack.
     */
    private volatile boolean collectingBack;

    /**
     * Highest-scoring capture of the current stage. It is null until a qualifying frame reaches
     * updateBestCapture, and it is set back to null after a stage's images are saved, and by reset
     * and clearBestCapture.
     */
    private ImageCapture bestCapture = null;
    /**
     * Counts how often bestCapture was replaced by a higher score since it was last empty. The
     * value goes into UploadState.count and into step telemetry.
     */
    private int replaceCount = 0;
    /**
     * Set after the first camera frame of a stage with extra data is saved. Nothing in this class
     * clears it, not even reset, so one session object saves such a frame at most once.
     */
    private boolean initialImageSent = false;

    /**
     * Base span for the session; each request sends with a copy of it, so the spans of different
     * requests stay apart.
     */
    private final TelemetrySpan span;
    private final DetectionCallback callback;
    private final DetectionCameraView cameraView;
    private final Activity activity;
    /**
     * Single thread, so queued detections run one at a time in the order they were submitted.
     */
    ExecutorService executor;

    public FaceCaptureSession(Activity activity, DetectionCameraView cameraView,
                              TelemetrySpan span, DetectionCallback callback) {
        super(activity.getApplicationContext());
        this.span = span;
        this.callback = callback;
        this.cameraView = cameraView;
        this.activity = activity;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void clearBestCapture() {
        bestCapture = null;
    }

    public boolean isDetecting() {
        return detecting;
    }

    /**
     * Clears native session state and the local best capture and counter, but leaves
     * initialImageSent as it was.
     */
    public void reset() {
        LivenessJni.resetSession();
        bestCapture = null;
        replaceCount = 0;
    }

    public boolean isCaptureReady() {
        return LivenessJni.isCaptureReady();
    }

    public boolean isCollectingBack() {
        return collectingBack;
    }

    /**
     * Blocks the calling thread for about the native capture wait time. It returns at once, with
     * no callbacks, unless the native layer enables the COLLECT_BACK_IMAGE report type.
     */
    public void collectBackImage() {
        if (!LivenessJni.OoOOOoO0O(ReportType.COLLECT_BACK_IMAGE.name())) {
            return;
        }
        collectingBack = true;
        callback.onBackCollectBegin();
        long start = System.currentTimeMillis();
        int captureWaitMs = LivenessJni.getCaptureWaitMs();
        // The wait is split into 100 ms steps with one step extra: 250 ms gives (250+100)/100 = 3
        // steps, about 300 ms, and 0 ms still gives one step of 100 ms.
        int loops = (captureWaitMs + 100) / 100;
        TelemetryReporter.getInstance().track(new DataFactory() {
            @Override
            public TelemetryEvent createData() {
                return new TelemetryEvent.Builder(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==wcnlmZu92YfFmcl1WYj91ai9FdpF2dxxwcnlmZu92YfFmcl1WYj91ci9FdpF2d")
                )
                        .put(app.liveness3.LivenessJni.OOOOoooOOOOOO00("=UWbpRFdpF2V4FWbxUWcpRFdpF2V4FWc"), captureWaitMs)
                        .build();
            }
        });
        // Wait in 100 ms steps until the wait time has passed or the capture is cancelled
        for (int i = 0; i < loops && !LivenessJni.isCaptureCancelled(); i++) {
            // An interrupt or other exception during the sleep is only reported; the loop goes on
            // with its remaining steps.
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                reportError(e);
            }
        }
        // Runs after a normal end and after a cancellation alike, so onBackCollectEnd receives the
        // real elapsed milliseconds in both cases.
        collectingBack = false;
        callback.onBackCollectEnd((int) (System.currentTimeMillis() - start));
    }

    /**
     * Takes the view's current bitmap, scales it to the size the native layer gives, and
     * compresses it to JPEG at the native quality. Returns null when the view has no bitmap.
     */
    byte[] encodeCameraFrame() {
        Bitmap bitmap = cameraView.getBitmap();
        if (bitmap != null) {
            bitmap = ImageUtil2.scaleBitmap(bitmap, LivenessJni.getImageSize());
            return ImageUtil2.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, LivenessJni.getJpegQuality());
        }
        return null;
    }

    @Override
    public void release() {
        // The base class is released first. ExecutorService.shutdown still runs detections already
        // queued but rejects any later submitDetection.
        super.release();
        executor.shutdown();
    }

    /**
     * Returns at once; the work runs on the executor thread, so the detection callbacks arrive off
     * the caller's thread.
     */
    public void submitDetection(JSONObject jsonObject) {
        TelemetryReporter.getInstance().track(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("=cmbpJXYwVmcw9VY0FGZfV2YhZ2XkF2bsBXdxcmcpJXYwVmcw9VY0FGZfV2YhZ2XkF2csBXd")
        );
        executor.submit(() -> runDetection(jsonObject));
    }

    /**
     * Records the milliseconds since started (request building time), the payload size and the
     * native device tag.
     */
    private static TelemetryEvent buildDetectionRequestEvent(final long started, final byte[] postData) {
        return new TelemetryEvent.Builder(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9Vek9mYfR3clVXclJ3XhRXYk9VZjFmZfRGbpVnYxxAZlh2cp5Wcm9Vek9mYfR3clVXclJ3XhRXYk9VZjFmZfRGcpVnY")
        )
                .putCostMs((int) (System.currentTimeMillis() - started))
                .putByteCount(postData.length)
                .putMessage(app.liveness3.LivenessJni.getDeviceTag())
                .build();
    }

    private static TelemetryEvent buildDetectionResultEvent(final Pair result) {
        return new TelemetryEvent.Builder(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("vZmbp9VZz52bwNXZy9FZh9GbwV3XhRXYk9VZjFmZvZmcp9VZz52cwNXZy9FZh9GcwV3XhRXYk9VZjFmZ")
        )
                .putMessage(((RequestResult) result.first).getResponseJson())
                .build();
    }

    /**
     * Detection flow on the executor thread: build the native request, send it, pass the response
     * to the native layer, then report. Because detecting is cleared before onDetectResult,
     * isDetecting already reads false inside that callback.
     */
    private void runDetection(JSONObject image) {
        // A copy of the session span is made per run, so concurrent or later requests do not share
        // one span.
        TelemetrySpan newSpan = TelemetrySpan.copyOf(span);
        detecting = true;
        TelemetryReporter.getInstance().track(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("kVGdyFGdz9Vek9mYfR3clVXclJ3XhRXYk9VZjFmZfRGbpVnYkVGdyFGdz9Vek9mYfR3clVXclJ3XhRXYk9VZjFmZfRGcpVnY")
        );
        callback.onDetectBegin();
        long started = System.currentTimeMillis();
        DeviceInfo2 deviceInfo = DeviceInfo2.getDeviceInfo();
        byte[] postData = LivenessJni.O0o0Ooo(deviceInfo, image.toString(), "YOUR_ENCRYPTION_KEY");
        callback.onRequestBuilt();
        TelemetryReporter.getInstance().track(() -> buildDetectionRequestEvent(started, postData));
        callback.onSendStart();
        // The pair holds the RequestResult first and an Integer second; both are cast below, the
        // second becoming the code argument of onDetectResult.
        Pair result = TelemetryClient.sendBytes(RequestType2.DETECTION, postData, newSpan);
        TelemetryReporter.getInstance().track(() -> buildDetectionResultEvent(result));
        TelemetryReporter.getInstance().track(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("=QWZ0JXY0N3X5J3btVWbf9GdfVmdhN3XlNnbvB3clJ3XhRXYk9VZjFmZxQWZ0JXY0N3X5J3ctVWcf9GdfVmdhN3XlNncvB3clJ3XhRXYk9VZjFmZ")
        );
        // The response JSON and the current time go to the native layer before the callback, so
        // native state is already updated when onDetectResult runs.
        LivenessJni.O0o0Oooo(((RequestResult) result.first).getResponseJson(), System.currentTimeMillis());
        TelemetryReporter.getInstance().track(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("kVGazlmbpZ2X5J3btVWbf9GdfVmdhN3XlNnbvB3clJ3XhRXYk9VZjFmZkVGczlmcpZ2X5J3ctVWcf9GdfVmdhN3XlNncvB3clJ3XhRXYk9VZjFmZ")
        );
        detecting = false;
        callback.onDetectResult(result, (Integer) result.second);
    }

    /**
     * Frames with a mouth action are ignored, and frames without a start stage do nothing. Only
     * frames with both a yaw action and extra data compete for the best capture, and a frame with
     * the eye check closes the stage.
     */
    public void onFrameResult(ImageCapture response) {
        LivenessResult result = response.getResult();
        if (result.hasMouthAction) {
            return;
        }
        UploadState uploadState = new UploadState();
        // The count is read before updateBestCapture runs, so it shows the replacements made
        // before this frame.
        uploadState.count = replaceCount;
        FlowStep2 startStage = result.startStage;
        if (startStage != null) {
            // The first frame with extra data saves one live camera frame, even when it is later
            // dropped for lacking a yaw action.
            if (result.extraData != null && !initialImageSent) {
                byte[] cameraImageBytes = encodeCameraFrame();
                if (cameraImageBytes != null) {
                    saveImage(cameraImageBytes,
                            app.liveness3.LivenessJni.OOOOoooOOOOOO00("=U2Zh1WafBnZfR3cylmZxU2Zh1WcfBnZfR3cylmZ"));
                    initialImageSent = true;
                }
            }
            if (!result.hasYawAction) {
                return;
            }
            if (result.extraData == null) {
                return;
            }
            // debug is true when this frame became the new best capture.
            uploadState.debug = updateBestCapture(response, result);
            uploadState.type = startStage;
            // Closing a stage: screenshot, stage-specific images from the best capture, an
            // optional preview frame, the upload state, then a reset of the counter and best
            // capture so the next stage starts empty.
            if (result.hasEyeCheck) {
                uploadState.enabled = true;
                saveScreenshot(startStage);
                // Stages not listed here save no stage images but still get the screenshot and the
                // upload state.
                switch (startStage) {
                    case DISTANT_FACE_CAPTURE:
                        // The first two encoded JPEGs are used as the first and third images, and
                        // the 256-scaled original-ratio image goes in the middle slot.
                        byte[][] jpegs = bestCapture.encodeImages();
                        byte[] cropped = bestCapture.getImageByType(ImageType.CAMERA_ORIGINAL_RATIO_SCALED_256);
                        saveImages(jpegs[0], cropped, jpegs[1], response.startTimeMillis,
                                startStage.name());
                        // The fresh preview frame is saved only when the native layer enables
                        // COLLECT_PREVIEW_IMAGE; the same check guards the near and silent stages.
                        if (LivenessJni.OoOOOoO0O(ReportType.COLLECT_PREVIEW_IMAGE.name())) {
                            byte[] freshFab = encodeCameraFrame();
                            if (freshFab != null) {
                                saveImage(freshFab,
                                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("=AFdzlGZxAFdzlGZ"));
                            }
                        }
                        break;
                    case NEAR_FACE_CAPTURE:
                        byte[] nearFace = bestCapture.getImageByType(ImageType.NEAR);
                        saveImages(nearFace, null, null, response.startTimeMillis,
                                startStage.name());
                        if (LivenessJni.OoOOOoO0O(ReportType.COLLECT_PREVIEW_IMAGE.name())) {
                            byte[] freshlyCollected = encodeCameraFrame();
                            if (freshlyCollected != null) {
                                saveImage(freshlyCollected,
                                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("=AlchVmbxAlchVmc"));
                            }
                        }
                        break;
                    case SILENT_FACE_CAPTURE:
                        byte[] silentFace = bestCapture.getImageByType(ImageType.CAMERA_ORIGINAL_RATIO_SCALED_256);
                        saveImages(
                                bestCapture.getImageByType(ImageType.FAR), silentFace, null,
                                response.startTimeMillis, startStage.name());
                        if (LivenessJni.OoOOOoO0O(ReportType.COLLECT_PREVIEW_IMAGE.name())) {
                            byte[] freshLive = encodeCameraFrame();
                            if (freshLive != null) {
                                saveImage(freshLive,
                                        app.liveness3.LivenessJni.OOOOoooOOOOOO00(
                                                "==AU05WZsl2cxxAU05WZsl2c"
                                        ));
                            }
                        }
                        break;
                    // All three motion stages save only the near image of their best capture.
                    case MOTION_DETECTION_POS_YAW:
                    case MOTION_DETECTION_EYE_BLINK:
                    case MOTION_DETECTION_MOUTH_OPEN:
                        byte[] action = bestCapture.getImageByType(ImageType.NEAR);
                        saveImages(action, null, null, response.startTimeMillis, startStage.name());
                        break;
                }
                // The UploadState keeps the reference to the best capture, so it stays reachable
                // after the field is cleared below.
                uploadState.config = this.bestCapture;
                callback.onUploadState(uploadState);
                this.replaceCount = 0;
                this.bestCapture = null;
            }
        }
    }

    /**
     * Lower-casing with Locale.ENGLISH keeps the event name the same on every device locale. The
     * event carries the previous best score (-1 when there was none), the new score and
     * replaceCount as read when the event is built.
     */
    private TelemetryEvent buildStepEvent(
            final FlowStep2 currentStep, final float maxScore, final float score
    ) {
        return new TelemetryEvent.Builder(
                currentStep.name().toLowerCase(Locale.ENGLISH)
                        + app.liveness3.LivenessJni.OOOOoooOOOOOO00("=QWZ0FGZwV3XldWYtl2XxQWZ0FGZwV3XldWYtl2X")
        )
                .put(app.liveness3.LivenessJni.OOOOoooOOOOOO00("=UWdsFmVkx2bxUWdsFmVkx2c"), maxScore)
                .put(app.liveness3.LivenessJni.OOOOoooOOOOOO00("=MXZtlGdxMXZtlGd"), replaceCount)
                .put(app.liveness3.LivenessJni.OOOOoooOOOOOO00("=UWdsFmV3VmbxUWdsFmV3Vmc"), score)
                .build();
    }

    private void trackStep(
            FlowStep2 currentStep, float maxScore, float score,
            JSONObject metadata) {

        // The event is created through a DataFactory, so the step name and scores captured here
        // are what it reports.
        TelemetryReporter.getInstance().track(new DataFactory() {
            @Override
            public TelemetryEvent createData() {
                return buildStepEvent(currentStep, maxScore, score);
            }
        });
    }

    private static TelemetryEvent buildImageEvent(final String tag, final byte[] imageJpeg) {
        return new TelemetryEvent.Builder(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("=QWZlN2Y1N3X5J3btVWbf9GdfVGajF2YfV2Zh1WaxQWZlN2Y1N3X5J3ctVWcf9GdfVGcjF2YfV2Zh1Wc")
        )
                .putLabel(tag)
                .putByteCount(imageJpeg.length)
                .build();
    }

    /**
     * Saves one image under a tag: the other two native image slots are null and the timestamp is
     * the current time.
     */
    public void saveImage(byte[] bytes, String tag) {
        TelemetryReporter.getInstance().track(new DataFactory() {
            @Override
            public TelemetryEvent createData() {
                return buildPreviewImageEvent(tag, bytes);
            }
        });
        LivenessJni.oOOO00000000(bytes, null, null, System.currentTimeMillis(), tag);
    }

    /**
     * Has the same event name and fields as buildImageEvent; saveImage uses this builder and
     * saveImages uses the other.
     */
    private static TelemetryEvent buildPreviewImageEvent(final String event, final byte[] image) {
        return new TelemetryEvent.Builder(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("=QWZlN2Y1N3X5J3btVWbf9GdfVGajF2YfV2Zh1WaxQWZlN2Y1N3X5J3ctVWcf9GdfVGcjF2YfV2Zh1Wc")
        )
                .putLabel(event)
                .putByteCount(image.length)
                .build();
    }

    private static TelemetryEvent buildStageEvent(
            final String errorCode,
            final String stage) {
        return new TelemetryEvent.Builder(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("n5WayFGclJHcfFGdhR2XlNWYm9FZlxWahZ2XkF2bsBXdn5WcyFGclJHcfFGdhR2XlNWYm9FZlxWchZ2XkF2csBXd")
        )
                .setCode(errorCode)
                .setStage(stage)
                .build();
    }

    /**
     * Only the stage event is tracked on the caller's thread. The image save, request building and
     * network send run on a new thread per call, not on the executor, so they can overlap
     * runDetection. The send result is tracked but never passed to the callback.
     */
    public void reportFailedFace(final String errorCode, final String stage, final JSONObject data,
                                 final byte[] faceImage, final float bestScore) {
        TelemetryReporter.getInstance().track(new DataFactory() {
            @Override
            public TelemetryEvent createData() {
                return buildStageEvent(errorCode, stage);
            }
        });
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The send event's code tells whether a face image was supplied, and its label
                // carries bestScore.
                TelemetryReporter.getInstance().track(() -> buildSendEvent(faceImage, bestScore));
                if (faceImage != null) {
                    saveImage(faceImage,
                            app.liveness3.LivenessJni.OOOOoooOOOOOO00("==QZnFWbp9VZnRWZxxQZnFWcp9VZnRWZ"));
                }
                // A copy of the span is taken on the worker thread, and the request events of this
                // send are tracked into it.
                TelemetrySpan spanCopy = TelemetrySpan.copyOf(span);
                TelemetryReporter.getInstance().track(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AZlRnchR3cflHZvJ2X0NXZ1FXZy9VY0FGZfV2YhZ2XkVGbpFmZfRGbpVnYxxAZlRnchR3cflHZvJ2X0NXZ1FXZy9VY0FGZfV2YhZ2XkVGcpFmZfRGcpVnY")
                );
                long started = System.currentTimeMillis();
                // data.toString() is called here, so data must not be null, while faceImage may
                // be.
                byte[] postData = LivenessJni.buildFailedFailedFacePostData(
                        DeviceInfo2.getDeviceInfo(), data.toString(),
                        System.currentTimeMillis(), "YOUR_ENCRYPTION_KEY");
                // onRequestBuilt is called from this worker thread, not from the thread that
                // called reportFailedFace.
                callback.onRequestBuilt();
                TelemetryReporter.getInstance().track(() -> buildRequestEvent(started, postData), spanCopy);

                TelemetryReporter.getInstance().track(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AZlRnchR3cfFGdhR2XlNWYm9FZlxWahZ2XkF2bsBXdxxAZlRnchR3cfFGdhR2XlNWYm9FZlxWchZ2XkF2csBXd"),
                        spanCopy
                );
                // Sends under the LIVENESS_DATA request type; runDetection uses DETECTION.
                Pair<RequestResult, Integer> result = TelemetryClient.sendBytes(
                        RequestType2.LIVENESS_DATA, postData, spanCopy);
                // Unlike the surrounding events, the result event is tracked without spanCopy.
                TelemetryReporter.getInstance().track(() -> buildResultEvent(result));

                TelemetryReporter.getInstance().track(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9VY0FGZfV2YhZ2XkF2bsBXdxxAZlh2cp5Wcm9VY0FGZfV2YhZ2XkF2csBXd"),
                        spanCopy
                );
            }

            private TelemetryEvent buildSendEvent(
                    final byte[] faceImage,
                    final float bestScore) {
                return new TelemetryEvent.Builder(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("vZmbp9VZnFWbp9VZnRWZvZmcp9VZnFWcp9VZnRWZ")
                )
                        .setCode(faceImage != null ? "SUCCESS" :
                                app.liveness3.LivenessJni.OOOOoooOOOOOO00("==QRHFUTJ9VRHRURf9kTxxQRHFUTJ9VRHRURf9kT"))
                        .setLabel(bestScore)
                        .build();
            }

            private TelemetryEvent buildRequestEvent(
                    final long started,
                    final byte[] postData) {
                return new TelemetryEvent.Builder(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9Vek9mYfR3clVXclJ3XhRXYk9VZjFmZfRGbpVnYxxAZlh2cp5Wcm9Vek9mYfR3clVXclJ3XhRXYk9VZjFmZfRGcpVnY")
                )
                        .putCostMs((int) (System.currentTimeMillis() - started))
                        .putByteCount(postData.length)
                        .putMessage(app.liveness3.LivenessJni.getDeviceTag())
                        .build();
            }

            private TelemetryEvent buildResultEvent(
                    final Pair<RequestResult, Integer> result) {
                return new TelemetryEvent.Builder(
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==wbm5WafV2cu9GczVmcfRWYvxGc19VY0FGZfV2YhZ2XkVGbpFmZxxwcm5WcfV2cu9GczVmcfRWYvxGc19VY0FGZfV2YhZ2XkVGcpFmZ")
                )
                        .putMessage(result.first.getResponseJson())
                        .build();
            }
        };
        // The worker thread gets a fixed name before it starts.
        thread.setName(app.liveness3.LivenessJni.OOOOoooOOOOOO00("kFWZyhGdfFGdhR2XlNWYm9FZlxWahZ2XkF2bsBXdkFWZyhGdfFGdhR2XlNWYm9FZlxWchZ2XkF2csBXd"));
        thread.start();
    }

    /**
     * Tracks a debug-image event with the tag and byte count, then hands the bytes and tag to the
     * native layer.
     */
    private void saveDebugImage(byte[] bytes, String tag) {
        TelemetryReporter.getInstance().track(new DataFactory() {
            @Override
            public TelemetryEvent createData() {
                return buildDebugImageEvent(tag, bytes);
            }
        });
        LivenessJni.O0oooo0o(bytes, tag);
    }

    private static TelemetryEvent buildDebugImageEvent(final String tag, final byte[] imageJpeg) {
        return new TelemetryEvent.Builder(
                app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AZlZXYz9VZnFWbp9Fdvh2cuVWZyN2cxxAZlZXYz9VZnFWcp9Fdvh2cuVWZyN2c")
        )
                .putLabel(tag)
                .putByteCount(imageJpeg.length)
                .build();
    }

    /**
     * Runs only when the native layer enables SCREENSHOT and both the activity and camera view
     * exist. It saves the window and the camera frame, each scaled to 600 and compressed at
     * quality 20 in the configured format. Labels hold the step name and the milliseconds taken,
     * and any exception is reported, not thrown, so closing the stage continues.
     */
    private void saveScreenshot(FlowStep2 currentStep) {
        if (!LivenessJni.OoOOOoO0O(ReportType.SCREENSHOT.name()) || activity == null || cameraView == null) {
            return;
        }
        try {
            long started = System.currentTimeMillis();
            View windowDecorView = activity.getWindow().getDecorView();
            // The drawing cache is on only while the window image is read, and is destroyed right
            // after it is copied into a bitmap.
            windowDecorView.setDrawingCacheEnabled(true);
            windowDecorView.buildDrawingCache();
            android.graphics.Bitmap screenshot = android.graphics.Bitmap.createBitmap(windowDecorView.getDrawingCache());
            windowDecorView.setDrawingCacheEnabled(false);
            windowDecorView.destroyDrawingCache();
            Bitmap scaledScreenshot = ImageUtil2.scaleBitmap(screenshot, 600);
            byte[] screenshotJpeg = ImageUtil2.compressBitmap(scaledScreenshot,
                    ConfigHelper.getImageFormat(), 20);
            // The scaled bitmap is recycled once it is compressed, because only the JPEG bytes are
            // used after this.
            scaledScreenshot.recycle();
            saveDebugImage(screenshotJpeg, currentStep == null ?
                    app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AbsVnbxxAcsVnc") :
                    currentStep.name() + app.liveness3.LivenessJni.OOOOoooOOOOOO00("==QLxxQL") +
                            (int) (System.currentTimeMillis() - started)
            );
            // The camera frame is timed on its own, and its label has an extra segment that sets
            // it apart from the window screenshot.
            Bitmap cameraBitmap = cameraView.getBitmap();
            if (cameraBitmap != null) {
                started = System.currentTimeMillis();
                cameraBitmap = ImageUtil2.scaleBitmap(cameraBitmap, 600);
                byte[] cameraFrameJpeg
                        = ImageUtil2.compressBitmap(cameraBitmap, ConfigHelper.getImageFormat(), 20);
                cameraBitmap.recycle();
                saveDebugImage(cameraFrameJpeg, currentStep == null ?
                        app.liveness3.LivenessJni.OOOOoooOOOOOO00("==AbsVnbxxAcsVnc") :
                        currentStep.name() + app.liveness3.LivenessJni.OOOOoooOOOOOO00("==QLxxQL") +
                                app.liveness3.LivenessJni.OOOOoooOOOOOO00("=0SZyVHd4VGdx0SZyVHd4VGd") +
                                (int) (System.currentTimeMillis() - started)
                );
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    // Keeps the capture with the highest score and reports each replacement
    private boolean updateBestCapture(ImageCapture newCapture, LivenessResult result) {
        // A strictly higher motionScore replaces the best capture, and a tie keeps the older one.
        // With a best of 0.6, a new 0.8 raises the count to 1, tracks the pair (0.6, 0.8) and
        // returns true; a new 0.6 returns false.
        float score = result.motionScore;
        if (bestCapture == null) {
            bestCapture = newCapture;
            replaceCount = 0;
            // The first capture of a stage is tracked with -1 as the previous best score and
            // starts the count at zero.
            trackStep(result.startStage, -1, score, result.rawJson);
            return true;
        }
        float bestScore = bestCapture.getResult().motionScore;
        if (score > bestScore) {
            this.replaceCount++;
            trackStep(result.startStage, bestScore, score, result.rawJson);
            bestCapture = newCapture;
            return true;
        }
        return false;
    }

    /**
     * Passes up to three images, their timestamp and tag to the native layer. The tracked event's
     * byte count comes from the first image alone.
     */
    public void saveImages(
            byte[] bytes, byte[] bytes2, byte[] bytes3, long timeStamp, String tag) {
        TelemetryReporter.getInstance().track(new DataFactory() {
            @Override
            public TelemetryEvent createData() {
                return buildImageEvent(tag, bytes);
            }
        });
        LivenessJni.oOOO00000000(bytes, bytes2, bytes3, timeStamp, tag);
    }

}
