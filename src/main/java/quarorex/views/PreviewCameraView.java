/*
 * A camera view that opens the selected camera at its largest supported preview size. It passes
 * exactly one YUV frame, the second received, to a PreviewCallback along with the display
 * orientation. That orientation is computed once in the constructor. Every frame increments
 * frameCount and records a telemetry event.
 */
package quarorex.views;

import app.liveness3.LivenessJni;

import ai.advance.common.camera.BaseCameraView;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import camera.CameraHelper;

import app.telemetry.TelemetryEvent;

import java.util.List;

import app.liveness.core.TelemetryReporter;

public class PreviewCameraView extends BaseCameraView {

    /**
     * Set to zero only in the constructor and incremented on every frame received.
     */
    private int frameCount;
    int mSelectedCameraId;
    int displayOrientation;

    public PreviewCameraView(Context context) {
        super(context);
        frameCount=0;
        mSelectedCameraId = CameraHelper.getCameraId();
        if (context instanceof Activity) {
            // Stays 0 when the context is not an Activity.
            displayOrientation = CameraHelper.getDisplayOrientation(mSelectedCameraId, (Activity) context);
        }
    }
    public void openCamera(PreviewCallback previewCallback) {
        startCamera(this.mSelectedCameraId, new CameraStateListener() {
            // The label is the running frame count; the extra value 2 is the same number the
            // delivery check uses.
            private TelemetryEvent buildFrameEvent() {
                return new TelemetryEvent.Builder(
                        LivenessJni.OOOOoooOOOOOO00(("=s2YhJGbsF2YfFGdhR2X2VXeftmYxs2YhJGcsF2YfFGdhR2X2VXeftmY"))
                ).putLabel(
                        PreviewCameraView.this.frameCount
                ).put(
                        LivenessJni.OOOOoooOOOOOO00(("==AelRmbp9VZyVHdwF2YxxAelRmcp9VZyVHdwF2Y")),
                        2
                ).build();
            }



            @Override
            public void onCameraOpenFailed(Exception exc) {
                previewCallback.onOpenFailed(exc);
            }

            @Override
            public void onCameraOpenSucceed() {
                previewCallback.onOpenSucceed();
            }

            // Only the second frame is handed to the callback
            @Override
            public void onGetYuvData(byte[] bArr, Camera.Size size) {
                // Incremented before the check, so the first frame sees 1 and only the second call
                // matches.
                frameCount++;
                TelemetryReporter.getInstance().track(
                        () -> buildFrameEvent()
                );
                if (PreviewCameraView.this.frameCount == 2) {
                    previewCallback.onYuvFrame(displayOrientation, bArr, size);
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    public interface PreviewCallback {
        void onOpenFailed(Exception exc);

        void onOpenSucceed();

        void onYuvFrame(int i, byte[] bArr, Camera.Size size);
    }

    @Override
    protected Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        // Returns the largest-area size in the camera's supported list.
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        int i = 0;
        Camera.Size largest = supportedPreviewSizes.get(0);
        for (Camera.Size next : supportedPreviewSizes) {
            // The comparison is strict, so with equal areas the earlier size in the list wins. An
            // empty list makes get(0) throw.
            if (next.width * next.height > i) {
                i = next.width * next.height;
                largest = next;
            }
        }
        return largest;
    }
}
