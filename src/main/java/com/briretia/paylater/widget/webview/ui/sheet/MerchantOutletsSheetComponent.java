package com.briretia.paylater.widget.webview.ui.sheet;

/** Injects the dependencies of a {@link MerchantOutletsBottomSheet}. */
public interface MerchantOutletsSheetComponent {
  /**
   * The sheet's base class calls this at most once per instance, on attach.
   */
  void injectMerchantOutletsSheet(MerchantOutletsBottomSheet sheet);
}
