package com.briretia.commonbiz.service;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Builds a new AttributionManager for the application on every call.
 */
public abstract class AttributionManagerFactory implements Factory {
    public static AttributionManager newInstance(Application application) {
        return new AttributionManager(application);
    }
}
