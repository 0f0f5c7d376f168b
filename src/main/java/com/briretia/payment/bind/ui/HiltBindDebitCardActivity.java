/*
 * Base class for BindDebitCardActivity that injects the activity once its context is available.
 * The constructor registers a context-available listener that calls inject, which casts the
 * generated component to BindDebitCardActivityComponent and passes it the activity. One
 * ActivityComponentManager, created lazily under a lock, backs both injection and onCreate. For a
 * Hilt application, onCreate takes the manager's SavedStateHandleHolder and gives it the default
 * creation extras if it is invalid, and onDestroy clears it.
 */
package com.briretia.payment.bind.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.payment.bind.ui.base.BaseAddPaymentMethodActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link BindDebitCardActivity}. */
public abstract class HiltBindDebitCardActivity extends BaseAddPaymentMethodActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned only for a Hilt-generated application; otherwise null, which onDestroy checks for.
   */
  private SavedStateHandleHolder lifecycleCallbacks;

  /**
   * Declared volatile so the double-checked creation publishes a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run at most once even if the listener is triggered repeatedly.
   */
  private boolean injected = false;

  HiltBindDebitCardActivity() {
    super();
    // Hooks injection to the context-available event before any lifecycle method can run.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  private void initComponentLifecycle() {
    // Without a Hilt application there is no holder to fetch, so setup is skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleCallbacks = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a valid one keeps its
      // existing state.
      if (lifecycleCallbacks.isInvalid()) {
        lifecycleCallbacks.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the {@link ActivityComponentManager} that generates this activity's component.
   */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecks under the lock so that only one thread creates the manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager of type {@link ActivityComponentManager}.
   *
   * <p>Override this method to return a custom {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Generated Component or EntryPoint methods.

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity factory, which falls back to the framework default for ViewModels
    // Hilt does not bind.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injection starts, so a nested call cannot inject a second time.
      injected = true;
      BindDebitCardActivityComponent component = (BindDebitCardActivityComponent) generatedComponent();
      BindDebitCardActivity bindDebitCardActivity = (BindDebitCardActivity) UnsafeCasts.unsafeCast(this);
      component.injectBindDebitCardActivity(bindDebitCardActivity);
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Super runs before initComponentLifecycle so that getApplication and the default extras are
    // ready.
    super.onCreate(savedInstanceState);
    initComponentLifecycle();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when the holder was never set, that is, when the application is not Hilt-generated.
    if (lifecycleCallbacks != null) {
      lifecycleCallbacks.clear();
    }
  }
}
