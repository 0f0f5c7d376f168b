/*
 * Dagger factory entry point that builds a DeepLinkHandler directly from an ApiFactory and a
 * PaymentIntentHelper.
 */
package com.briretia.paylater.deeplink;

import dagger.internal.Factory;
import app.network2.ApiFactory;
import payment.PaymentIntentHelper;

public abstract class DeepLinkHandlerFactory implements Factory {
  public static DeepLinkHandler newInstance(ApiFactory apiFactory,
      PaymentIntentHelper paymentIntentHelper) {
    return new DeepLinkHandler(apiFactory, paymentIntentHelper);
  }
}
