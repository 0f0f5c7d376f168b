/*
 * Injection entry point that a component implements to fill a KycLandingPageFragment.
 */
package com.briretia.paylater.moudle.kyc.landingpage;

public interface LandingPageFragmentComponent {
    void injectFragment(KycLandingPageFragment injectedFragment);
}
