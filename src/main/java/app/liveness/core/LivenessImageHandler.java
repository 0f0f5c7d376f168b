/*
 * Turns one camera preview frame into compressed image bytes on a background thread and passes
 * them, with the current time, to the native liveness library. Each processFrame call starts its
 * own thread, and any exception goes to reportError instead of the caller.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import camera.ImageUtil2;

public class LivenessImageHandler extends TokenFetcherBase {

    public LivenessImageHandler(Context context) {
        super(context);
    }

    public void processFrame(final byte[] nv21Data, final Camera.Size previewSize, final int orientation) {
        Thread livenessThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The NV21 data is converted using the preview width, height and orientation,
                    // scaled to the native maximum image size, then compressed with the configured
                    // format and native quality.
                    Bitmap sourceBitmap = ImageUtil2.yuvToBitmap(
                            nv21Data, previewSize.width, previewSize.height, orientation, true, false);
                    Bitmap scaledBitmap = ImageUtil2.scaleBitmap(sourceBitmap, LivenessJni.getMaxImageSize());
                    byte[] bytes = ImageUtil2.compressBitmap(scaledBitmap, ConfigHelper.getImageFormat(), LivenessJni.getImageQuality());
                    sourceBitmap.recycle();

                    LivenessJni.oOOO00000000(bytes, null, null, System.currentTimeMillis(), LivenessJni.OOOOoooOOOOOO00("=smYxsmY"));

                    TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("=QWZ0FGZwV3Xn1WaftmYxQWZ0FGZwV3Xn1WcftmY"));
                } catch (Exception e) {
                    reportError(e);
                }
                super.run();
            }
        };
        livenessThread.start();
    }
}
