/*
 * Wires Hilt injection and view-model support into the DOPA personal info activity. The
 * constructor registers a context listener that injects once through the component from
 * componentManager, which builds its manager lazily and only once. onCreate then fetches the
 * saved-state holder when the application is a component manager, and onDestroy clears it. The
 * default view-model factory is wrapped by Hilt's.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa;


import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.moudle.kyc.personalinfo.BasePersonalInfoActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** 基类*/
public abstract class NdidDopaPersonalInfoActivityBase extends BasePersonalInfoActivity implements GeneratedComponentManagerHolder {
  NdidDopaPersonalInfoActivityBase() {
    super();
    registerContextListener();
  }

  /**
   * Volatile so that the double-checked lazy init in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /** Returns the generated component for this activity.*/
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Lazily creates the component manager.*/
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock on the common path. The second check, under the lock, stops
    // two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Overridable creation hook; componentManager calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override 
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder viewModelHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Init a view model helper if Application implements GeneratedComponentManager
    initViewModelHelper();
  }

  private void initViewModelHelper() {
    // Without a component-managing application the holder stays null, and onDestroy then skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      ActivityComponentManager manager = componentManager();
      viewModelHelper = manager.getSavedStateHandleHolder();
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers activities whose application is not a GeneratedComponentManager, since
    // the holder was never fetched for them.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }

  @NonNull 
  @Override 
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Get the original default Factory
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

    // Wrap it with the Hilt default factory
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  private boolean injected = false;

  protected void inject() {
    // The flag limits injection to one call. The cast needs this object to be an
    // NDIDDOPAPersonalInfoActivity at runtime.
    if (!injected) {
      injected = true;
      ((NdidDopaActivityComponent) generatedComponent()).inject((NDIDDOPAPersonalInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
