/*
 * Static setters that each place one dependency into a KycLivenessActivity field: the method-call
 * handler, the global config, the KYC submission response handler and the payment intent helper.
 * Each is an independent assignment with no order between them, so any subset can be called. A
 * null argument is simply stored in the field.
 */
package com.briretia.liveness.kyc;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;


public abstract class KycLivenessMembersInjector implements MembersInjector {
  public static void injectAtomeMethodCallHandler(KycLivenessActivity instance,
      AtomeMethodCallHandler atomeMethodCallHandler) {
    instance.atomeMethodCallHandler = atomeMethodCallHandler;
  }

  public static void injectGlobalConfig(KycLivenessActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }

  public static void injectKycSubmissionResponseHandler(KycLivenessActivity instance,
      KycSubmissionResponseHandler kycSubmissionResponseHandler) {
    instance.kycSubmissionResponseHandler = kycSubmissionResponseHandler;
  }

  public static void injectPaymentIntentHelper(KycLivenessActivity instance,
      PaymentIntentHelper paymentIntentHelper) {
    instance.paymentIntentHelper = paymentIntentHelper;
  }
}
