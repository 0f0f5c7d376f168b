/*
 * Callback contract for the liveness UI and result side: it extends DetectorListener, redeclares
 * several of its methods, and adds stage-range notices, message and tip display, reset, stop and a
 * sound toggle.
 */
package app.liveness.core;

import app.liveness.detector.DetectorListener;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;
import aai.liveness.enums.WarnCode;

/**
 * liveness detection result callback interface
 */
public interface LivenessListener extends DetectorListener {
    /**
     * The countdown for the current action step
     *
     * @param remainingTime current action remaining time
     */
    @Override
    void onActionRemainingTimeChanged(long remainingTime);

    @Override
    void onDetectionFrameStateChanged(LivenessStage livenessStage, WarnCode warnCode);

    /**
     * Receives the first and last flow step of a stage range.
     */
    void notifyStages(FlowStep2 from, FlowStep2 to);

    void reset();

    void showMessage(String message);

    void showTip(String message);

    @Override
    void onLivenessStageChanged(LivenessStage steps);

    /**
     * Takes the failure type first and the stage second, the opposite order to the
     * LivenessCallback call in DetectionSession.failDetection.
     */
    @Override
    void onDetectionFailed(DetectionFailedType livenessStage, LivenessStage status);

    void stopDetection();

    void setSoundEnabled(boolean soundEnabled);

    @Override
    void onDetectorInitComplete(boolean success, String errorCode, String errorMessage);

    @Override
    void onDetectorInitStart();

    @Override
    void onUploadFaceDataComplete();

    @Override
    void onUploadFaceDataStart();
}
