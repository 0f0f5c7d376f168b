/*
 * Passes each preview frame's YUV data and the current time through LivenessJni.oO0oOO, drops a
 * null or empty result, and forwards the rest to the camera view.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;
import quarorex.views.DetectionCameraView;

import android.content.Context;

public class PreviewFrameHandler extends TokenFetcherBase {

    private final FrameListener listener;

    public PreviewFrameHandler(Context context, FrameListener listener) {
        super(context);
        this.listener = listener;
    }


    public void onFrame(DetectionCameraView mCameraView, ImageCapture capture) {
        byte[] data = LivenessJni.oO0oOO(capture.source.getYuvData(), System.currentTimeMillis());
        if (data == null || data.length <= 0) {
            return;
        }
        if (null != mCameraView) {
            mCameraView.onPreviewFrame(data, mCameraView.getCamera());
            // The listener hears only about frames that reached a non-null view.
            listener.onFrameDelivered();
        }
    }
}
