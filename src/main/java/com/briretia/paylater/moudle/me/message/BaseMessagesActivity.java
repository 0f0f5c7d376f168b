/*
 * Base for MessagesActivity that wires Hilt injection and ViewModel creation through a lazily
 * created ActivityComponentManager. A listener added in the constructor runs inject() when a
 * context is available, casting the component to MessagesInjector. onCreate stores and prepares
 * the saved-state holder, and onDestroy clears it when one was stored.
 */
package com.briretia.paylater.moudle.me.message;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;


public abstract class BaseMessagesActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
      /**
       * Volatile, so the double-checked read in componentManager() never sees a half-built
       * manager.
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentManagerLock = new Object();

      private SavedStateHandleHolder activityComponent;

      /**
       * Guards inject(); later calls on the same instance do nothing.
       */
      private boolean injected = false;

      BaseMessagesActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseMessagesActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // The && short-circuits. For a non-GeneratedComponentManager application,
        // componentManager() is not called and activityComponent stays null, which onDestroy
        // checks for. Otherwise the holder is stored first and gets the default extras only if it
        // reports invalid.
        if (getApplication() instanceof GeneratedComponentManager && (this.activityComponent = componentManager().getSavedStateHandleHolder()).isInvalid()) {
          activityComponent.setExtras(getDefaultViewModelCreationExtras());
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
          // The lock is per instance, and the second null check inside it prevents two managers
          // from being created.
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
        // Wraps super's factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        if (!injected) {
          // The cast to MessagesActivity throws ClassCastException for any other subclass. Because
          // the flag is already true, a failed attempt is not repeated.
          injected = true;
          ((MessagesInjector) generatedComponent()).injectMessagesActivity((MessagesActivity) UnsafeCasts.unsafeCast(this));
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
