/*
 * Adds Dagger Hilt member injection and saved-state handling to a data-binding activity. The
 * constructor registers a listener that injects once when a context is available. onCreate then
 * gets the SavedStateHandleHolder from the lazily built component manager, and onDestroy clears
 * it. Injection, the holder and the ViewModel factory all go through one ActivityComponentManager
 * per instance.
 */
package com.briretia.paylater.moudle.debug;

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


public abstract class DebugActivityBase extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object lock = new Object();

  private SavedStateHandleHolder retainedLifecycle;

  /**
   * Package-private, so only classes in this package can extend it; registering here puts the
   * listener in place before the context becomes available.
   */
  DebugActivityBase() {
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
    // When the application holds no Hilt component manager this returns early and
    // retainedLifecycle stays null, which is why onDestroy checks for null.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
        return;
    }

    retainedLifecycle = componentManager().getSavedStateHandleHolder();
    if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked test skips synchronizing once the manager exists, and
    // the locked retest stops two threads from both creating one.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  // Runs member injection only once, when the context first becomes available.
  protected void inject() {
    // The flag stops a second listener call from injecting again; either cast throws
    // ClassCastException if the component or this object has another type.
    if (!injected) {
      injected = true;
      ((DebugActivityComponent) this.generatedComponent()).inject(
          (DebugActivity) UnsafeCasts.unsafeCast(this));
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
    // Null when attachRetainedLifecycle returned early, so only a holder that was obtained gets
    // cleared.
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }
}
