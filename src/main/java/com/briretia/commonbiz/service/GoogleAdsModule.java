/*
 * Builds a GoogleAds from the Application and a ComponentHolder. The ApiFactory it also holds is
 * assigned later through GoogleAds_MembersInjector.
 */
package com.briretia.commonbiz.service;

import android.app.Application;

import dagger.internal.Factory;
import app.network2.ComponentHolder;

public abstract class GoogleAdsModule implements Factory {

    public static GoogleAds provideGoogleAds(Application instance, ComponentHolder componentHolder) {
        return new GoogleAds(instance, componentHolder);
    }
}
