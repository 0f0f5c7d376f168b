/*
 * Records telemetry for one liveness session. Lifecycle calls such as onOpenCamera, onAuth and
 * onUploadFaceData move a current-step marker and emit start events. The report methods emit
 * finish events through DataFactory lambdas handed to the TelemetryReporter singleton. Per-frame
 * callbacks feed a warning tally, an event counter and a face-capture counter;
 * buildUploadStateEvent summarises these and then resets them, so each upload state covers only
 * the frames since the previous one. release emits the closing event, whose code comes from
 * getResultStatus and whose stage is the last step set.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.WarnCode;

import android.content.Context;
import android.hardware.Camera;

import app.telemetry.DataFactory;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LivenessFlowTracker extends TokenFetcherBase {
    private final TelemetrySpan span;
    /**
     * Counts how many frames carried each warning code since the last upload-state event. It is
     * filled in onFrameResult and cleared in buildUploadStateEvent.
     */
    private final Map<WarnCode, Integer> warnCounts = new HashMap<>();
    /**
     * Counts FACECAPTURE warnings passed to onWarnCode; buildUploadStateEvent reports the value
     * and then resets it to 0.
     */
    private final AtomicInteger faceCaptureCount;
    /**
     * Set through setResultCode or reportDetectionFailed. When it is non-null and the flow did not
     * succeed, getResultStatus reports it instead of LivenessStatus's error code.
     */
    private String resultCode;
    /**
     * The last step reached. It is reported as the stage of the closing event built on release.
     */
    private FlowStep currentStep;
    /**
     * Incremented for each reportLivenessResult call. Its value is attached to liveness-result and
     * upload-state events, and it is reset to 0 after each upload-state event.
     */
    int eventCount = 0;

    public LivenessFlowTracker(Context context, TelemetrySpan span) {
        super(context);
        this.span = span;
        // The SDK version is put on the span here at construction and again in reportNativeInit.
        this.span.putAttribute(LivenessJni.OOOOoooOOOOOO00("==QZwlHdfN3cl5WZ2lGbxxQZwlHdfN3cl5WZ2lGc"), LivenessJni.getSdkVersionName());
        trackLivenessEvent(LivenessEvent.liveness_frontend_flow_started);
        faceCaptureCount = new AtomicInteger(0);
    }

    /**
     * Passes the factory to the reporter without the span, unlike reportUploadFaceData and
     * reportAuthFinished, which also pass span.
     */
    private void trackEvent(DataFactory eventDataFactory) {
        TelemetryReporter.getInstance().track(eventDataFactory);
    }

    public void onFlowStep(FlowStep2 nativeFlowStep) {
        // Only the near-face calibration stage emits an event here; every other stage is ignored.
        if (nativeFlowStep == FlowStep2.NEAR_FACE_CALIBRATE) {
            trackLivenessEvent(LivenessEvent.near_ellipse_config_changed);
        }
    }

    private void trackLivenessEvent(LivenessEvent livenessEvent) {
        // Only the enum constant's name is sent, with no attributes.
        TelemetryReporter.getInstance().track(livenessEvent.name());
    }

    public void reportUploadState(UploadState state) {
        trackEvent(() -> buildUploadStateEvent(state));
    }

    public void reportUploadFaceData(boolean success, String errorCode, int costMs) {
        // The step is set before tracking, so the closing event's stage reflects whether the
        // upload succeeded or failed.
        setCurrentStep(success ? FlowStep.flow_end_succeed : FlowStep.flow_end_failed);
        TelemetryReporter.getInstance().track(() -> buildUploadFaceDataEvent(success, errorCode, costMs), span); //报告整个流程结束
    }

    public void reportCameraOpen(Camera.Size previewSize, boolean success, int openCost, Exception exception) {
        trackEvent(() -> buildCameraOpenEvent(openCost, success, exception, previewSize));
        // A camera exception is reported on its own through reportError, and its message also
        // becomes the event's code.
        if (exception != null) {
            reportError(exception);
        }
    }

    public void reportAuthFinished(boolean success, String errorCode, int costMs) {
        TelemetryReporter.getInstance().track(() -> buildAuthFinishedEvent(costMs, success, errorCode), span);
    }

    public void reportLivenessResult(LivenessResult result) {
        // The counter is bumped on the caller's thread. The lambda reads eventCount only when the
        // reporter invokes it.
        ++this.eventCount;
        TelemetryReporter.getInstance().track(() -> buildLivenessResultEvent(result));
    }

    public void onFrameResult(ImageCapture imageCapture) {
        LivenessResult result = imageCapture.getResult();
        WarnCode code = result.warnCode;
        // count every warning except a successful capture or OK
        if (code != WarnCode.FACECAPTURE && code != WarnCode.OK) {
            // A missing entry starts at 1, otherwise the entry is incremented; two frames carrying
            // the same warning leave a count of 2.
            Integer count = warnCounts.get(code);
            warnCounts.put(code, count != null ? 1 + count.intValue() : 1);
        }
        FlowStep2 stage = result.startStage;
        // Marks the first time each stage is seen, under a key built from the lowercase stage name
        // plus a fixed suffix.
        TelemetryReporter.getInstance()
                .trackFirstTimeShown(stage.name().toLowerCase(Locale.ENGLISH)
                        + LivenessJni.OOOOoooOOOOOO00("=QWZ0JXY0N3XxQWZ0JXY0N3X"));
        FlowStep step;
        // Warnings were counted above whatever the stage is. Stages without a mapping (INIT,
        // FINAL, CHECK_FACE_FRONTAL, MOTION_DETECTION, FLASH) return early and leave currentStep
        // unchanged.
        switch (stage) {
            case DISTANT_FACE_CALIBRATE:
                step = FlowStep.distant_celebration;
                break;
            case DISTANT_FACE_CAPTURE:
                step = FlowStep.distant_capture;
                break;
            case NEAR_FACE_CALIBRATE:
                step = FlowStep.near_celebration;
                break;
            case NEAR_FACE_CAPTURE:
                step = FlowStep.near_capture;
                break;
            case SILENT_FACE_CAPTURE:
                step = FlowStep.silent_capture;
                break;
            case SILENT_FACE_CALIBRATE:
                step = FlowStep.silent_celebration;
                break;
            case MOTION_DETECTION_EYE_BLINK:
                step = FlowStep.motion_blink;
                break;
            case MOTION_DETECTION_MOUTH_OPEN:
                step = FlowStep.motion_mouth;
                break;
            case MOTION_DETECTION_POS_YAW:
                step = FlowStep.motion_pos_yaw;
                break;
            default:
                return;
        }
        setCurrentStep(step);
    }

    /**
     * The second argument is narrowed to int and sent as the init event's cost in milliseconds.
     * The event's code is SUCCESS only when result is 0; otherwise it is message.
     */
    public void reportNativeInit(long result, long messageAddressAndNativeInitStartTime, String message) {
        // Writes the flow name, SDK version and the product, detection and anti-injection levels
        // onto the span before the init event is queued.
        span.putAttribute(LivenessJni.OOOOoooOOOOOO00("l1WYu91dvxmZl1WYu91dvxmZ"), LivenessJni.getLivenessFlowName());
        span.putAttribute(LivenessJni.OOOOoooOOOOOO00("==QZwlHdfN3cl5WZ2lGbxxQZwlHdfN3cl5WZ2lGc"), LivenessJni.getSdkVersionName());
        span.putAttribute(LivenessJni.OOOOoooOOOOOO00("==AblZXZs9FdjVHZvJHcxxAclZXZs9FdjVHZvJHc"), LivenessJni.getProductLevel());
        span.putAttribute(LivenessJni.OOOOoooOOOOOO00("sVmdlx2Xu9Wa0NWZ0VGZsVmdlx2Xu9Wc0NWZ0VGZ"), LivenessJni.getDetectionLevel());
        span.putAttribute(LivenessJni.OOOOoooOOOOOO00("=wWZ2VGbf52bpR3Ylpmbp9Va05WYxwWZ2VGcf52cpR3Ylpmcp9Vc05WY"), LivenessJni.getAntiInjectionLevel());
        this.trackEvent(() -> buildNativeInitEvent(result, message, messageAddressAndNativeInitStartTime));
    }

    public void reportDetectionFailed(DetectionFailedType failureType) {
        // Lowercasing with Locale.ENGLISH keeps the code independent of the device locale. Under a
        // Turkish locale, for example, "I" would otherwise become a dotless i.
        setResultCode(failureType.name().toLowerCase(Locale.ENGLISH)); //记录结束代码（最后一步失败原因）
    }

    public void onWarnCode(WarnCode warnCode) {
        // Every other warning code is ignored here; the per-code tally is kept by onFrameResult.
        if (warnCode == WarnCode.FACECAPTURE) {
            faceCaptureCount.incrementAndGet();
        }
    }

    public void setResultCode(String reason) {
        this.resultCode = reason;
    }

    private void setCurrentStep(FlowStep step) {
        if (step != currentStep) { //避免重复
            currentStep = step;
        }
    }

    public void onNativeInit() {
        setCurrentStep(FlowStep.native_init); //native初始化
    }

    public void onBuildDetectionPostData() {
        setCurrentStep(FlowStep.build_detection_post_data);
    }

    public void onOpenCamera() {
        setCurrentStep(FlowStep.open_camera);
        trackLivenessEvent(LivenessEvent.camera_open_started);
    }

    public void onUserPreparing() {
        setCurrentStep(FlowStep.user_preparing);
    }

    public void onCollectBackCam() {
        setCurrentStep(FlowStep.collect_back_cam);
    }

    public void onStartDetection() {
        // Sets the span's end time to the moment detection starts.
        span.setEndTime(System.currentTimeMillis());
        setCurrentStep(FlowStep.start_detection_worker);
    }

    public void onUploadFaceData() {
        setCurrentStep(FlowStep.upload_face_data);
        trackLivenessEvent(LivenessEvent.upload_face_data_started);
    }

    public void onStepSkipped() {

    }

    /**
     * currentStep is null until one of the step setters runs, and the returned name is then
     * null.
     */
    public String getCurrentStepName() {
        // Returns the enum constant's name, such as "upload_face_data".
        return currentStep == null ? null : currentStep.name();
    }

    public void onAuth() {
        setCurrentStep(FlowStep.auth);
        trackLivenessEvent(LivenessEvent.auth_started);
    }

    @Override
    public void release() {
        // The closing event is built from getResultStatus and the current step name at the time
        // the reporter invokes the lambda.
        trackEvent(() -> buildFrontendFinishedEvent());
    }

    public String getResultStatus() {
        // Checks run in this order: success wins first; with no result code, LivenessStatus's
        // error code is used. Otherwise three specific result codes are translated to other
        // strings, and any other code is returned unchanged.
        if (LivenessStatus.isSuccess()) {
            return "SUCCESS";
        } else if (resultCode == null) {
            return LivenessStatus.getErrorCode();
        } else {
            if (resultCode.equals(LivenessJni.OOOOoooOOOOOO00("S9kUSV0XLJ1TXRVRO9FSUVVQS9kUSV0XLJ1TXRVRO9FSUVVQ"))) {
                return LivenessJni.OOOOoooOOOOOO00("==gcvJncl91ay92d0VmbxxgcvJncl91cy92d0Vmc");
            } else if (resultCode.equals(LivenessJni.OOOOoooOOOOOO00("==gUPJlUF9VRTJVQQ9FSUVVQxxgUPJlUF9VRTJVQQ9FSUVVQ"))) {
                return LivenessJni.OOOOoooOOOOOO00("==gcvJncl9lbvNnafV2cyFGcxxgcvJncl9lcvNncfV2cyFGc");
            } else if (resultCode.equals(LivenessJni.OOOOoooOOOOOO00("EVETJFkRf5URQ90XBJVRNF0QEVETJFkRf5URQ90XBJVRNF0Q"))) {
                return LivenessJni.OOOOoooOOOOOO00("kVGbpFmZf5WZw92XhJXZtF2YkVGcpFmZf5WZw92XhJXZtF2Y");
            }
            return resultCode;
        }

    }

    private static TelemetryEvent buildUploadFaceDataEvent(
            boolean success,
            String errorCode,
            int costMs
    ) {
        // The code is SUCCESS on success; otherwise errorCode, which is passed through even if it
        // is null.
        return new TelemetryEvent.Builder(
                LivenessEvent.upload_face_data_finished
        ).setCode(success ? "SUCCESS" : errorCode)
                .setCostMs(costMs)
                .setFlag(true)
                .build();
    }

    private static TelemetryEvent buildNativeInitEvent(
            long result,
            String message,
            long messageAddressAndCostMs
    ) {
        return new TelemetryEvent.Builder(LivenessEvent.native_init_finished)
                .setCode(result == 0 ? "SUCCESS" : message)
                .setModelParamVersion(LivenessJni.getModelParamVersion())
                .setModelVersion(LivenessJni.getModelVersion())
                .setCostMs((int) messageAddressAndCostMs)
                .build();
    }

    private static TelemetryEvent buildCameraOpenEvent(int opCost, boolean isSuccess, Exception exception, Camera.Size previewSize) {
        final TelemetryEvent.Builder builder = new TelemetryEvent.Builder(LivenessEvent.camera_open_finished);
        // The code is SUCCESS; on failure it is the exception message, or UNKNOWN when there is no
        // exception. The label joins width, a separator and height, for example 1280 and 720, or
        // is a fixed placeholder when previewSize is null.
        builder.setCostMs(opCost)
                .setCode(
                        isSuccess ? "SUCCESS" : exception == null ? "UNKNOWN" : exception.getMessage()
                )
                .setLabel(
                        previewSize == null ?
                                LivenessJni.OOOOoooOOOOOO00("=ETLqETLxETLqETL")
                                : previewSize.width + LivenessJni.OOOOoooOOOOOO00("==gKxxgK") + previewSize.height);
        return builder.build();
    }

    private static TelemetryEvent buildAuthFinishedEvent(
            int costMs,
            boolean isSuccess,
            String errorCode
    ) {
        // Besides the cost and code, the event carries the app id as its label and the SDK version
        // as its message.
        return new TelemetryEvent.Builder(LivenessEvent.auth_finished)
                .setCostMs(costMs)
                .setCode(
                        isSuccess ? "SUCCESS" : errorCode
                )
                .setLabel(LivenessJni.getAppId())
                .putMessage(LivenessJni.getSdkVersion())
                .setFlag(true)
                .build();
    }

    private TelemetryEvent buildFrontendFinishedEvent() {
        return new TelemetryEvent.Builder(LivenessEvent.liveness_frontend_flow_finished)
                .setCode(getResultStatus())
                .setStage(getCurrentStepName()).build();
    }

    private TelemetryEvent buildUploadStateEvent(UploadState state) {
        FlowStep2 type = state.type;
        // The event name is the lowercase stage name followed by a fixed suffix.
        final StringBuilder builder = new StringBuilder(type.name().toLowerCase(Locale.ENGLISH));
        builder.append(LivenessJni.OOOOoooOOOOOO00("=QWZlN2Y1N3XxQWZlN2Y1N3X"));
        final TelemetryEvent.Builder dataBuild = new TelemetryEvent.Builder(builder.toString());
        Set<WarnCode> warnCodes = warnCounts.keySet();
        int warnCount = 0;
        WarnCode code = null;
        // Picks the warning with the highest count. Because the comparison is strict, a tie keeps
        // whichever code the HashMap yields first: with {A:3, B:5, C:5}, either B or C wins
        // depending on iteration order. With an empty map, code stays null and a placeholder is
        // stored.
        for (WarnCode warnCode : warnCodes) {
            Integer count = warnCounts.get(warnCode);
            if (count != null && count > warnCount) {
                warnCount = count;
                code = warnCode;
            }
        }
        // Clearing here starts a fresh tally for the next stage, after the most frequent warning
        // has been chosen.
        warnCounts.clear();
        dataBuild.put(
                LivenessJni.OOOOoooOOOOOO00("lR2bj9Vej5WZ1FXZyZ2X4FWblR2cj9Vej5WZ1FXZyZ2X4FWc"),
                code == null ? LivenessJni.OOOOoooOOOOOO00("=8mTx8mT") : code.name()
        ); //本阶段代表性告警信息
        dataBuild.put(
                LivenessJni.OOOOoooOOOOOO00("=MXZtlGdfV2ZuFGaj9FZlJXd0BXYj9VZjFmZxMXZtlGdfV2ZuFGcj9FZlJXd0BXYj9VZjFmZ"),
                state.count
        );
        dataBuild.put(
                LivenessJni.OOOOoooOOOOOO00("zVWbpR3XkVmchVGbj9VZjFmZzVWcpR3XkVmchVGcj9VZjFmZ"),
                eventCount
        );
        dataBuild.put(
                LivenessJni.OOOOoooOOOOOO00("zVWbpR3X39Gaz9FbslGdz9FZs9GazVWcpR3X39Gcz9FcslGdz9FZs9Gc"),
                faceCaptureCount.get()
        );
        // The cost is the time in milliseconds since the first-time timestamp stored for this
        // stage name in the span. It is set only when such a timestamp exists.
        Long firstSecondTimeMS = TelemetryReporter.getInstance().getFirstTimeEventTimestamp(type.name(), span);
        if (firstSecondTimeMS != null) {
            dataBuild.setCostMs((int) (System.currentTimeMillis() - firstSecondTimeMS));
        }
        // Both counters are reset only after their values were put into the builder above.
        faceCaptureCount.set(0);
        eventCount = 0;
        return dataBuild.build();
    }

    private TelemetryEvent buildLivenessResultEvent(LivenessResult livenessResult) {
        // The event name is the lowercase start stage plus a fixed suffix. The event carries the
        // current event count and the raw JSON of the result.
        final TelemetryEvent.Builder builder = new TelemetryEvent.Builder(livenessResult.startStage.name().toLowerCase(Locale.ENGLISH) +
                LivenessJni.OOOOoooOOOOOO00("yFWZsN2XldWYtl2XyFWZsN2XldWYtl2X"));
        builder.put(
                LivenessJni.OOOOoooOOOOOO00("=MXZtlGdxMXZtlGd"),
                eventCount
        );
        builder.put(LivenessJni.OOOOoooOOOOOO00("==gcxxgc"), livenessResult.rawJson);
        return builder.build();
    }
}
