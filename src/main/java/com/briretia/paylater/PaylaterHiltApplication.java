package com.briretia.paylater;

import com.briretia.commonbiz.application.BaseApplication;

import io.sentry.android.core.performance.AppStartMetrics;

import td.e_2;

import vd.c_2;

public abstract class PaylaterHiltApplication extends BaseApplication implements c_2 {
    /**
     * The supplier passes this application into the app module when the component is built.
     */
    private final td.d_2 componentManager = new td.d_2(new e_2() { // from class: com.briretia.paylater.PaylaterHiltApplication.1
        @Override
        public Object get() {
            return DaggerAppComponent.builder().appModule(new ud.a_2(PaylaterHiltApplication.this)).build();
        }
    });
    private boolean injected = false;

    public final td.d_2 getComponentManager() {
        return this.componentManager;
    }

    /**
     * Injection runs at most once. The flag is set before inject, so a re-entrant call returns
     * early.
     */
    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppInjector) generatedComponent()).inject((PaylaterApp) vd.e_2.a(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // com.briretia.commonbiz.application.BaseApplication, android.app.Application
    public void onCreate() {
        // Injection finishes before super.onCreate so base-class startup can use injected fields.
        // The two AppStartMetrics calls bracket all of this work.
        AppStartMetrics.w(this);
        injectIfNecessary();
        super.onCreate();
        AppStartMetrics.x(this);
    }
}
