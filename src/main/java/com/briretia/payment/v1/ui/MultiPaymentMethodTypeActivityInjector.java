/*
 * Three static setters write MultiPaymentMethodTypeActivity's fields directly, so those fields
 * must stay non-private and in this package. Each call overwrites any earlier value, null
 * included.
 */
package com.briretia.payment.v1.ui;

import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

/**
 * The multi-method screen's members. The setters assign the activity fields directly.
 */
public abstract class MultiPaymentMethodTypeActivityInjector implements MembersInjector {
  public static void injectPaymentIntentHelper(MultiPaymentMethodTypeActivity instance,
      PaymentIntentHelper paymentIntentHelper) {
    instance.paymentIntentHelper = paymentIntentHelper;
  }

  /**
   * The target field is spelled broadcastUtil, which differs from the parameter only in letter
   * case.
   */
  public static void injectBroadCastUtil(MultiPaymentMethodTypeActivity instance,
      BroadCastUtil broadCastUtil) {
    instance.broadcastUtil = broadCastUtil;
  }

  public static void injectDeepLinkHandler(MultiPaymentMethodTypeActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
