package com.briretia.paylater.moudle.kyc.landingpage;

/**
 * Implemented by the activity component that fills the KYC landing screen's fields; reached through
 * BaseKycLandingActivity once a context is available.
 */
public interface KycLandingPageActivityComponent {
  void injectKycLandingPageActivity(KycLandingPageActivity activity);
}
