/*
 * Defines a callback for state changes while loading offline web content, plus a static helper
 * that passes null for an omitted view or error.
 */
package com.briretia.paylater.weboffline;

import androidx.webkit.WebViewAssetLoader;

public interface WebOfflineStateListener {

    void onStateChanged(LoadState newState, WebViewAssetLoader view, Throwable error);

    /**
     * Default-argument bridge: bit 2 of the mask nulls the view, bit 4 nulls the error.
     */
    abstract class DefaultImpls {
        public static void onStateChanged$default(WebOfflineStateListener listener, LoadState state, WebViewAssetLoader view, Throwable error, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is rejected.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStateChanged");
            }
            // Example: mask 6 passes null for both view and error, and mask 0 forwards both
            // unchanged.
            listener.onStateChanged(state, (mask & 2) != 0 ? null : view, (mask & 4) != 0 ? null : error);
        }
    }
}
