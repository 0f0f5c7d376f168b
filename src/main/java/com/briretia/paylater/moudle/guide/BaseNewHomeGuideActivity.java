package com.briretia.paylater.moudle.guide;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;

import td.a_2;
import td.g_2;

import vd.b_2;
import vd.c_2;
import vd.e_2;

/**
 * Base for NewHomeGuideActivity. Injection runs from the context-available callback, which
 * androidx dispatches at the start of onCreate.
 */
public abstract class BaseNewHomeGuideActivity extends AbstractMviActivity
        implements c_2 {
  private final Object componentLock = new Object();

  private volatile a_2 componentManager;

  private boolean injected = false;

  private g_2 componentStateHolder;

  BaseNewHomeGuideActivity() {
    // Registered in the constructor so the listener is in place before any context is attached.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupComponentState() {
    // The state holder is set up only when the application implements b_2. Otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      componentStateHolder = componentManager().b();
      if (componentStateHolder.b()) {
        componentStateHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    // The flag keeps repeated callbacks or subclass calls from injecting twice.
    if (!injected) {
      injected = true;
      NewHomeGuideActivityComponent  injector =
          ((NewHomeGuideActivityComponent) generatedComponent());
      // The cast fails unless the concrete instance is a NewHomeGuideActivity.
      NewHomeGuideActivity injectedActivity= (NewHomeGuideActivity)e_2.a(this);

      injector.injectActivity(injectedActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupComponentState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentStateHolder != null) {
      componentStateHolder.a();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final a_2 componentManager() {
    // Double-checked locking on a volatile field, so concurrent first calls create a single
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory instead of replacing it.
    return sd.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
