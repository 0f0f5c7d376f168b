package com.briretia.paylater.widget.webview.ui.sheet;

/** Injects the dependencies of a {@link MerchantRewardsPagesBottomSheet}. */
public interface RewardsPagesSheetComponent {
  /**
   * The sheet's base class calls this at most once per instance, on attach.
   */
  void injectRewardsPagesSheet(MerchantRewardsPagesBottomSheet sheet);
}
