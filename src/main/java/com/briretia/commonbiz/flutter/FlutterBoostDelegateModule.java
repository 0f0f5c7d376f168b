/*
 * Supplies a new AtomeFlutterBoostDelegate with no arguments each time provideFlutterBoostDelegate
 * is called.
 */
package com.briretia.commonbiz.flutter;

import dagger.internal.Factory;

public abstract class FlutterBoostDelegateModule implements Factory {

    public static AtomeFlutterBoostDelegate provideFlutterBoostDelegate() {
        return new AtomeFlutterBoostDelegate();
    }
}
