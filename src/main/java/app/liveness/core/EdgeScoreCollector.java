/*
 * Keeps the single highest-scoring camera frame seen so far and turns it into a compressed image
 * on request. collectEdgeScore runs once per frame: it scores the frame with a native edge-score
 * call, updates the best frame and score under a lock, and records how long the native call took.
 * getBestFrameJpeg later reads the stored frame, converts it to a rotated bitmap, compresses it
 * and recycles the bitmap. Errors in either path go to reportError.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.content.Context;
import android.graphics.Bitmap;

import camera.ImageUtil2;
import camera.TimingStats;

public class EdgeScoreCollector extends TokenFetcherBase {
    private float bestScore = 0;
    private final Object lock = new Object();
    private final TimingStats timingStats = new TimingStats();
    private YuvFrame latestFrame;

    public void collectEdgeScore(ImageCapture imageCapture) {
        try {
            long l = System.currentTimeMillis();
            float score = LivenessJni.nativeGetEdgeScore(imageCapture.source.getYuvData(),
                    0,
                    imageCapture.width,
                    imageCapture.height);
            synchronized (lock) {
                // Scores of 0.01 or below are never kept. Because the test is ">=", a later frame
                // with an equal score replaces the earlier one, so scores 0.5 then 0.5 keep the
                // second frame.
                if (score > 0.01 && score >= bestScore) {
                    this.latestFrame = imageCapture.source;
                    bestScore = score;
                }
            }
            // Only calls that finish without an exception are timed; a throw jumps straight to
            // reportError.
            timingStats.record((int) (System.currentTimeMillis()-l));
        } catch (Exception e) {
            reportError(e);
        }
    }

    public EdgeScoreCollector(Context context) {
        super(context);
    }

    public float getAverageTime() {
        return timingStats.average();
    }

    public float getBestScore() {
        return bestScore;
    }

    public byte[] getBestFrameJpeg() {
        // The field is read once into a local, so the null check and the conversion use the same
        // frame even if collectEdgeScore replaces it meanwhile.
        YuvFrame frame = latestFrame;
        if (frame == null) {
            return null;
        }
        try {
            Bitmap bestFrame = frame.toRotatedBitmap(LivenessJni.getImageQuality(),
                    LivenessSettings.getConfig().getResultPictureSize(),
                    true);
            //压缩
            byte[] compressed = ImageUtil2.compress(bestFrame, ConfigHelper.getImageFormat(), LivenessJni.getImageQuality());
            // The bitmap is no longer needed once its compressed bytes exist, so it is recycled
            // before returning.
            if (!bestFrame.isRecycled()) {
                bestFrame.recycle();
            }
            return compressed;
        } catch (Exception e) {
            reportError(e);
        }
        // Reached only after an exception; a missing frame returns null earlier.
        return null;
    }
}
