/*
 * Injection entry point that CaptchaActivityBase calls on its generated component.
 */
package com.briretia.paylater.challenge.captch;

public interface ChallengeCaptchaComponent {
    void inject(ChallengeCaptchaActivity activity);
}
