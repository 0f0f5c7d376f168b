/*
 * Static setters that write injected dependencies straight into QRCaptureActivity fields, one
 * setter per dependency; each overwrites its field without checks, so a null argument leaves the
 * field null.
 */
package com.briretia.paylater.moudle.scan.newScan;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.paylater.deeplink.DeepLinkHandler;


public abstract class QRCaptureActivity_MembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(QRCaptureActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectGlobalConfig(QRCaptureActivity instance, GlobalConfigUtil globalConfig) {
    instance.globalConfigUtil = globalConfig;
  }

  /**
   * The parameter named callback is stored as paymentIntentHelper.
   */
  public static void injectCallback(QRCaptureActivity instance, PaymentIntentHelper callback) {
    instance.paymentIntentHelper = callback;
  }
}
