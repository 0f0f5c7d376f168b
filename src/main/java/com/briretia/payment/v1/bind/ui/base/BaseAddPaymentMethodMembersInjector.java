/*
 * Static setters that write four collaborators into a BaseAddPaymentMethodActivity: an
 * AttributionManager, a FlutterRouter, a GlobalConfigUtil and a PaymentIntentHelper. Each assigns
 * its field directly, with no null check and no return value, so a later call overwrites an
 * earlier one.
 */
package com.briretia.payment.v1.bind.ui.base;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.service.AttributionManager;
import payment.PaymentIntentHelper;

import dagger.MembersInjector;

public abstract class BaseAddPaymentMethodMembersInjector implements MembersInjector {
  /**
   * Fills the field of type AttributionManager; the method name does not match the field it sets.
   */
  public static void injectServiceManager(BaseAddPaymentMethodActivity instance,
      AttributionManager appsFlyer) {
    instance.appsFlyer = appsFlyer;
  }

  public static void injectFlutterHelper(BaseAddPaymentMethodActivity instance,
      FlutterRouter flutterRouter) {
    instance.flutterRouter = flutterRouter;
  }

  public static void injectGlobalConfig(BaseAddPaymentMethodActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  public static void injectPaymentIntentHelper(BaseAddPaymentMethodActivity instance,
      PaymentIntentHelper paymentIntentHelper) {
    instance.paymentIntentHelper = paymentIntentHelper;
  }
}
