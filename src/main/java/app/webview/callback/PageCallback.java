/*
 * Declares one hook that receives a page result, a callback type and a Function1.
 */
package app.webview.callback;

import androidx.fragment.app.r_2;

import kotlin.jvm.functions.Function1;

public interface PageCallback {
    void notifyPageResult(r_2 activity,
    Object result,
    String callbackType,
    Function1 callback);
}
