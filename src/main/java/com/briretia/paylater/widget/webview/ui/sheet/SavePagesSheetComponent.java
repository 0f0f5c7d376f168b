package com.briretia.paylater.widget.webview.ui.sheet;

/** Injects the dependencies of a {@link MerchantSavePagesBottomSheet}. */
public interface SavePagesSheetComponent {
  /**
   * The sheet's base class calls this at most once per instance, on attach.
   */
  void injectSavePagesSheet(MerchantSavePagesBottomSheet sheet);
}
