package com.briretia.payment.v1.ui;

public interface MultiPaymentMethodTypeInjector {
  /**
   * The generated component is cast to this to fill the activity.
   */
  void injectMultiPaymentMethodType(MultiPaymentMethodTypeActivity multiPaymentMethodTypeActivity);
}
