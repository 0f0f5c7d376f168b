/*
 * Callbacks for a detection session: state changes, start, camera readiness, results, errors, raw
 * frames and stop.
 */
package app.liveness.core;

public interface DetectionListener {
    void onStateChanged(int state);

    void onStart2();

    void onCameraReady2();

    void onResult(ImageCapture detectionResult);

    void onError();

    void onFrame(byte[] frameData);

    void onStop2();
}
