/*
 * Static setters, one per dependency, that each assign the passed object directly to a matching
 * OcrModuleActivity field, overwriting any previous value; the fields must be visible from this
 * package.
 */
package com.briretia.paylater.moudle.kyc.newocr;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.paylater.EnumTypesHelper;
import com.briretia.paylater.deeplink.DeepLinkHandler;


import payment.PaymentIntentHelper;

/**
 * 为 {@link OcrModuleActivity} 提供成员注入方法。
 *
 * @see OcrModuleActivityComponent
 */
public abstract class OcrModuleActivityMembersInjector implements MembersInjector {

    /**
     * The handler lands in atomeMethodCallHandler, a field named differently from the parameter.
     */
    public static void injectMethodCallHandler(OcrModuleActivity instance, AtomeMethodCallHandler methodCallHandler) {
        instance.atomeMethodCallHandler = methodCallHandler;
    }

    public static void injectDeepLinkHandler(OcrModuleActivity instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void injectEnumTypesHelper(OcrModuleActivity instance, EnumTypesHelper enumTypesHelper) {
        instance.enumTypesHelper = enumTypesHelper;
    }

    /**
     * The GlobalConfigUtil goes to globalConfigUtil, not a field called globalConfig.
     */
    public static void injectGlobalConfig(OcrModuleActivity instance, GlobalConfigUtil globalConfig) {
        instance.globalConfigUtil = globalConfig;
    }

    public static void injectEventSource(OcrModuleActivity instance, PaymentIntentHelper eventSource) {
        instance.paymentIntentHelper = eventSource;
    }
}
