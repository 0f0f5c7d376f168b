// Stand-in for the liveness vendor SDK's image and camera helper (the vendor library is not served).
package camera;

import android.graphics.Bitmap;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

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

    /** The bitmap encoded in the given format and quality; null for a missing or recycled bitmap. */
    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        return compress(bitmap, format, quality);
    }

    /** The bitmap scaled down so that its longer side is at most maxSize; smaller bitmaps come back as they are. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        if (bitmap == null || maxSize <= 0) {
            return bitmap;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        float ratio = (float) maxSize / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }

    /** Decodes the JPEG bytes written to the stream. */
    public static Bitmap decodeStream(ByteArrayOutputStream stream, android.graphics.BitmapFactory.Options options) {
        byte[] bytes = stream.toByteArray();
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
