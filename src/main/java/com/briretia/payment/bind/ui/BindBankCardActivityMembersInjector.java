/*
 * Holds a static setter that stores a BindBankCardService in a BindBankCardActivity's
 * paymentSDKHelper field.
 */
package com.briretia.payment.bind.ui;

import dagger.MembersInjector;

import payment.BindBankCardService;

public abstract class BindBankCardActivityMembersInjector implements MembersInjector {

    /**
     * Assigns the field directly with no null check, so a null requester is stored as given.
     */
    public static void injectRequester(BindBankCardActivity actiity, BindBankCardService requester) {
        actiity.paymentSDKHelper = requester;
    }
}
