/*
 * Base for VisitHistoryActivity that handles one-time Hilt injection and the ViewModel factory.
 * The constructor registers a listener so that inject() runs when a context is available; inject()
 * casts the component to VisitHistoryInjector. The component and the saved-state holder come from
 * one ActivityComponentManager created on demand. onCreate prepares the holder and onDestroy
 * clears it if set.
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


public abstract class BaseVisitHistoryActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
      /**
       * Volatile for the double-checked creation in componentManager().
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentManagerLock = new Object();

      private SavedStateHandleHolder activityComponent;

      /**
       * Keeps injection to the first inject() call on this instance.
       */
      private boolean injected = false;

      BaseVisitHistoryActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseVisitHistoryActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // Only a GeneratedComponentManager application gets activityComponent set. Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
          activityComponent = componentManager().getSavedStateHandleHolder();
          // Extras are set only on an invalid holder; a valid one is left untouched.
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
          // The lock plus recheck guarantees a single manager even when first calls race.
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
        // Passes super's factory as the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        if (!injected) {
          // Set before the cast, which throws ClassCastException unless this is a
          // VisitHistoryActivity.
          injected = true;
          ((VisitHistoryInjector) generatedComponent()).injectVisitHistoryActivity((VisitHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
          activityComponent.clear();
        }
      }
    }
