/*
 * Wires Hilt field injection into the bank-account binding screen. The constructor registers a
 * context-available listener that calls inject(), which casts the activity component to
 * BindBankAccountInjector and passes this activity as a BindBankAccountActivity. One lazily
 * created ActivityComponentManager serves injection, generatedComponent() and the
 * retained-lifecycle holder fetched in onCreate and cleared in onDestroy.
 */
package com.briretia.payment.v1.bind.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.payment.v1.bind.ui.base.BaseAddPaymentMethodActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseBindBankAccountInjectActivity extends BaseAddPaymentMethodActivity
    implements GeneratedComponentManagerHolder {
  BaseBindBankAccountInjectActivity() {
    super();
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

  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking on a volatile field: the unlocked read skips the lock once the manager
   * exists, and the check inside the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder activityRetainedLifecycle;

  /**
   * Skipped when the application is not a GeneratedComponentManager, which leaves the holder null;
   * extras are set only while the holder reports itself invalid, so a valid holder keeps what it
   * has.
   */
  private void initActivityRetainedComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      activityRetainedLifecycle = componentManager().getSavedStateHandleHolder();

      if (activityRetainedLifecycle.isInvalid()) {
        activityRetainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActivityRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not an GeneratedComponentManager, so there is
    // nothing to clear.
    if (activityRetainedLifecycle != null) {
      activityRetainedLifecycle.clear();
    }
  }

  /**
   * Hands the superclass factory to DefaultViewModelFactories.getActivityFactory, so view models
   * requested without an explicit factory go through the returned wrapper.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * The injected flag turns repeat calls into no-ops; the unchecked cast means the running object
   * must be a BindBankAccountActivity or one of its subclasses.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BindBankAccountInjector) generatedComponent())
          .injectBindBankAccount((BindBankAccountActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
