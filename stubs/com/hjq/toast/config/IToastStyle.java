// Stand-in for the Toaster library's toast style (com.hjq.toast), which is not served here:
// a style builds the toast's view; gravity and offsets are the style's defaults.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() { return android.view.Gravity.CENTER; }

    default int getXOffset() { return 0; }

    default int getYOffset() { return 0; }
}
