/*
 * Static setters that store the attribution, global config and payment intent helpers into a
 * personal info activity's fields, one dependency per method.
 */
package com.briretia.paylater.moudle.kyc.personalinfo;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;

import payment.PaymentIntentHelper;

import dagger.MembersInjector;

public abstract class PersonalInfoActivityInjector implements MembersInjector {

  /**
   * Stores the AttributionManager in the field named appsFlyer.
   */
  public static void injectService(BasePersonalInfoActivity activity,
      AttributionManager attributionManager) {
    activity.appsFlyer = attributionManager;
  }

  public static void injectGlobalConfig(
      BasePersonalInfoActivity activity,
      GlobalConfigUtil globalConfigUtil) {
    activity.globalConfigUtils = globalConfigUtil;
  }

  /**
   * Assigns without a null check, so a null helper is stored as-is.
   */
  public static void injectOptionalProvider(
      BasePersonalInfoActivity activity, PaymentIntentHelper paymentIntentHelper) {
    activity.paymentIntentHelper = paymentIntentHelper;
  }
}
