/*
 * Holds the button and the web view layout of a web container screen as public final fields,
 * stored by position through the protected constructor.
 */
package app.databinding;

import android.view.View;

public abstract class WebContainerBinding extends androidx.databinding.ViewDataBinding {

    protected WebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btn
        , com.briretia.paylater.widget.webview2.WebViewLayout webViewLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.btn = btn;
        this.webViewLayout = webViewLayout;
    }

    public final android.widget.Button btn;
    public final com.briretia.paylater.widget.webview2.WebViewLayout webViewLayout;
}
