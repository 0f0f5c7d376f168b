/*
 * Static setter that stores the injected DeepLinkHandler in the deepLinkHandler field of a
 * FlowEngineLite. FlowEngineModule creates that object without dependencies.
 */
package com.briretia.commonbiz.mvvm.base;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

public abstract class FlowEngineLite_MembersInjector implements MembersInjector<FlowEngineLite> {
    public static void setDeepLinkHandler(FlowEngineLite instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }
}
