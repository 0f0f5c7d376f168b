/*
 * Holds one camera frame and produces encoded images from it on demand. compressRaw fills
 * rawPixels at a fixed 300x300 size and records how long that took. getImageByType sends each
 * ImageType to its own private encoder, and encodeImages produces the result-sized user image
 * together with a face crop. cropFace depends on faceInfo, which initResult sets, and on width and
 * height, which compressRaw sets, so both must run before it. Every encoder creates its bitmaps,
 * compresses them and recycles them before returning.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.configs.AuditImageConfig;

import ai.advance.common.camera.BitmapConverter;

import android.graphics.Bitmap;
import android.graphics.RectF;

import camera.ImageUtil2;

import java.nio.ByteBuffer;

/**
 * Stores a single frame and converts it to multiple output formats on demand.
 */
public class ImageCapture {
    /**
     * Frame that every encoder reads from; the constructor also takes the start time and frame id
     * from it.
     */
    public YuvFrame source;
    /**
     * Filled by compressRaw; width and height hold the 300x300 size used to read it back and to
     * map face coordinates.
     */
    public byte[] rawPixels;
    public int width;
    public int height;
    /**
     * Face rectangle in the width x height coordinate space; cropFace returns null while this is
     * unset.
     */
    public FaceInfo faceInfo;
    public long startTimeMillis;
    public int frameId;
    public byte[] faceImage;
    public byte[] scaledImage;
    /**
     * Milliseconds spent in compressRaw, later copied into the result by initResult.
     */
    public int copyCostMillis;
    private LivenessResult result;

        public ImageCapture(YuvFrame source) {
        this.source = source;
        this.startTimeMillis = source.getCreatedAt();
        this.frameId = source.getSensorRotation();
    }

    /**
     * Width and height are fixed at 300 whatever the frame's real size, and cropFace divides face
     * coordinates by them.
     */
    public void compressRaw() {
        long copyStart = System.currentTimeMillis();
        this.rawPixels = source.toJpegBytes(80, 300, LivenessJni.OoOOOoo());
        this.width = 300;
        this.height = 300;
        // For example, a start at 1000 ms and an end at 1012 ms stores 12.
        this.copyCostMillis = (int) (System.currentTimeMillis() - copyStart);
    }

    public void rotateImage(int degrees) {
        // Assumes rawPixels holds width*height*4 bytes; copyPixelsFromBuffer throws if the buffer
        // is shorter.
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.rawPixels));
        this.scaledImage = BitmapConverter.toBytes(bitmap, degrees);
        bitmap.recycle();
    }

    public byte[] getImageByType(ImageType type) {
        switch (type) {
            case CAMERA_ORIGINAL_RATIO_SCALED_256:
                return encodeCameraScaled();
            case ORIGINAL:
                return encodeOriginal();
            case FAR:
                return encodeFar();
            case LOG_PICTURE:
                return encodeLogPicture();
            case NEAR:
                return encodeNearImage();
            case AUDIT:
                return encodeAudit();
            default:
                // Types not listed here get null.
                return null;
        }
    }

    /**
     * Returns a two-element array: the user image first, then the face crop, which may be null.
     */
    public byte[][] encodeImages() {
        // Build the bitmap at the frame's height.
        Bitmap nearSizedBitmap = source.toBitmapRaw(
                LivenessJni.OOoooOO0000(), source.getHeight(), LivenessJni.OoOOOoo());

        // The face is cropped from the near-sized bitmap before it is resized and recycled,
        // because cropFace needs its full pixels.
        byte[] faceImageBytes = cropFace(nearSizedBitmap);

        // Encode the result image.
        Bitmap userImageBitmap = ImageUtil2.resize(
                nearSizedBitmap, LivenessSettings.getConfig().getResultPictureSize(),
                ConfigHelper.isAuditEnabled(),
                ConfigHelper.getFaceThreshold()
        );

        byte[] userImageBytes = ImageUtil2.compress(
                userImageBitmap, ConfigHelper.getImageFormat(), LivenessJni.OOoooOO0000());
        // The resized bitmap is recycled right after compression; only the bytes are kept.
        userImageBitmap.recycle();

        // The check avoids recycling a bitmap that is already recycled.
        if (!nearSizedBitmap.isRecycled()) {
            nearSizedBitmap.recycle();
        }

        return new byte[][] { userImageBytes, faceImageBytes };
    }

    private byte[] encodeNearImage() {
        Bitmap bitmap = source.toRotatedBitmap(
                LivenessJni.OOoooOO0000(), 300, LivenessJni.OoOOOoo());
        byte[] result = ImageUtil2.compress(
                bitmap, ConfigHelper.getImageFormat(), LivenessJni.OOoooOO0000());
        bitmap.recycle();
        return result;
    }

    private byte[] encodeAudit() {
        AuditImageConfig config = LivenessSettings.getConfig().getAuditImageConfig();
        Bitmap bitmap = source.toScaledBitmap(
                config.getImageQuality().intValue(),
                config.getImageWidth(),
                LivenessJni.OoOOOoo());
        // Audit images are always JPEG at the configured quality, ignoring getImageFormat.
        byte[] result = ImageUtil2.compress(bitmap, Bitmap.CompressFormat.JPEG, config.getImageQuality());
        bitmap.recycle();
        return result;
    }

    private byte[] cropFace(Bitmap fullSizeBitmap) {
        if (faceInfo == null) return null;

        try {
            // Scale the detected face coordinates back to the source frame.
            float centerX = ((faceInfo.faceRect.right - faceInfo.faceRect.left) / 2 + faceInfo.faceRect.left) / width
                    * fullSizeBitmap.getWidth();
            // centerY maps the face's top edge, not its centre, so the crop starts at the top of
            // the face.
            float centerY = faceInfo.faceRect.top / height * fullSizeBitmap.getHeight();

            // Face height is scaled to the bitmap and enlarged by 10%; top 60 and bottom 210 with
            // a capture height of 300 and a bitmap height of 600 give 150/300*600*1.1 = 330.
            int cropSize = (int) ((faceInfo.faceRect.bottom - faceInfo.faceRect.top) / height
                    * fullSizeBitmap.getHeight() * 1.1f);

            // If the crop would be as large as the bitmap in either dimension, the whole bitmap is
            // scaled to 300 instead.
            if (cropSize >= fullSizeBitmap.getWidth() || cropSize >= fullSizeBitmap.getHeight()) {
                Bitmap faceBitmap = ImageUtil2.scale(fullSizeBitmap, 300);
                byte[] output = ImageUtil2.compress(
                        faceBitmap, ConfigHelper.getImageFormat(), LivenessJni.OOoooOO0000());
                faceBitmap.recycle();
                return output;
            } else {
                int left = (int) (centerX - cropSize / 2);
                int top = (int) centerY;

                // Clamp the crop height to the bitmap's bottom edge.
                int adjustedSize = cropSize + top > fullSizeBitmap.getHeight()
                        ? fullSizeBitmap.getHeight() - top
                        : cropSize;

                Bitmap croppedBitmap = Bitmap.createBitmap(
                        fullSizeBitmap, left, top, cropSize, adjustedSize);
                Bitmap scaledBitmap = ImageUtil2.scale(croppedBitmap, 300);
                croppedBitmap.recycle();
                byte[] resultBytes = ImageUtil2.compress(
                        scaledBitmap, ConfigHelper.getImageFormat(), LivenessJni.OOoooOO0000());
                scaledBitmap.recycle();
                return resultBytes;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] encodeLogPicture() {
        int logSize = LivenessJni.oOOO();
        // A size of 0 from the native side turns the log picture off.
        if (logSize == 0) return null;

        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.rawPixels));
        bitmap = ImageUtil2.scale(bitmap, logSize);
        // The log picture always uses quality 50.
        byte[] imageBytes = ImageUtil2.compress(bitmap, ConfigHelper.getImageFormat(), 50);
        bitmap.recycle();
        return imageBytes;
    }

    private byte[] encodeFar() {
        Bitmap bitmap = source.toBitmapRaw(
                LivenessJni.OOoooOO0000(),
                LivenessSettings.getConfig().getResultPictureSize(),
                LivenessJni.OoOOOoo());
        byte[] output = ImageUtil2.compress(
                bitmap, ConfigHelper.getImageFormat(), LivenessJni.OOoooOO0000());
        bitmap.recycle();
        return output;
    }

    private byte[] encodeCameraScaled() {
        // Fixed quality 70 and size 256, matching the type name.
        Bitmap bitmap = source.toRotatedBitmap(70, 256, true);
        byte[] output = ImageUtil2.compress(bitmap, ConfigHelper.getImageFormat(), 70);
        bitmap.recycle();
        return output;
    }

    private byte[] encodeOriginal() {
        Bitmap bitmap = source.toBitmap(LivenessJni.OOoooOO0000());
        byte[] result = ImageUtil2.compress(bitmap, ConfigHelper.getImageFormat(), LivenessJni.OOoooOO0000());
        bitmap.recycle();
        return result;
    }

    /**
     * Creates the result for the event id, stores the elapsed time since processing start (start
     * 1000 ms, now 1250 ms gives 250) and the copy cost, and takes faceInfo from the result's
     * extra data.
     */
    public void initResult(String eventId, long proessingStartTime) {
        this.result = new LivenessResult(eventId);
        this.result.retryCount = (int) (System.currentTimeMillis() - proessingStartTime);
        this.result.resultCode = this.copyCostMillis;
        this.faceInfo = result.extraData;
    }

    public LivenessResult getResult() {
        return result;
    }
}
