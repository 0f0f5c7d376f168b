package com.briretia.paylater.moudle.merchant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for MerchantHomePageV3Activity. The package-private constructor means only same-package
 * classes can extend it.
 */
public abstract class BaseMerchantHomePageV3Activity extends BaseDataBindingActivity implements vd.c_2 {
      private volatile td.a_2 componentManager;

      private final Object componentManagerLock = new Object();

      private g_2 activityComponent;

      private boolean injected = false;

      BaseMerchantHomePageV3Activity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // Injection is tied to context availability, which androidx fires from
        // ComponentActivity.onCreate. Fields are therefore set before subclass onCreate code reads
        // them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseMerchantHomePageV3Activity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // Without a vd.b_2 application, activityComponent is never set, and onDestroy's null check
        // covers that case.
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
        // The volatile field plus the lock ensures at most one manager per activity, even under
        // concurrent first calls.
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
        // A second callback is a no-op, so field values from the first injection are never
        // replaced.
        if (!injected) {
          injected = true;
          ((MerchantHomePageV3Injector) generatedComponent()).injectMerchantHomePageV3Activity((MerchantHomePageV3Activity) vd.e_2.a(this));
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
        // Only released when setupComponent assigned it.
        if (activityComponent != null) {
          activityComponent.a();
        }
      }
    }
