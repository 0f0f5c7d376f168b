/*
 * isCaptchaEnabled returns true unconditionally, so captcha always reports as enabled.
 */
package com.briretia.paylater.challenge.captch;

public abstract class CaptchaFeatureFlag {

    public static boolean isCaptchaEnabled() {
        return true;
    }
}
