// Stand-in for the liveness vendor SDK's camera lookup (the vendor library is not served; the camera is a device).
package camera;

import android.hardware.Camera;

public final class CameraHelper {
    private CameraHelper() {
    }

    /** The info of the camera with this id, or null when the device has no such camera. */
    public static Camera.CameraInfo findCamera(int cameraId) {
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    /** The id of the first back-facing camera, or -1 when the device has none. */
    public static int getCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }
}
