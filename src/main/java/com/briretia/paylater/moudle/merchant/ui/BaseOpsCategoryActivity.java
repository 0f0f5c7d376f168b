package com.briretia.paylater.moudle.merchant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for OpsCategoryActivity. It is package-private to construct, so subclasses must sit in this
 * package.
 */
public abstract class BaseOpsCategoryActivity extends BaseDataBindingActivity implements vd.c_2 {
      private volatile td.a_2 componentManager;

      private final Object componentManagerLock = new Object();

      private g_2 activityComponent;

      private boolean injected = false;

      BaseOpsCategoryActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // Runs injection when the context appears, inside ComponentActivity.onCreate, ahead of
        // subclass onCreate code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseOpsCategoryActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // A non-vd.b_2 application leaves activityComponent null, which onDestroy tolerates.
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
        // The unlocked check skips locking after the first creation. Volatile makes that read safe
        // to rely on.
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
        // Injects at most once per instance.
        if (!injected) {
          injected = true;
          ((OpsCategoryInjector) generatedComponent()).injectOpsCategoryActivity((OpsCategoryActivity) vd.e_2.a(this));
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
