/*
 * Result callback: onToken receives a token string, and onError receives the Throwable from a
 * failure.
 */
package com.briretia.paylater.challenge.captch.google;

public interface GoogleCaptchaCallback {

    void onToken(String token);

    void onError(Throwable throwable);
}
