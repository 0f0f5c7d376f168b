// Stand-in for the Toaster library (com.hjq.toast), which is not served here: shows the text in a
// platform Toast whose view the current style builds, at the gravity last set (or the style's).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {
    private static Application application;
    private static IToastStyle<?> style = new BlackToastStyle();
    private static Integer gravity;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private Toaster() {}

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
        gravity = null;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        // Without init this stub falls back to the app Utils knows; the Toaster library itself
        // throws IllegalStateException when show comes before init.
        Context context = application != null ? application : com.blankj.utilcode.util.Utils.getApp();
        View view = style.createView(context);
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            ((TextView) message).setText(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (current != null) current.cancel();
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        } else {
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        }
        current = toast;
        toast.show();
    }

    public static void show(Object object) {
        show(object == null ? "null" : object.toString());
    }
}
