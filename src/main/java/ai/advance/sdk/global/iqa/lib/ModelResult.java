/*
 * Holds one frame's detection output: anomaly flags, per-model scores, the card box, size and
 * area, plus timing and JSON event data. getWarnCode folds the flags into a single warning by
 * fixed priority, and BestFrameTracker ranks frames by the scores and the area.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode;

import org.json.JSONObject;

/**
 * Image quality detection results
 */
public class ModelResult {

    // Abnormal image quality field, true means abnormal
    boolean cardNotExists;
    boolean cardAreaTooSmall;
    boolean cardEdgeCross;
    boolean isCardOccluded;
    boolean isCardGlossy;
    boolean isPoorQuality;
    /**
     * Whether blur or not
     */
    boolean isBlur;
    /**
     * SDK model processing time
     */
    public long detectionTimeMills;

    // Detection results of each model
    float occlusionScore;
    float glossyScore;
    float qualityScore;
    float blurScore;
    float exposureScore;
    float dimScore;
    /**
     * BestFrameTracker treats a higher minGapRatio as better, as it does for area; for the scores
     * above it keeps the lowest.
     */
    float minGapRatio;

    // Card coordinates
    float cardTop;
    float cardLeft;
    float cardRight;
    float cardBottom;

    // Card feature values
    float cardSize;
    float area;

    // Event information
    JSONObject outputEventInfo;
    long timestamp;
    JSONObject modelValues;
    String detectionResultJson;

    /**
     * Based on the current detection results, return the current image quality abnormal code
     *
     * @return image quality warn code
     */
    ImageWarnCode getWarnCode() {
        // Checks run in a fixed order and the first true flag wins, so a frame that is both too
        // small and glossy yields TOO_SMALL_CARD. isBlur, exposure and dim values play no part
        // here; blur is exposed through getBlur instead.
        if (cardNotExists) {
            return ImageWarnCode.NO_CARD;
        } else if (cardAreaTooSmall) {
            return ImageWarnCode.TOO_SMALL_CARD;
        } else if (cardEdgeCross) {
            return ImageWarnCode.EDGE_CROSS;
        } else if (isCardGlossy) {
            return ImageWarnCode.CARD_GLOSSY;
        } else if (isPoorQuality) {
            return ImageWarnCode.CARD_POOR_QUALITY;
        } else if (isCardOccluded) {
            return ImageWarnCode.CARD_OCCLUDED;
        }
        // GOOD comes only when none of the six flags is set.
        return ImageWarnCode.GOOD;
    }

    public boolean getBlur() {
        return isBlur;
    }

    @Override
    public String toString() {
        return "ModelResultData{" +
            "modelValues=" + modelValues +
            ", cardSize=" + cardSize +
            ", cardNotExists=" + cardNotExists +
            ", isBlur=" + isBlur +
            ", cardEdgeCross=" + cardEdgeCross +
            ", cardAreaTooSmall=" + cardAreaTooSmall +
            ", isPoorQuality=" + isPoorQuality +
            ", isCardOccluded=" + isCardOccluded +
            ", isCardGlossy=" + isCardGlossy +
            ", qualityScore=" + qualityScore +
            ", timestamp=" + timestamp +
            ", detectionResultJSON='" + detectionResultJson + '\'' +
            ", outputEventInfo=" + outputEventInfo +
            ", detectionTimeMills=" + detectionTimeMills +
            ", cardLeft=" + cardLeft +
            ", cardRight=" + cardRight +
            ", cardTop=" + cardTop +
            ", cardBottom=" + cardBottom +
            ", area=" + area +
            ", minGapRatio=" + minGapRatio +
            ", exposureScore=" + exposureScore +
            ", blurScore=" + blurScore +
            ", dimScore=" + dimScore +
            ", occlusionScore=" + occlusionScore +
            ", glossyScore=" + glossyScore +
            '}';
    }
}
