/*
 * Supplies a new, dependency-free FlowEngineLite each time provideFlowEngineLite is called.
 */
package com.briretia.commonbiz.mvvm.base;

import dagger.internal.Factory;

public abstract class FlowEngineModule implements Factory {

    public static FlowEngineLite provideFlowEngineLite() {
        return new FlowEngineLite();
    }
}
