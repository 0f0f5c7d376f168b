package com.briretia.paylater.widget.webview.ui.sheet;

/** Injects the dependencies of a {@link MerchantPromotionBannersBottomSheet}. */
public interface PromotionBannersSheetComponent {
  /**
   * The sheet's base class calls this at most once per instance, on attach.
   */
  void injectPromotionBannersSheet(MerchantPromotionBannersBottomSheet sheet);
}
