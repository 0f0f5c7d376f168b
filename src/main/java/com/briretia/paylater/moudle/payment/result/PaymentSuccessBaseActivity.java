/*
 * Adds Hilt injection to BasePaymentSuccessActivity. The constructor's context listener calls
 * inject(), which injects through PaymentSuccessComponent using the component from a lazily
 * created ActivityComponentManager. onCreate hands view-model creation extras to the manager's
 * SavedStateHandleHolder, and onDestroy clears that holder. Each instance keeps a single manager,
 * which inject(), generatedComponent() and initComponent() all use.
 */
package com.briretia.paylater.moudle.payment.result;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PaymentSuccessBaseActivity extends BasePaymentSuccessActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a complete manager.
   */
  private volatile ActivityComponentManager componentManagerCache;
  private final Object componentLock = new Object();
  /**
   * Set before the component call, so inject() injects at most once per instance.
   */
  private boolean injected = false;
  /**
   * Null unless the application is a GeneratedComponentManager, which is why onDestroy tests it
   * first.
   */
  private SavedStateHandleHolder lifecycleHelper;

  PaymentSuccessBaseActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Injects dependencies as soon as a context is available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          // Rechecked inside the lock, so racing first callers still create a single manager.
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Default view models are built by Hilt's activity factory, which keeps the superclass
      // factory as its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Hands the view-model creation extras to the retained lifecycle when it asks for them.
  private void initComponent() {
      if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager){
        lifecycleHelper = componentManager().getSavedStateHandleHolder();
        if (lifecycleHelper.isInvalid()){
          lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
        }
      }

  }

  /**
   * Casts the component to PaymentSuccessComponent and passes this activity, cast by UnsafeCasts,
   * to injectPaymentSuccess.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentSuccessComponent) generatedComponent())
          .injectPaymentSuccess(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, by which point the context listener has already injected.
    initComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
