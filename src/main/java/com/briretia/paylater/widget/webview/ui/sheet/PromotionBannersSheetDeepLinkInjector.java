/*
 * Assigns the given DeepLinkHandler straight to the deepLinkHandler field of a
 * MerchantPromotionBannersBottomSheet, so that field must be reachable from this package.
 */
package com.briretia.paylater.widget.webview.ui.sheet;

import dagger.MembersInjector;
import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class PromotionBannersSheetDeepLinkInjector implements MembersInjector {
  public static void injectDeepLinkHandler(MerchantPromotionBannersBottomSheet instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
