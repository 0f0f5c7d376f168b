package com.briretia.paylater.widget.webview.ui.sheet;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import ld.b_2;

public abstract class SavePagesSheetDeepLinkInjector implements b_2 {
  public static void injectDeepLinkHandler(MerchantSavePagesBottomSheet instance,
      DeepLinkHandler deepLinkHandler) {
    // Overwrites any earlier handler, so the field must stay visible to this package.
    instance.deepLinkHandler = deepLinkHandler;
  }
}
