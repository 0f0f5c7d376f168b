/*
 * Adds dependency injection to an MVI activity: a listener registered in the constructor injects
 * the activity as a CommonSettingsActivity once a context is available, using the component from a
 * lazily built ActivityComponentManager. In onCreate the SavedStateHandleHolder is fetched from
 * that manager and, if invalid, given the default creation extras, and onDestroy clears it. View
 * model factories are routed through DefaultViewModelFactories.
 */
package com.briretia.paylater.moudle.main.ui.settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;

import androidx.activity.contextaware.OnContextAvailableListener;



public abstract class CommonSettingsActivityBase extends AbstractMviActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on first use through double-checked locking on componentLock; volatile makes the
   * published reference safe to read without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelLifecycle;

  /**
   * Guards inject() so the listener, or any later call, injects at most once; it is set before the
   * injector runs.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  CommonSettingsActivityBase() {
    registerContextListener();
  }

  // Injects as soon as the activity has a context
  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void setupViewModelLifecycle() {
    // Stays null unless the application is a GeneratedComponentManager. In that case it is kept even when isInvalid() is false,
    // so onDestroy still calls clear().
    if (getApplication() instanceof GeneratedComponentManager
      && (viewModelLifecycle = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      // For example, an invalid holder receives the activity's default creation extras here, while
      // a valid one keeps its current state.
      viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

    public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
          }
        }
      }
      return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
    }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

    protected void inject() {
      if (!this.injected) {
        injected = true;
        ((CommonSettingsActivityInjector) this.generatedComponent()).injectCommonSettingsActivity((CommonSettingsActivity) UnsafeCasts.unsafeCast(
            this));
      }
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViewModelLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, so clear() is skipped.
    if (viewModelLifecycle != null) {
      viewModelLifecycle.clear();
    }
  }

}
