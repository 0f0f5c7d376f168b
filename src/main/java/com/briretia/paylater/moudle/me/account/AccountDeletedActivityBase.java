package com.briretia.paylater.moudle.me.account;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import account.AccountDeletedActivityInjector;

import td.g_2;

import vd.b_2;
import vd.c_2;
import vd.e_2;

/**
 * Injects AccountDeletedActivity fields once a context becomes available.
 */
public abstract class AccountDeletedActivityBase extends BaseDataBindingActivity implements c_2 {
  private volatile td.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelLifecycle;

  /**
   * Set before injecting, so a repeated callback never injects twice.
   */
  private boolean injected = false;

  AccountDeletedActivityBase() {
    // Registered in the constructor so the listener is in place before onCreate.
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
    // Assigned only when the application is a b_2. It is then kept even if b() is false, so
    // onDestroy calls a() on it.
    if (getApplication() instanceof b_2
      && (viewModelLifecycle = componentManager().b()).b()) {
      viewModelLifecycle.c(getDefaultViewModelCreationExtras());
    }
  }

    public final td.a_2 componentManager() {
      if (componentManager == null) {
        Object localComponentLock;
          localComponentLock = componentLock;
        synchronized (localComponentLock) {
          // The second check under the lock stops concurrent callers from building two managers.
          if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
          }
        }
      }
      return this.componentManager;
    }

    protected td.a_2 createComponentManager() {
      return new td.a_2(this);
    }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sd.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

    protected void inject() {
      if (!this.injected) {
        injected = true;
        ((AccountDeletedActivityInjector) this.generatedComponent()).injectAccountDeletedActivity((AccountDeletedActivity) e_2.a(
            this));
      }
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when injection has already happened through the listener.
    setupViewModelLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a b_2.
    if (viewModelLifecycle != null) {
      viewModelLifecycle.a();
    }
  }

}
