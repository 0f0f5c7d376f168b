/*
 * Defines the events a liveness check reports to its client: start, cancellation, init and
 * detection failures, per-frame state, face visibility, the final result with images, and
 * completion. Remaining-time updates are optional through an empty default method. The nested
 * defaults class offers static forwarders that mimic default arguments: a bit mask chooses which
 * trailing text arguments are replaced by null before the call reaches the callback.
 */
package app.liveness2;

import android.graphics.Bitmap;

import com.teldezo.library_base_liveness.ErrorCode;
import com.teldezo.library_base_liveness.FrameDetectionCode;
import com.teldezo.library_base_liveness.InitErrorCode;

import java.util.List;

public interface LivenessCallback {
    void onLivenessStarted();

    void onLivenessCancelled();

    void onLivenessInitFailed(InitErrorCode code, String errorMessage, String details);

    void onDetectionFailed(ErrorCode code, String errorMessage, String details);

    void onDetectionFrameStateChanged(FrameDetectionCode code, String details);

    // Optional for a callback: by default the remaining time is not used (see LivenessCallbackDefaults.onActionRemainingTimeChanged)
    default void onActionRemainingTimeChanged(long time) {
    }

    /**
     * The untyped list and auditImages carry no element type, so implementers must cast their
     * elements themselves.
     */
    void onLivenessResult(String livenessId, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, List list, List auditImages);

    void onFaceVisibilityChanged(boolean isFaceVisible);

    void onLivenessCompleted();

    // Helpers that fill in default arguments; bit 2 and bit 4 of the mask select null defaults
    abstract class LivenessCallbackDefaults {


        public static void onLivenessInitFailed(LivenessCallback livenessCallback, InitErrorCode code, String errorMessage, String details, int mask, Object marker) {
            // Any non-null marker is rejected, so callers must pass null to reach the callback.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLivenessInitFailed");
            }
            // Bit 2 covers errorMessage and bit 4 covers details; for example mask 6 nulls both,
            // mask 2 nulls only the message, and mask 0 forwards all three arguments unchanged.
            if ((mask & 2) != 0) {
                errorMessage = null;
            }
            if ((mask & 4) != 0) {
                details = null;
            }
            livenessCallback.onLivenessInitFailed(code, errorMessage, details);
        }


        public static void onDetectionFailed(LivenessCallback livenessCallback, ErrorCode code, String errorMessage, String details, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDetectionFailed");
            }
            if ((mask & 2) != 0) {
                errorMessage = null;
            }
            if ((mask & 4) != 0) {
                details = null;
            }
            livenessCallback.onDetectionFailed(code, errorMessage, details);
        }


        public static void onDetectionFrameStateChanged(LivenessCallback livenessCallback, FrameDetectionCode code, String details, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDetectionFrameStateChanged");
            }
            // Here details is the second parameter, so bit 2 rather than 4 replaces it with null.
            if ((mask & 2) != 0) {
                details = null;
            }
            livenessCallback.onDetectionFrameStateChanged(code, details);
        }


        /**
         * Does nothing with either argument, matching the empty default in the interface.
         */
        public static void onActionRemainingTimeChanged(LivenessCallback livenessCallback, long time) {

        }


    }

}
