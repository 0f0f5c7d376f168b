/*
 * Static field writes that fill a KYC liveness activity's injected dependencies: the liveness
 * service on its BaseLivenessActivity part, and the payment intent helper and global config on the
 * activity itself. Each is one plain assignment with no check, so a null argument is stored as is.
 */
package com.briretia.biometrics.kyc;

import dagger.MembersInjector;

import com.briretia.biometrics.BaseLivenessActivity;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.liveness.LivenessServiceImpl;

import payment.PaymentIntentHelper;


public abstract class KYCLivenessMembersInjector implements MembersInjector {
  /**
   * Plain field write of BaseLivenessActivity's @Inject field. A null argument is stored as is.
   */
  public static void injectILivenessService(BaseLivenessActivity instance,
      LivenessServiceImpl iLivenessService) {
    instance.iLivenessService = iLivenessService;
  }

  public static void injectPaymentIntentHelper(KYCLivenessActivity instance,
      PaymentIntentHelper paymentIntentHelper) {
    instance.paymentIntentHelper = paymentIntentHelper;
  }

  public static void injectGlobalConfigUtil(KYCLivenessActivity instance,
      GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
