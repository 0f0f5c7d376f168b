/*
 * Sets up Hilt injection for a data-binding activity base. A listener added in the constructor
 * calls inject() when the context is available, and inject() passes this activity to
 * injectMultiPaymentMethodType on the component cast to MultiPaymentMethodTypeInjector. The
 * component comes from an ActivityComponentManager built on first request, which also supplies the
 * saved-state holder that onCreate prepares and onDestroy clears.
 */
package com.briretia.payment.v1.paymentMethod;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;
import com.briretia.payment.v1.ui.MultiPaymentMethodTypeActivity;
import com.briretia.payment.v1.ui.MultiPaymentMethodTypeInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for MultiPaymentMethodTypeActivity (its one subclass): inject() casts this to that
 * activity, so concrete subclasses must be one. Otherwise BaseDataBindingActivity behaviour.
 */
public abstract class PaymentMethodBaseViewModelActivity
    extends BaseDataBindingActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Protected, so subclasses outside this package can call it; the listener it registers is in
   * place before the context first becomes available.
   */
  protected PaymentMethodBaseViewModelActivity() {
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
   * Lazy per-activity instance: a volatile read first, then a second null check inside
   * componentManagerLock before createComponentManager() runs.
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

  /**
   * Subclasses can override this to supply another manager; componentManager() calls it at most
   * once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder activityRetainedLifecycle;

  /**
   * Assigns the holder only when the application is a GeneratedComponentManager, and gives it the
   * default creation extras only while it reports itself invalid.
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
    // Skips clearing when onCreate never assigned the holder because the application was not a
    // GeneratedComponentManager.
    if (activityRetainedLifecycle != null) {
      activityRetainedLifecycle.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Runs the injection once per instance; later calls see the flag and return without touching the
   * component.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MultiPaymentMethodTypeInjector) generatedComponent())
          .injectMultiPaymentMethodType((MultiPaymentMethodTypeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
