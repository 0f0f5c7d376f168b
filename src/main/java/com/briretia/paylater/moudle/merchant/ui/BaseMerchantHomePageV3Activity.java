/*
 * Base for MerchantHomePageV3Activity that handles its Hilt injection and ViewModel factory. A
 * listener registered in the constructor calls inject() once a context exists, and inject()
 * injects through MerchantHomePageV3Injector only on its first call. Both the component and the
 * saved-state holder come from one ActivityComponentManager built on demand. The holder is
 * prepared in onCreate and cleared in onDestroy.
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


public abstract class BaseMerchantHomePageV3Activity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
      /**
       * Volatile for safe publication under the double-checked locking in componentManager().
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentManagerLock = new Object();

      private SavedStateHandleHolder activityComponent;

      /**
       * Flipped before injecting, so inject() injects only on its first call.
       */
      private boolean injected = false;

      BaseMerchantHomePageV3Activity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseMerchantHomePageV3Activity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // Without a GeneratedComponentManager application, activityComponent is never set, and onDestroy's null check
        // covers that case.
        if (getApplication() instanceof GeneratedComponentManager) {
          this.activityComponent = componentManager().getSavedStateHandleHolder();
          // A holder that is already valid keeps its extras; only an invalid one gets the
          // defaults.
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
        // The unlocked check makes later calls cheap; the locked recheck ensures a single manager
        // per activity.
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
        // Hilt's activity factory receives super's factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        if (!injected) {
          // The cast requires this instance to be a MerchantHomePageV3Activity, else
          // ClassCastException. The flag is already set, so a throw here is not retried.
          injected = true;
          ((MerchantHomePageV3Injector) generatedComponent()).injectMerchantHomePageV3Activity((MerchantHomePageV3Activity) UnsafeCasts.unsafeCast(this));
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
