/*
 * Base for OpsCategoryActivity that injects it through Hilt and provides Hilt's ViewModel factory.
 * A listener added in the constructor fires inject() when a context is available, and inject()
 * casts the component to OpsCategoryInjector on the first call only. componentManager() lazily
 * builds the manager that yields both the component and the saved-state holder. onCreate prepares
 * the holder and onDestroy clears it.
 */
package com.briretia.paylater.moudle.merchant.ui;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;


public abstract class BaseOpsCategoryActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
      /**
       * Created once per activity by componentManager(); volatile for the lock-free first read.
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentManagerLock = new Object();

      private SavedStateHandleHolder activityComponent;

      /**
       * Ensures only the first inject() call does any injecting.
       */
      private boolean injected = false;

      BaseOpsCategoryActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseOpsCategoryActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // A non-GeneratedComponentManager application leaves activityComponent null, which onDestroy tolerates.
        if (getApplication() instanceof GeneratedComponentManager) {
          this.activityComponent = componentManager().getSavedStateHandleHolder();
          // Default extras are applied only when the holder reports invalid.
          if (activityComponent.isInvalid()) {
            activityComponent.setExtras(getDefaultViewModelCreationExtras());
          }
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
          // Locking only while the manager is still null; the recheck inside keeps it to one
          // instance.
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }

      protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
      }

      @Override
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        if (!injected) {
          // The flag is set first. The cast then throws ClassCastException unless this is an
          // OpsCategoryActivity.
          injected = true;
          ((OpsCategoryInjector) generatedComponent()).injectOpsCategoryActivity((OpsCategoryActivity) UnsafeCasts.unsafeCast(this));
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
          activityComponent.clear();
        }
      }
    }
