/*
 * Receives each available frame as a YUV image, together with the camera orientation.
 */
package ai.advance.liveness.lib.impl;

import android.graphics.YuvImage;

/**
 * 单独给活体准备frame的回调
 */
public interface FrameCallback {

    void onFrameAvailable(YuvImage image, int cameraOrientation);
}
