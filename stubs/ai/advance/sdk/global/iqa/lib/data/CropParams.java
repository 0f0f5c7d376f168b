// Stand-in for the IQA vendor SDK's CropParams (the vendor library is not served): an NV21 frame's size and the part to keep.
package ai.advance.sdk.global.iqa.lib.data;

import android.graphics.Rect;

public class CropParams {
    public final int width;
    public final int height;
    public final Rect cropRect;

    public CropParams(int width, int height, Rect cropRect) {
        this.width = width;
        this.height = height;
        this.cropRect = cropRect;
    }
}
