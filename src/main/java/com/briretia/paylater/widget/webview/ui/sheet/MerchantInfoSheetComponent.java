package com.briretia.paylater.widget.webview.ui.sheet;

/** Injects the dependencies of a {@link MerchantInfoBottomSheet}. */
public interface MerchantInfoSheetComponent {
  /**
   * The sheet's base class calls this at most once per instance, on attach.
   */
  void injectMerchantInfoSheet(MerchantInfoBottomSheet sheet);
}
