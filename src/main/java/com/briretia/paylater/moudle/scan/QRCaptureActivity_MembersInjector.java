/*
 * Each static method writes one dependency straight into the matching field of a
 * QRCaptureActivity, so those fields must be visible from this package. Nothing checks the value,
 * so a null argument is stored as null.
 */
package com.briretia.paylater.moudle.scan;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

/**
 * Assigns the older scan screen's injected fields directly.
 */
public abstract class QRCaptureActivity_MembersInjector implements MembersInjector<QRCaptureActivity> {
  public static void injectGlobalConfigUtil(QRCaptureActivity instance, GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  public static void injectDeepLinkHandler(QRCaptureActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectPaymentIntentHelper(QRCaptureActivity instance, PaymentIntentHelper paymentIntentHelper) {
    instance.paymentIntentHelper = paymentIntentHelper;
  }
}
