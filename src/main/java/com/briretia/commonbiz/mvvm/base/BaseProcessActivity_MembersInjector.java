/*
 * Static setter that writes the injected AtomeMethodCallHandler straight into the package-visible
 * atomeMethodCallHandler field of a BaseProcessActivty, with no null check.
 */
package com.briretia.commonbiz.mvvm.base;

import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;

import dagger.MembersInjector;

public abstract class BaseProcessActivity_MembersInjector implements MembersInjector<BaseProcessActivty> {
    public static void setMethodCallHandler(BaseProcessActivty instance, AtomeMethodCallHandler atomeMethodCallHandler) {
        instance.atomeMethodCallHandler = atomeMethodCallHandler;
    }
}
