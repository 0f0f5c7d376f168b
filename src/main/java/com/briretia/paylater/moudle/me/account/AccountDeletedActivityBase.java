/*
 * Wires dependency injection into a data-binding activity: a context-available listener added in
 * the constructor calls inject, which casts the component of a lazily created
 * ActivityComponentManager to AccountDeletedActivityInjector and passes the activity as an
 * AccountDeletedActivity. onCreate fetches the manager's SavedStateHandleHolder and supplies the
 * default creation extras when it is invalid, and onDestroy clears that holder. View model
 * factories go through DefaultViewModelFactories.
 */
package com.briretia.paylater.moudle.me.account;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import account.AccountDeletedActivityInjector;



public abstract class AccountDeletedActivityBase extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() never exposes a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelLifecycle;

  /**
   * Set before the injector runs, so inject() does its work once even if called again, and a
   * throwing injection is not repeated.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  AccountDeletedActivityBase() {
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
    // Assigned only when the application is a GeneratedComponentManager. It is then kept even if isInvalid() is false, so
    // onDestroy calls clear() on it.
    if (getApplication() instanceof GeneratedComponentManager
      && (viewModelLifecycle = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

    public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
        // Only the first thread to find the field null while holding componentLock creates the
        // manager; the others reuse it.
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
        ((AccountDeletedActivityInjector) this.generatedComponent()).injectAccountDeleted((AccountDeletedActivity) UnsafeCasts.unsafeCast(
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
    // Left null when the application is not a GeneratedComponentManager or when
    // setupViewModelLifecycle never ran.
    if (viewModelLifecycle != null) {
      viewModelLifecycle.clear();
    }
  }

}
