/*
 * Static setter that writes a DeepLinkHandler into a BasePaymentSuccessActivity's field. Because
 * it takes the base type, any subclass instance can be passed.
 */
package com.briretia.paylater.moudle.payment.result;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

public abstract class PaymentSuccessInjector implements MembersInjector {
    public static void setDeepLinkHandler(BasePaymentSuccessActivity basePaymentSuccessActivity, DeepLinkHandler deepLinkHandler) {
        basePaymentSuccessActivity.deepLinkHandler = deepLinkHandler;
    }
}
