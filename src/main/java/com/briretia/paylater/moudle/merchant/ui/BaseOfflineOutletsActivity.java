package com.briretia.paylater.moudle.merchant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for OfflineOutletsActivity. Injection goes through OfflineOutletsInjector.
 */
public abstract class BaseOfflineOutletsActivity extends BaseDataBindingActivity implements vd.c_2 {
      private volatile td.a_2 componentManager;

      private final Object componentManagerLock = new Object();

      private g_2 activityComponent;

      private boolean injected = false;

      BaseOfflineOutletsActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // The callback fires from ComponentActivity.onCreate, before subclass onCreate code uses
        // the injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseOfflineOutletsActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // If the application is not a vd.b_2, nothing is assigned and onDestroy has nothing to
        // release.
        if (getApplication() instanceof vd.b_2) {
          this.activityComponent = componentManager().b();
          if (activityComponent.b()) {
            activityComponent.c(getDefaultViewModelCreationExtras());
          }
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      public final td.a_2 componentManager() {
        // Double-checked locking on a volatile field. The lock object is final so every thread
        // synchronizes on the same monitor.
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }

      protected td.a_2 createComponentManager() {
        return new td.a_2(this);
      }

      @Override
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        // Set before the call, so a re-entrant or repeated callback cannot inject twice.
        if (!injected) {
          injected = true;
          ((OfflineOutletsInjector) generatedComponent()).injectOfflineOutletsActivity((OfflineOutletsActivity) vd.e_2.a(this));
        }
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupComponent();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
          activityComponent.a();
        }
      }
    }
