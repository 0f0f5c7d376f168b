/*
 * Single static setter that assigns the given DeepLinkHandler to a SkuListFragment's
 * deepLinkHandler field.
 */
package com.briretia.paylater.moudle.merchant.ui;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class SkuListFragmentMembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(SkuListFragment instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
