/*
 * Abstract activity joining BaseDataBindingActivity with WebBridgeHandler; it adds no members of
 * its own.
 */
package com.briretia.paylater.widget.webview.common;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

public abstract class WebViewBaseActivity extends BaseDataBindingActivity implements WebBridgeHandler {
}
