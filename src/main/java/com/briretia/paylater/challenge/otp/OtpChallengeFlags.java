/*
 * Switch whose isEnabled always returns true; being abstract, the class has no instances.
 */
package com.briretia.paylater.challenge.otp;

public abstract class OtpChallengeFlags {

    public static boolean isEnabled() {
        return true;
    }

}
