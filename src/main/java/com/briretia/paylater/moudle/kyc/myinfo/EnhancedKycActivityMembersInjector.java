/*
 * Static setter that writes the given PaymentIntentHelper straight into EnhancedKycActivity's
 * paymentIntentHelper field, replacing any earlier value.
 */
package com.briretia.paylater.moudle.kyc.myinfo;

import dagger.MembersInjector;


import payment.PaymentIntentHelper;

/**
 * 为 {@link EnhancedKycActivity} 提供成员注入方法。
 *
 * @see EnhancedKycActivityComponent
 */
public abstract class EnhancedKycActivityMembersInjector implements MembersInjector {

    public static void injectEventSource(EnhancedKycActivity instance, PaymentIntentHelper eventSource) {
        instance.paymentIntentHelper = eventSource;
    }
}
