package com.briretia.paylater.moudle.main.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import td.g_2;

import vd.b_2;
import vd.c_2;
import vd.e_2;

/**
 * Injects CommonSettingsActivity fields as soon as a context is available.
 */
public abstract class CommonSettingsActivityBase extends AbstractMviActivity implements c_2 {
  private volatile td.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelLifecycle;

  /**
   * Set before injecting, so injection runs at most once.
   */
  private boolean injected = false;

  CommonSettingsActivityBase() {
    // Registered in the constructor, before onCreate makes the context available.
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
    // Stays null unless the application is a b_2. In that case it is kept even when b() is false,
    // so onDestroy still calls a().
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
          // Rechecked under the lock so only one manager is created.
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
        ((CommonSettingsActivityInjector) this.generatedComponent()).injectCommonSettingsActivity((CommonSettingsActivity) e_2.a(
            this));
      }
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    setupViewModelLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelLifecycle != null) {
      viewModelLifecycle.a();
    }
  }

}
