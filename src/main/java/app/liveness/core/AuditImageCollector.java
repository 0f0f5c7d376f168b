/*
 * Collects audit images during a liveness camera session and hands them to
 * ConfigHelper.cacheImageBytes. start() must run first: it stores the start time, reports a
 * telemetry event and reads the audit image config. Until then, the methods gated on enabled do
 * nothing. onPreviewFrame saves one frame after a configured delay. The detection-result methods
 * save faces during motion steps and, rate-limited, during near-face calibration. currentState is
 * written by captureCalibrationFrame and read by onDetectionResult.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import app.telemetry.TelemetryEvent;

import camera.ImageUtil2;

import aai.liveness.configs.AuditImageConfig;

import android.content.Context;
import android.hardware.Camera;

public class AuditImageCollector extends TokenFetcherBase {
    private boolean captured;
    private final int rotation;
    private boolean enabled;
    private long lastCaptureTime;
    private AuditImageConfig imageConfig;
    volatile int currentState;
    long startTime;

    public AuditImageCollector(int imageRotation, Context appContext) {
        super(appContext);
        this.rotation = imageRotation;
    }

    private TelemetryEvent createStartTimeEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZl52ZpN3ch9VZtlGdfRnchR3cfVmdpRXYsVmcfV2Zh1WafRXakVXYxxAZl52ZpN3ch9VZtlGdfRnchR3cfVmdpRXYsVmcfV2Zh1WcfRXckVXY"))
                .putLabel(this.startTime)
                .build();
    }

    private static TelemetryEvent createCurrentTimeEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlJXd0BXYj9VZnFWbp9VZtlGdfVmdpRXYsVmcfV2Zh1WafRXakVXYxxAZlJXd0BXYj9VZnFWcp9VZtlGdfVmdpRXYsVmcfV2Zh1WcfRXckVXY"))
                .putLabel(System.currentTimeMillis())
                .build();
    }

    /**
     * Saves at most one frame per instance, since captured is never cleared. This path checks the
     * collect switch directly, not enabled, and a null or non-positive delay turns it off.
     * Example: a delay of 1.5 seconds becomes 1500 ms, so the first frame arriving at least 1500
     * ms after start() is cached with 1500 as its int delay.
     */
    public void onPreviewFrame(byte[] frameData, Camera.Size size) {
        if (!this.captured) {
            if (LivenessSettings.getConfig().getAuditImageConfig().isEnableCollectSwitch()) {
                Float captureDelay = LivenessSettings.getConfig().getAuditImageConfig().getRelativeSecondsCaptureAfterCameraLaunched();
                if (captureDelay != null && !(captureDelay <= 0.0f)) {
                    long now = System.currentTimeMillis();
                    float delayMs = captureDelay * 1000.0f;
                    if (((float) (now - this.startTime)) >= delayMs) {
                        // The frame is marked mirrored whenever the active camera id differs from
                        // ImageUtil2's default camera id.
                        YuvFrame yuvFrame = new YuvFrame(frameData, size.width, size.height, this.rotation, LivenessSdk.getCameraId() != ImageUtil2.getDefaultCameraId());
                        byte[] auditImage = new ImageCapture(yuvFrame).getImageByType(ImageType.AUDIT);
                        float delay = LivenessSettings.getConfig().getAuditImageConfig().getRelativeSecondsCaptureAfterCameraLaunched() * 1000.0f;
                        ConfigHelper.cacheImageBytes(auditImage, yuvFrame.getCreatedAt(), (int) delay);
                        this.captured = true;
                    }
                }
            }
        }
    }

    public void captureMotionFrame(ImageCapture detectionResult) {
        if (!this.enabled) {
            return;
        }
        if (detectionResult.getResult().flowStep == FlowStep2.MOTION_DETECTION_EYE_BLINK || detectionResult.getResult().flowStep == FlowStep2.MOTION_DETECTION_MOUTH_OPEN || detectionResult.getResult().flowStep == FlowStep2.MOTION_DETECTION_POS_YAW) {
            // No more motion frames are saved once LivenessJni.O0oo00O0o0o0o0() reaches the
            // configured maximum image number.
            if (LivenessJni.O0oo00O0o0o0o0() >= this.imageConfig.getImageMaxNumber()) {
                return;
            }
            byte[] faceImg = detectionResult.faceImage;
            // Reuses a face image already attached to the result, otherwise renders the audit
            // image from it.
            if (faceImg == null) {
                faceImg = detectionResult.getImageByType(ImageType.AUDIT);
            }
            ConfigHelper.cacheImageBytes(faceImg, detectionResult.startTimeMillis, 0);
        }
    }

    public void captureCalibrationFrame(ImageCapture detectionResult) {
        if (!this.enabled) {
            return;
        }
        FlowStep2 state = detectionResult.getResult().flowStep;
        // currentState is updated for every result that has a flow step, before the calibration
        // filter, so onDetectionResult sees the newest step.
        if (state != null) {
            this.currentState = state.ordinal();
        }

        if (detectionResult.getResult().flowStep != FlowStep2.NEAR_FACE_CALIBRATE) {
            return;
        }
        // Rate limit: with an interval of 500 and a last capture at 1000, a result stamped 1400 is
        // skipped and one stamped 1500 is saved, provided the maximum image number is not yet
        // reached.
        if (detectionResult.startTimeMillis - this.lastCaptureTime >= this.imageConfig.getImageCaptureInterval() && LivenessJni.O0oo00O0o0o0o0() < this.imageConfig.getImageMaxNumber()) {
            byte[] faceImg = detectionResult.faceImage;
            if (faceImg == null) {
                faceImg = detectionResult.getImageByType(ImageType.AUDIT);
            }
            ConfigHelper.cacheImageBytes(faceImg, detectionResult.startTimeMillis, 0);
            this.lastCaptureTime = detectionResult.startTimeMillis;
        }
    }

    public void onDetectionResult(ImageCapture detectionResult) {
        if (!this.enabled) {
            return;
        }
        // Uses the step stored by the latest captureCalibrationFrame call; during calibration it
        // attaches the audit image so the capture methods can reuse it.
        if (this.currentState == FlowStep2.NEAR_FACE_CALIBRATE.ordinal()) {
            detectionResult.faceImage = detectionResult.getImageByType(ImageType.AUDIT);
        }
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
        // The start event's label is startTime, so the assignment above must come first.
        TelemetryReporter.getInstance().track(() -> AuditImageCollector.this.createStartTimeEvent());
        this.imageConfig = LivenessSettings.getConfig().getAuditImageConfig();
        // enabled is true only with a non-null config whose collect switch is on, which lets the
        // gated methods read imageConfig without a null check.
        this.enabled = this.imageConfig != null && this.imageConfig.isEnableCollectSwitch();
    }
}
