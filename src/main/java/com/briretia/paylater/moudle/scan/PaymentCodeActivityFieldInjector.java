/*
 * Static helpers that set PaymentCodeActivity's globalConfigUtil and paymentIntentHelper fields
 * during member injection.
 */
package com.briretia.paylater.moudle.scan;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

import com.briretia.commonbiz.cache.GlobalConfigUtil;


public abstract class PaymentCodeActivityFieldInjector implements MembersInjector {

    /**
     * Plain field assignment: a null activity throws NullPointerException, while a null
     * GlobalConfigUtil is stored as is.
     */
    public static void injectGlobalConfigUtil(PaymentCodeActivity paymentCodeActivity,
        GlobalConfigUtil globalConfigUtil) {
        paymentCodeActivity.globalConfigUtil = globalConfigUtil;
    }

    /**
     * Stores the given PaymentIntentHelper in paymentIntentHelper without checks.
     */
    public static void injectCodeDependency(PaymentCodeActivity paymentCodeActivity,
        PaymentIntentHelper paymentIntentHelper) {
        paymentCodeActivity.paymentIntentHelper = paymentIntentHelper;
    }
}
