/*
 * Wraps a camera YUV frame, NV21 unless another format is given, and converts it to bitmaps or
 * byte arrays at a requested size. Most converters try the native LivenessJni.oO00 path first.
 * When that path returns -1 or is not requested, they compress to JPEG, decode, orient by the
 * mirror flag and sensor rotation, normalize and scale through ImageUtil2. JPEG streams are cached
 * per quality and cut to cropRect.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import camera.ImageUtil2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YuvFrame extends YuvImage {
    private final long createdAt;
    private final Map<Integer, ByteArrayOutputStream> jpegCache;
    private final boolean mirrored;
    private final int sensorRotation;
    private int displayRotation;
    private Rect cropRect;

    public YuvFrame(byte[] data, int width, int height, int rotation, boolean mirrored) {
        this(data, ImageFormat.NV21, width, height, rotation, mirrored);
    }

    public YuvFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrored) {
        super(data, format, width, height, null);
        this.createdAt = System.currentTimeMillis();
        this.jpegCache = new ConcurrentHashMap<>();
        this.sensorRotation = rotation;
        this.mirrored = mirrored;

        // centered square crop of the frame
        int screenW = getWidth();
        int screenH = getHeight();
        int squareSize = screenH;
        // For a 640x480 frame the square side is the height, 480, giving x1 = 80 and the rect (80,
        // 0, 560, 480).
        int x1 = (screenW - squareSize) / 2;
        int y1 = 0;
        int x2 = x1 + squareSize;
        int y2 = screenH;

        setCropRect(new Rect(x1, y1, x2, y2));
    }

    public Bitmap toSquareBitmap(int size) {
        // Four bytes per pixel for ARGB_8888, so size 256 needs 262,144 bytes; a -1 from the
        // native call yields null.
        byte[] rgba = new byte[size * size * 4];
        int result = LivenessJni.oO00(getYuvData(), getYuvFormat(), getWidth(), getHeight(),
                rgba, size, true, sensorRotation);

        if (result == -1) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        return bitmap;
    }

    private Bitmap toAspectBitmap(int targetWidth) {
        // A 640x480 frame at targetWidth 240 gives 640 * 240 / 480 = 320, a portrait-shaped
        // output.
        int targetHeight = (int) ((float) (getWidth() * targetWidth) / getHeight());

        byte[] rgba = new byte[targetWidth * targetHeight * 4];
        int result = LivenessJni.oO00(getYuvData(), getYuvFormat(), getWidth(), getHeight(),
                rgba, targetWidth, false, sensorRotation);

        if (result == -1) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        return bitmap;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    public int getSensorRotation() {
        return sensorRotation;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void clearJpegCache() {
        jpegCache.clear();
    }

    /**
     * The cache key is the quality alone, so a crop rect set after a stream was built does not
     * reach it until clearJpegCache() runs. With no crop rect the whole frame is compressed.
     */
    public ByteArrayOutputStream getJpegStream(int quality) {
        ByteArrayOutputStream stream = jpegCache.get(quality);
        if (stream != null) {
            return stream;
        }

        stream = new ByteArrayOutputStream();
        Rect rect = cropRect != null ? cropRect : new Rect(0, 0, getWidth(), getHeight());
        compressToJpeg(rect, quality, stream);
        jpegCache.put(quality, stream);
        return stream;
    }

    public Bitmap toBitmap(int quality) {
        ByteArrayOutputStream stream = getJpegStream(quality);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap rawBitmap = ImageUtil2.decodeJpeg(stream, options);
        Bitmap rotated = ImageUtil2.orient(rawBitmap, mirrored, sensorRotation);
        return ImageUtil2.normalize(rotated);
    }

    /**
     * Unlike toBitmap, this compresses the full frame on every call, ignoring cropRect and the
     * cache.
     */
    public Bitmap decodeBitmap(int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Rect rect = LivenessSdk.getCameraId() == ImageUtil2.getDefaultCameraId()
                ? new Rect(0, 0, getWidth(), getHeight())
                : new Rect(0, 0, getWidth(), getHeight());
        compressToJpeg(rect, quality, stream);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap rawBitmap = ImageUtil2.decodeJpeg(stream, options);
        Bitmap rotated = ImageUtil2.orient(rawBitmap, mirrored, sensorRotation);
        return ImageUtil2.normalize(rotated);
    }

    public void setDisplayRotation(int rotation) {
        displayRotation = rotation;
    }

    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    /**
     * A null from the square path falls back to the cached JPEG path, scaled with fixed false and
     * 0.0f options.
     */
    public Bitmap toScaledBitmap(int quality, int targetSize, boolean useSquare) {
        if (useSquare) {
            Bitmap bitmap = toSquareBitmap(targetSize);
            if (bitmap != null) return bitmap;
        }
        return ImageUtil2.scale(toBitmap(quality), targetSize, false, 0.0f);
    }

    public Bitmap toBitmapRaw(int quality, int targetSize, boolean useSquare) {
        if (useSquare) {
            Bitmap bitmap = toSquareBitmap(targetSize);
            if (bitmap != null) return bitmap;
        }
        Bitmap orig = toBitmap(quality);
        // Same fallback as toScaledBitmap, but ConfigHelper's audit flag and face threshold supply
        // the scaling options.
        return ImageUtil2.scale(orig, targetSize, ConfigHelper.isAuditEnabled(), ConfigHelper.getFaceThreshold());
    }

    public Bitmap toRotatedBitmap(int quality, int targetSize, boolean needsAspectRatio) {
        if (needsAspectRatio) {
            Bitmap bitmap = toAspectBitmap(targetSize);
            if (bitmap != null) return bitmap;
        }
        // The fallback decodes the uncropped frame, scales it with ConfigHelper's recording flag
        // and detect threshold, then frees the decoded bitmap unless it is already recycled.
        Bitmap orig = decodeBitmap(quality);
        Bitmap result = ImageUtil2.scale(orig, targetSize, ConfigHelper.isRecordingEnabled(), ConfigHelper.getDetectThreshold());
        if (!orig.isRecycled()) {
            orig.recycle();
        }
        return result;
    }

    /**
     * With useSquare the result is raw RGBA pixels, size * size * 4 bytes, not encoded data; the
     * fallback returns what ImageUtil2.toBytes makes of the scaled bitmap.
     */
    public byte[] toJpegBytes(int quality, int targetSize, boolean useSquare) {
        if (useSquare) {
            byte[] rgba = toRgbaBytes(targetSize);
            if (rgba != null) return rgba;
        }

        if (LivenessJni.oo0ooO(getYuvData())) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // A decode-time reduction from the truncated width-to-target ratio, for example 1280 / 360
        // gives 3; the matrix below then scales the decoded width to exactly targetSize.
        options.inSampleSize = (int) ((float) getWidth() / targetSize);

        ByteArrayOutputStream stream = getJpegStream(quality);
        Bitmap raw = ImageUtil2.normalize(
                ImageUtil2.orient(ImageUtil2.decodeJpeg(stream, options), mirrored, sensorRotation)
        );

        Matrix matrix = new Matrix();
        float scale = (float) targetSize / raw.getWidth();
        matrix.setScale(scale, scale);

        Bitmap scaled = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        raw.recycle();

        byte[] bytes = ImageUtil2.toBytes(scaled);
        scaled.recycle();
        return bytes;
    }

    /**
     * Null comes back on the same LivenessJni.oo0ooO check as toJpegBytes, or when the native
     * conversion reports -1.
     */
    private byte[] toRgbaBytes(int size) {
        if (LivenessJni.oo0ooO(getYuvData())) {
            return null;
        }
        byte[] rgba = new byte[size * size * 4];
        int result = LivenessJni.oO00(getYuvData(), getYuvFormat(), getWidth(), getHeight(),
                rgba, size, true, sensorRotation);
        return result == -1 ? null : rgba;
    }
}
