/*
 * Static setters that write dependencies into fields of a PaymentIntentImpl, one field per method.
 * They are separate from the UserRepo that PaymentIntentFactory passes to its constructor.
 */
package com.briretia.paylater;

import dagger.MembersInjector;
import app.network2.ApiFactory;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.paylater.moudle.kyc.BnplKycEvaluator;

public abstract class PaymentIntentMembersInjector implements MembersInjector {
    /**
     * The ApiFactory is stored in flowHelper.
     */
    public static void injectFlowHelper(PaymentIntentImpl paymentIntentImpl, ApiFactory apiFactory) {
        paymentIntentImpl.flowHelper = apiFactory;
    }

    public static void injectKycEvaluator(PaymentIntentImpl paymentIntentImpl, BnplKycEvaluator bnplKycEvaluator) {
        paymentIntentImpl.bnplKycEvaluator = bnplKycEvaluator;
    }

    public static void injectEnumTypesHelper(PaymentIntentImpl paymentIntentImpl, EnumTypesHelper enumTypesHelper) {
        paymentIntentImpl.enumTypesHelper = enumTypesHelper;
    }

    public static void injectGlobalConfig(PaymentIntentImpl paymentIntentImpl, GlobalConfigUtil globalConfigUtil) {
        paymentIntentImpl.globalConfigUtil = globalConfigUtil;
    }
}
