/*
 * Static setters that store injected dependencies into MerchantHomePageV3Activity fields, one
 * assignment each, with no validation. Parameter names do not always match the field names, so the
 * mapping is fixed by these bodies.
 */
package com.briretia.paylater.moudle.merchant.ui;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.paylater.deeplink.DeepLinkHandler;

public abstract class MerchantHomePageV3MembersInjector implements MembersInjector {
  /**
   * Stores the AttributionManager in the appsFlyer field.
   */
  public static void injectAttributionManager(MerchantHomePageV3Activity instance,
      AttributionManager appsFlyer) {
    instance.appsFlyer = appsFlyer;
  }

  public static void injectDeepLinkHandler(MerchantHomePageV3Activity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  /**
   * The globalConfig argument is stored in the globalConfigUtil field.
   */
  public static void injectGlobalConfigUtil(MerchantHomePageV3Activity instance,
      GlobalConfigUtil globalConfig) {
    instance.globalConfigUtil = globalConfig;
  }
}
