package com.briretia.paylater.deeplink;

import dagger.internal.Factory;
import P1.a_2;

import j3.b_2;

public abstract class DeepLinkHandlerFactory implements Factory {
  /**
   * Creates a DeepLinkHandler from the API factory and the payment intent helper.
   */
  public static DeepLinkHandler newInstance(a_2 apiFactory,
      b_2 paymentIntentHelper) {
    return new DeepLinkHandler(apiFactory, paymentIntentHelper);
  }
}
