// Stand-in for the liveness vendor SDK's detector listener (the vendor library is not served).
package app.liveness.detector;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;
import aai.liveness.enums.WarnCode;

public interface DetectorListener {
    void onDetectorInitStart();

    void onDetectorInitComplete(boolean success, String errorDetail, String errorMessage);

    void onLivenessStageChanged(LivenessStage stage);

    void onActionRemainingTimeChanged(long remainingTime);

    void onDetectionFrameStateChanged(LivenessStage stage, WarnCode code);

    void onDetectionFailed(DetectionFailedType type, LivenessStage stage);

    void onUploadFaceDataStart();

    void onUploadFaceDataComplete();
}
