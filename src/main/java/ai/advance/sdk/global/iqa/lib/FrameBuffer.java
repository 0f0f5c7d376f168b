/*
 * Holds one camera frame's size, orientation flags, model result and label, with raw and processed
 * byte arrays.
 */
package ai.advance.sdk.global.iqa.lib;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

class FrameBuffer {

    int width;
    int height;
    int index;
    boolean flipped;
    int rotation;
    int quality;
    ModelResult modelResult;
    String label;
    private byte[] rawData;

    private byte[] frameData;

    public FrameBuffer(int width, int height, boolean flipped) {
        this.width = width;
        this.height = height;
        this.flipped = flipped;
    }

    public byte[] getFrameData() {
        return frameData;
    }

    public void setBuffers(byte[] rawBuffer, byte[] frameBuffer) {
        this.rawData = rawBuffer;
        this.frameData = frameBuffer;
    }

    /**
     * data must hold at least width * height * 4 bytes of ARGB_8888 pixels, e.g. 1,228,800 for
     * 640x480, or copyPixelsFromBuffer throws. A null array returns null instead.
     */
    public Bitmap toBitmap(byte[] data) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        return bitmap;
    }
}
