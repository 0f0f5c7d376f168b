/*
 * Writes the given DeepLinkHandler directly into the deepLinkHandler field of a
 * MerchantSavePagesBottomSheet, which must be reachable from this package.
 */
package com.briretia.paylater.widget.webview.ui.sheet;

import dagger.MembersInjector;
import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class SavePagesSheetDeepLinkInjector implements MembersInjector {
  public static void injectDeepLinkHandler(MerchantSavePagesBottomSheet instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
