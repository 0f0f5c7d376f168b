/*
 * Declares a static provider for the network ApiService that takes a module instance as its only
 * argument.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.card;

import com.briretia.commonbiz.network.ApiService;

public abstract class CardKycApiModule {

    public static final ApiService provideNetworkService(CardKycApiModule module) {
        // Always throws a NullPointerException.
        throw null;
    }
}
