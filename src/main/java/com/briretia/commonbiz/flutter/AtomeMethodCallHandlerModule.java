/*
 * Supplies a new AtomeFlutterBoostDelegate handler with no dependencies on each call.
 */
package com.briretia.commonbiz.flutter;

import dagger.internal.Factory;

public abstract class AtomeMethodCallHandlerModule implements Factory {

    public static AtomeMethodCallHandler provideAtomeMethodCallHandler() {
        return new AtomeMethodCallHandler();
    }
}
