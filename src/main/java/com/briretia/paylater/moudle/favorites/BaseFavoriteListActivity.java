/*
 * Abstract base that gives a data-binding activity Hilt injection. The constructor registers a
 * context-available listener, so inject() fills the fields of the concrete FavoriteListActivity as
 * soon as a context exists. inject() reaches the component through componentManager(), which
 * lazily creates a single ActivityComponentManager per instance. onCreate then prepares the
 * SavedStateHandleHolder from that manager, and onDestroy clears it. ViewModels come from Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.briretia.paylater.moudle.favorites;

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



public abstract class BaseFavoriteListActivity extends BaseDataBindingActivity
        implements GeneratedComponentManagerHolder {
  /**
   * Guards the one-time creation of componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile so a manager assigned inside the lock is seen fully built by threads that read it
   * without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set on the first inject() call, so any later call, such as a second context event, does
   * nothing.
   */
  private boolean injected = false;

  private SavedStateHandleHolder componentStateHolder;

  /**
   * Package-private, so only classes in this package can extend it. Registering here puts the
   * listener in place before any context is attached.
   */
  BaseFavoriteListActivity() {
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
      // An invalid holder gets the activity's default creation extras so SavedStateHandle-backed
      // ViewModels can be built. A valid one is left as it is.
      if (componentStateHolder.isInvalid()) {
        componentStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast requires the manager's component to implement FavoriteListActivityComponent, and
      // this object must be a FavoriteListActivity. Otherwise these casts throw.
      FavoriteListActivityComponent  injector =
          ((FavoriteListActivityComponent) generatedComponent());
      FavoriteListActivity injectedActivity= (FavoriteListActivity)UnsafeCasts.unsafeCast(this);

      injector.injectActivity(injectedActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once getApplication() is available.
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
    // The unlocked read is the fast path. The second check inside the lock stops two threads from
    // each creating a manager.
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
    // Called at most once per activity, because componentManager() caches the result.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
