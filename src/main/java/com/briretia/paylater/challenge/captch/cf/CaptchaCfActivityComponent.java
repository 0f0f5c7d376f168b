/*
 * Injection entry point that CaptchaCfActivityBase calls on its generated component.
 */
package com.briretia.paylater.challenge.captch.cf;

public interface CaptchaCfActivityComponent {
    void injectActivity(ChallengeCaptchaCfActivity activity);
}
