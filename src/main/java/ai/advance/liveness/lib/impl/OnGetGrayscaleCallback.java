/*
 * Callback that reports, as one boolean flag, whether grayscale encoding is needed.
 */
package ai.advance.liveness.lib.impl;

public interface OnGetGrayscaleCallback {
    void onGrayscaleResult(boolean isNeedGrayEncode);
}
