/*
 * PreviewFrameHandler calls this once a frame has been handed to a non-null camera view.
 */
package app.liveness.core;

public interface FrameListener {
    void onFrameDelivered();
}
