/*
 * Builds a new AttributionManager from the Application. Its googleAds field is filled afterwards
 * by CommonService_MembersInjector.
 */
package com.briretia.commonbiz.service;

import android.app.Application;

import dagger.internal.Factory;

public abstract class CommonServiceModule implements Factory {

    public static AttributionManager provideCommonService(Application application) {
        return new AttributionManager(application);
    }
}
