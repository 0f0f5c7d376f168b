/*
 * Static setter that assigns the given PaymentIntentHelper directly to PersonalInfoEntryActivity's
 * paymentIntentHelper field, overwriting whatever it held.
 */
package com.briretia.paylater.moudle.kyc.myinfo;

import dagger.MembersInjector;


import payment.PaymentIntentHelper;

/**
 * 为 {@link PersonalInfoEntryActivity} 提供成员注入方法。
 *
 * @see PersonalInfoEntryComponent
 */
public abstract class PersonalInfoEntryMembersInjector implements MembersInjector {

    public static void injectEventSource(PersonalInfoEntryActivity instance, PaymentIntentHelper eventSource) {
        instance.paymentIntentHelper = eventSource;
    }
}
