/*
 * Injection entry point that a component implements to fill a LivenessLandingPageOfflineFragment.
 */
package com.briretia.paylater.moudle.kyc.landingpage;

public interface LivenessLandingPageComponent {
    void injectLandingPage(LivenessLandingPageOfflineFragment injectedFragment);
}
