/*
 * Writes the injected GoogleAds into the googleAds field of an AttributionManager built by
 * CommonServiceModule.
 */
package com.briretia.commonbiz.service;

import dagger.MembersInjector;

public abstract class CommonService_MembersInjector implements MembersInjector<AttributionManager> {
    public static void setGoogleAds(AttributionManager instance, GoogleAds googleAds) {
        instance.googleAds = googleAds;
    }
}
