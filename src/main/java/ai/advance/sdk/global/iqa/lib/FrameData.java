/*
 * Holds one frame's raw image bytes together with the crop parameters and integer crop mode that
 * go with them.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.data.CropParams;

class FrameData {
    byte[] imageData;

    CropParams cropParams;

    int cropMode;

    public FrameData(byte[] imageData, CropParams cropParams, int cropMode) {
        this.imageData = imageData;
        this.cropParams = cropParams;
        this.cropMode = cropMode;
    }
}
