package com.briretia.liveness.kyc;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;

import ld.b_2;

/**
 * Each method writes one field of KycLivenessActivity directly. Those fields must be visible to
 * this package, and null arguments are stored as is.
 */
public abstract class KycLivenessMembersInjector implements b_2 {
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
      j3.b_2 paymentIntentHelper) {
    instance.paymentIntentHelper = paymentIntentHelper;
  }
}
