/*
 * Enumerates the kinds of image the liveness code distinguishes.
 */
package app.liveness.core;

public enum ImageType {
    FAR(),
    CAMERA_ORIGINAL_RATIO_SCALED_256(),
    NEAR(),
    ORIGINAL(),
    LOG_PICTURE(),
    AUDIT()
}
