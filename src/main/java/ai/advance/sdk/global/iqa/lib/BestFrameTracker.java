/*
 * Keeps, for each quality dimension, the frame that has scored best so far, so a caller can later
 * pick the strongest frame for each criterion. updateBest compares each incoming ModelResult
 * against eight running best values. Whenever one improves, recordDimension overwrites that
 * dimension's record with the result, its file path and its timestamp. Frames without a card
 * update only the NO_CARD record. Records live in one map keyed by dimension name, and updateBest
 * is synchronized so frames arriving on different threads cannot interleave their updates.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode;
import ai.advance.sdk.global.iqa.lib.enums.CardDimension;

import java.util.HashMap;

/**
 * The best frame in each dimension
 */
class BestFrameTracker {

    /**
     * For each dimension, retain the best frame record
     */
    private final HashMap records;
    /**
     * A null best value means no card frame has been seen yet, so the first such frame wins every
     * dimension.
     */
    private Float bestEdgeCross;
    private Float bestBlur;
    private Float bestArea;
    private Float bestDim;
    private Float bestExposure;
    private Float bestQuality;
    private Float bestOccluded;
    private Float bestGlossy;

    private static class DimensionRecord {

        /**
         * 当前表示哪一帧
         */
        private ModelResult result;
        private String label;
        /**
         * 当前帧的采集时间戳
         */
        private long timestamp;

        void setLabel(String label) {
            this.label = label;
        }

    }

    public BestFrameTracker() {
        records = new HashMap<>();
    }

    synchronized void updateBest(ModelResult result, String filePath, long timestamp) {
        // The card is not detected: record it only under NO_CARD
        if (result.getWarnCode() == ImageWarnCode.NO_CARD) {
            recordDimension(result, filePath, timestamp, CardDimension.NO_CARD);
            return;
        }
        // A higher minGapRatio or area counts as better, and every other score counts as better
        // when lower. Comparisons are strict, so a tie keeps the earlier frame: blur scores 0.4,
        // 0.3, 0.3 update the BLUR record on the first two frames only.
        if (bestEdgeCross == null || result.minGapRatio > bestEdgeCross) {
            recordDimension(result, filePath, timestamp, CardDimension.EDGE_CROSS);
            bestEdgeCross = result.minGapRatio;
        }
        if (bestBlur == null || result.blurScore < bestBlur) {
            recordDimension(result, filePath, timestamp, CardDimension.BLUR);
            bestBlur = result.blurScore;
        }
        if (bestDim == null || result.dimScore < bestDim) {
            recordDimension(result, filePath, timestamp, CardDimension.DIM);
            bestDim = result.dimScore;
        }
        if (bestExposure == null || result.exposureScore < bestExposure) {
            recordDimension(result, filePath, timestamp, CardDimension.EXPOSURE);
            bestExposure = result.exposureScore;
        }

        if (bestArea == null || result.area > bestArea) {
            recordDimension(result, filePath, timestamp, CardDimension.AREA);
            bestArea = result.area;
        }

        if (bestQuality == null || result.qualityScore < bestQuality) {
            recordDimension(result, filePath, timestamp, CardDimension.QUALITY);
            bestQuality = result.qualityScore;
        }
        if (bestOccluded == null || result.occlusionScore < bestOccluded) {
            recordDimension(result, filePath, timestamp, CardDimension.OCCLUDED);
            bestOccluded = result.occlusionScore;
        }
        if (bestGlossy == null || result.glossyScore < bestGlossy) {
            recordDimension(result, filePath, timestamp, CardDimension.GLOSSY);
            bestGlossy = result.glossyScore;
        }

    }

    void recordDimension(ModelResult result, String filePath, long timestamp, CardDimension dimension) {
        // One record per dimension is created on first use and then overwritten in place. This
        // method takes no lock of its own and relies on updateBest's lock when called from there.
        DimensionRecord dimensionRecord = (DimensionRecord) records.get(dimension.name());
        if (dimensionRecord == null) {
            dimensionRecord = new DimensionRecord();
            records.put(dimension.name(), dimensionRecord);
        }
        dimensionRecord.setLabel(filePath);
        dimensionRecord.result = result;
        dimensionRecord.timestamp = timestamp;

    }

}
