// Stand-in for the liveness vendor SDK's image and camera helper (the vendor library is not served).
package camera;

import android.hardware.Camera;

public final class ImageUtil2 {
    private ImageUtil2() {
    }

    /** Id of the first camera facing the given way, or -1 when the device has none. */
    private static int findCameraId(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public static int getFrontCameraId() {
        return findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static int getBackCameraId() {
        return findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /** The front camera when there is one, else the first camera (-1 when the device has none). */
    public static int getDefaultCameraId() {
        int front = getFrontCameraId();
        if (front >= 0) {
            return front;
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }
}
