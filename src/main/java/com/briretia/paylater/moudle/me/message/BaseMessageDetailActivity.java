/*
 * Base for MessageDetailActivity that connects it to Hilt for field injection and ViewModel
 * creation. The constructor registers a context listener whose inject() casts generatedComponent()
 * to MessageDetailInjector and injects this activity once. The component and the saved-state
 * holder both come from one lazily built ActivityComponentManager. onCreate binds that holder to
 * the default creation extras, and onDestroy clears it.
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


public abstract class BaseMessageDetailActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
      /**
       * Built on first use by componentManager(). It is volatile so that a thread seeing it
       * non-null also sees the finished object.
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentManagerLock = new Object();

      private SavedStateHandleHolder activityComponent;

      /**
       * Set before injecting, so inject() runs its body at most once per instance.
       */
      private boolean injected = false;

      BaseMessageDetailActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // Ties injection to the moment a context becomes available, not to a later lifecycle call.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseMessageDetailActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // When the application is not a GeneratedComponentManager, activityComponent stays null and onDestroy skips
        // it.
        if (getApplication() instanceof GeneratedComponentManager) {
          this.activityComponent = componentManager().getSavedStateHandleHolder();
          if (activityComponent.isInvalid()) {
            // Only an invalid holder receives the default creation extras; a valid one keeps its
            // own.
            activityComponent.setExtras(getDefaultViewModelCreationExtras());
          }
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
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
        // Super's factory is passed as the delegate to Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        if (!injected) {
          // The flag is set before the cast and the call, so a call that throws is not retried.
          // The cast itself throws ClassCastException unless this instance is a
          // MessageDetailActivity.
          injected = true;
          ((MessageDetailInjector) generatedComponent()).injectMessageDetailActivity((MessageDetailActivity) UnsafeCasts.unsafeCast(this));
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
