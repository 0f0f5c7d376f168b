/*
 * Base for OfflineOutletsActivity that performs one-time Hilt injection and supplies Hilt's
 * ViewModel factory. The constructor's context listener calls inject(), which casts
 * generatedComponent() to OfflineOutletsInjector. That component and the saved-state holder share
 * one lazily built ActivityComponentManager. onCreate stores the holder and sets its extras if
 * invalid, and onDestroy clears it.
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


public abstract class BaseOfflineOutletsActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
      /**
       * Read without the lock after creation; volatile makes that read see a fully constructed
       * manager.
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentManagerLock = new Object();

      private SavedStateHandleHolder activityComponent;

      /**
       * Marks injection as started so repeat calls to inject() are skipped.
       */
      private boolean injected = false;

      BaseOfflineOutletsActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // Runs inject() as soon as the activity's context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseOfflineOutletsActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // If the application is not a GeneratedComponentManager, nothing is assigned and onDestroy has nothing to
        // release.
        if (getApplication() instanceof GeneratedComponentManager) {
          this.activityComponent = componentManager().getSavedStateHandleHolder();
          // Only an invalid holder needs the default ViewModel creation extras.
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
          // Second null check under the lock avoids creating a duplicate manager when two threads
          // race past the first check.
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
        // Super's factory becomes the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        if (!injected) {
          // Set before the injection call, so an exception during injection leaves the flag true.
          injected = true;
          ((OfflineOutletsInjector) generatedComponent()).injectOfflineOutletsActivity((OfflineOutletsActivity) UnsafeCasts.unsafeCast(this));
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
