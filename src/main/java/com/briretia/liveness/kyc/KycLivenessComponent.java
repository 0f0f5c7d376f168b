package com.briretia.liveness.kyc;

/**
 * HiltKycLivenessActivity.inject() casts its generated component to this type.
 */
public interface KycLivenessComponent {
  /**
   * Injects the injected fields in the given injectee.
   */
  void inject(KycLivenessActivity kycLivenessActivity);
}
