package com.briretia.paylater.widget.webview.ui.vm;

/**
 * The view-model key of AtomeCardInfoViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class CommonWebViewDialogViewModelKey {
  private CommonWebViewDialogViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
