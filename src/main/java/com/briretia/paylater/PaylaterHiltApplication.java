/*
 * An application base that gets its dependency component from an ApplicationComponentManager,
 * which builds it on first request, and injects the application into it once at the start of
 * onCreate. The manager's supplier builds a DaggerAppComponent around an ApplicationContextModule
 * that wraps this application.
 */
package com.briretia.paylater;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import com.briretia.commonbiz.application.BaseApplication;

import io.sentry.android.core.performance.AppStartMetrics;

public abstract class PaylaterHiltApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() { // from class: com.briretia.paylater.PaylaterHiltApplication.1
        @Override
        public Object get() {
            return DaggerAppComponent.builder().appModule(new ApplicationContextModule(PaylaterHiltApplication.this)).build();
        }
    });
    /**
     * Guards injection so that later calls do nothing.
     */
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        // The flag is set before inject, so a re-entrant call made during injection does not
        // inject a second time.
        this.injected = true;
        ((AppInjector) generatedComponent()).inject((PaylaterApp) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // com.briretia.commonbiz.application.BaseApplication, android.app.Application
    public void onCreate() {
        AppStartMetrics.onApplicationCreate(this);
        // Injection runs before super.onCreate, so the fields are set before BaseApplication's
        // onCreate code runs; the two AppStartMetrics calls bracket the whole sequence.
        injectIfNecessary();
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
