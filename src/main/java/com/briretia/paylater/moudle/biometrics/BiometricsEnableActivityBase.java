/*
 * Gives BiometricsEnableActivity its Hilt dependency injection and saved-state wiring. A
 * context-available listener registered in the constructor calls inject(). inject() casts the
 * lazily built generated component to BiometricsEnableInjector and passes it this activity, at
 * most once per instance. After super.onCreate, onCreate fetches the component manager's
 * SavedStateHandleHolder when the application is a GeneratedComponentManager and seeds it with
 * default view-model creation extras; onDestroy clears that holder. View models come from Hilt's
 * activity factory, which wraps the superclass default factory.
 */
package com.briretia.paylater.moudle.biometrics;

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

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;

public abstract class BiometricsEnableActivityBase extends AbstractMviActivity implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked read in componentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injection call, so any later inject() call returns without injecting again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only same-package subclasses can extend it; registering here puts the
   * listener in place before onCreate fires it.
   */
  BiometricsEnableActivityBase() {
    this.registerInjectionListener();
  }


  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads passing the first check together create only one
        // manager.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects this activity's members through the generated component, only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BiometricsEnableInjector) generatedComponent())
          .injectBiometricsEnable((BiometricsEnableActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null unless the application is a GeneratedComponentManager, because initSavedStateHandle skips it
    // otherwise.
    if (savedStateHandleHolder!= null) {
      savedStateHandleHolder.clear();
    }
  }


  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a valid holder keeps the extras it
      // already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
