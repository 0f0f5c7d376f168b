package app.liveness.core;

/**
 * Source of {@link ImageCapture} instances.
 */
public interface FrameSource {

    ImageCapture newCapture();
}
