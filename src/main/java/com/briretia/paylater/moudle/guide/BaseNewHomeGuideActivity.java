/*
 * Abstract base that gives an MVI activity Hilt injection. A context-available listener registered
 * in the constructor runs inject(), which fills the concrete NewHomeGuideActivity through
 * NewHomeGuideActivityComponent a single time. The component comes from componentManager(), which
 * creates one ActivityComponentManager lazily under a lock. onCreate prepares the
 * SavedStateHandleHolder from that manager and onDestroy clears it. ViewModels come from Hilt's
 * activity factory layered over the superclass factory.
 */
package com.briretia.paylater.moudle.guide;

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



public abstract class BaseNewHomeGuideActivity extends AbstractMviActivity
        implements GeneratedComponentManagerHolder {
  /**
   * Lock used only for creating componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile so a manager set inside the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Flips to true on the first inject() call, so any repeat call is skipped.
   */
  private boolean injected = false;

  private SavedStateHandleHolder componentStateHolder;

  /**
   * Package-private constructor, so only this package can extend it. The listener is registered
   * before any context is attached.
   */
  BaseNewHomeGuideActivity() {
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
    // The state holder is set up only when the application implements GeneratedComponentManager. Otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentStateHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras, which SavedStateHandle-backed
      // ViewModels need.
      if (componentStateHolder.isInvalid()) {
        componentStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Requires the manager's component to implement NewHomeGuideActivityComponent and this
      // object to be a NewHomeGuideActivity, or the casts throw.
      NewHomeGuideActivityComponent  injector =
          ((NewHomeGuideActivityComponent) generatedComponent());
      NewHomeGuideActivity injectedActivity= (NewHomeGuideActivity)UnsafeCasts.unsafeCast(this);

      injector.injectActivity(injectedActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so getApplication() can be checked.
    setupComponentState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentStateHolder != null) {
      componentStateHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the field is still null, and the inner
    // check stops a second creation.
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
  protected ActivityComponentManager createComponentManager() {
    // Called at most once per activity, because componentManager() stores the result.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
