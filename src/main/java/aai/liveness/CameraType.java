/*
 * Picks the system camera id for the front or back camera through ImageUtil2.
 */
package aai.liveness;

import camera.ImageUtil2;

public enum CameraType {
    FRONT,
    BACK;

    public int getCameraId() {
        if (this == FRONT) {
            return ImageUtil2.getFrontCameraId();
        } else {
            return ImageUtil2.getBackCameraId();
        }
    }
}
