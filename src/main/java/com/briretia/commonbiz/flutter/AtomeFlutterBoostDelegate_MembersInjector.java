/*
 * Static setters that write a DeepLinkHandler and a FlutterRouter straight into the
 * package-visible fields of an AtomeFlutterBoostDelegate after it is built, with no null check.
 */
package com.briretia.commonbiz.flutter;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

public abstract class AtomeFlutterBoostDelegate_MembersInjector implements MembersInjector<AtomeFlutterBoostDelegate> {
    public static void setDeepLinkHandler(AtomeFlutterBoostDelegate instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    /**
     * The router passed here is stored in flutterPageRouter.
     */
    public static void setEventHandler(AtomeFlutterBoostDelegate instance, FlutterRouter flutterPageRouter) {
        instance.flutterPageRouter = flutterPageRouter;
    }
}
