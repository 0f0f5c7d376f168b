/*
 * Injection entry point that CaptchaCfFragmentBase calls on its generated component.
 */
package com.briretia.paylater.challenge.captch.cf;

public interface CaptchaCfFragmentComponent {
    void injectFragment(CloudFlareWebViewFragment fragment);
}
