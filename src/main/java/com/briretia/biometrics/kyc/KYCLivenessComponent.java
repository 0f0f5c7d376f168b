package com.briretia.biometrics.kyc;

/**
 * HiltKYCLivenessActivity.inject() casts its generated component to this type.
 */
public interface KYCLivenessComponent {
  /**
   * Injects the injected fields in the given injectee.
   */
  void inject(KYCLivenessActivity kycLivenessActivity);
}
