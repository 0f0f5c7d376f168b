package com.briretia.paylater.widget.webview.ui.vm;

/**
 * The view-model key of WebMerchantViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class KycOfflineWebViewModelKey {
  private KycOfflineWebViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
