/*
 * Callback for start, result and stop; the result carries two times, a success flag, an image path
 * and two strings.
 */
package app.liveness.core;

public interface LivenessCallback2 {
    void onStart();
    void onResult(long bizTime,
                  long canvasTime,
                  boolean success,
                  String livenessImagePath,
                  String livenessResult,
                  String appealCode);

    void onStop();
}
