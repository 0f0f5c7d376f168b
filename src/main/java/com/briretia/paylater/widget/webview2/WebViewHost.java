/*
 * Contract for a web view host: supplies the activity, container binding and DWebView, and handles
 * back checks and reloads.
 */
package com.briretia.paylater.widget.webview2;

import androidx.fragment.app.FragmentActivity;

import app.databinding.DefaultWebContainerBinding;

public interface WebViewHost extends WebViewProvider{
     FragmentActivity getActivity();

    DefaultWebContainerBinding getBridge();

    boolean canGoBack();

    void reload();

}
