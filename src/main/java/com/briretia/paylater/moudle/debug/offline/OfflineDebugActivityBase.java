package com.briretia.paylater.moudle.debug.offline;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.a_2;
import td.g_2;
import vd.b_2;
import vd.c_2;
import vd.e_2;

/**
 * Base for OfflineDebugActivity that creates the component manager lazily and injects its fields
 * once a context exists.
 */
public abstract class OfflineDebugActivityBase extends BaseDataBindingActivity implements c_2 {
  private volatile a_2 componentManagerInstance;

  private final Object lock = new Object();

  private g_2 retainedLifecycle;

  OfflineDebugActivityBase() {
    // Registered in the constructor, before any context exists, so the first context-available
    // event injects fields before code that runs after super.onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(final Context context) {
        inject();
      }
    });
  }

  private void attachRetainedLifecycle() {
    // For other application types retainedLifecycle stays null, and onDestroy checks for that.
    if (!(getApplication() instanceof b_2)) {
        return;
    }

    retainedLifecycle = componentManager().b();
    if (retainedLifecycle.b()) {
        retainedLifecycle.c(getDefaultViewModelCreationExtras());
    }
  }

  public final a_2 componentManager() {
    // Double-checked locking. The volatile field makes sure only one manager is created and every
    // thread sees it fully built.
    if (componentManagerInstance == null) {
      synchronized(lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager; subclasses may override it.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  // Runs member injection only once, when the context first becomes available.
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is never retried.
      injected = true;
      ((OfflineDebugActivityComponent) this.generatedComponent()).inject(
          (OfflineDebugActivity) e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachRetainedLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedLifecycle != null) {
      retainedLifecycle.a();
    }
  }
}
