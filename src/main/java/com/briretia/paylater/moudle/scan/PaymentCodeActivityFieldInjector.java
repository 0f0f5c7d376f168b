package com.briretia.paylater.moudle.scan;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import ld.b_2;

public abstract class PaymentCodeActivityFieldInjector implements b_2 {

    /**
     * Assigns globalConfigUtil directly; whatever is passed, including null, is stored.
     */
    public static void injectGlobalConfigUtil(PaymentCodeActivity paymentCodeActivity,
        GlobalConfigUtil globalConfigUtil) {
        paymentCodeActivity.globalConfigUtil = globalConfigUtil;
    }

    /**
     * Stores the given j3.b_2 in paymentIntentHelper without checks.
     */
    public static void injectCodeDependency(PaymentCodeActivity paymentCodeActivity,
        j3.b_2 paymentIntentHelper) {
        paymentCodeActivity.paymentIntentHelper = paymentIntentHelper;
    }
}
