/*
 * Stores the injected ApiFactory in the apiFactory field of a GoogleAds instance. This one field
 * is all the setter changes.
 */
package com.briretia.commonbiz.service;

import app.network2.ApiFactory;
import dagger.MembersInjector;

public abstract class GoogleAds_MembersInjector implements MembersInjector<GoogleAds> {
    public static void setAdsConfig(GoogleAds instance, ApiFactory apiFactory) {
        instance.apiFactory = apiFactory;
    }
}
