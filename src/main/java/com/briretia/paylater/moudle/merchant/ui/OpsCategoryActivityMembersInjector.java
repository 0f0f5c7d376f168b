/*
 * Static setters that assign a DeepLinkHandler and a GlobalConfigUtil to the matching fields of an
 * OpsCategoryActivity. Each method sets exactly one field and does nothing else.
 */
package com.briretia.paylater.moudle.merchant.ui;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class OpsCategoryActivityMembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(OpsCategoryActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectGlobalConfigUtil(OpsCategoryActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
