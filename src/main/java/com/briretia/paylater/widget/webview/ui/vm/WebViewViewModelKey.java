package com.briretia.paylater.widget.webview.ui.vm;

/**
 * The view-model key of WebViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class WebViewViewModelKey {
  private WebViewViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
