/*
 * Builds a new PaymentIntentImpl from the given UserRepo on each newInstance call.
 */
package com.briretia.paylater;

import com.briretia.commonbiz.user.UserRepo;

import dagger.internal.Factory;

public abstract class PaymentIntentFactory implements Factory<PaymentIntentImpl> {
    public static PaymentIntentImpl newInstance(UserRepo userRepo) {
        return new PaymentIntentImpl(userRepo);
    }
}
