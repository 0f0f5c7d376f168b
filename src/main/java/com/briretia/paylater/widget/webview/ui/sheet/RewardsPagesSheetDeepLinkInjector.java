/*
 * Assigns the given DeepLinkHandler directly to the deepLinkHandler field of a
 * MerchantRewardsPagesBottomSheet, which must be reachable from this package.
 */
package com.briretia.paylater.widget.webview.ui.sheet;

import dagger.MembersInjector;
import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class RewardsPagesSheetDeepLinkInjector implements MembersInjector {
  public static void injectDeepLinkHandler(MerchantRewardsPagesBottomSheet instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
