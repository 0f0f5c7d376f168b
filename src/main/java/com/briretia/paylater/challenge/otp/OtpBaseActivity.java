/*
 * Abstract base for the OTP challenge activity, binding ChallengeFlowActivity to
 * ChallengeOTPViewModel, its ChallengeOTPUIState and ChallengeUiEffect types, and a plain
 * ViewDataBinding. The constructor's context listener runs inject once, casting the component of a
 * lazily created ActivityComponentManager to OtpActivityInjector and this to ChallengeOTPActivity.
 * The same manager provides the SavedStateHandleHolder set up in onCreate and cleared in
 * onDestroy.
 */
package com.briretia.paylater.challenge.otp;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.mvi.base.MviIntent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OtpBaseActivity
    extends ChallengeFlowActivity<ViewDataBinding, ChallengeOTPUIState, MviIntent, ChallengeUiEffect, ChallengeOTPViewModel>
    implements GeneratedComponentManagerHolder {

  /**
   * Package-private, so subclasses must sit in this package; the listener is registered during
   * construction, before onCreate.
   */
  OtpBaseActivity() {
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

  private SavedStateHandleHolder viewModelComponent;

  /** Hands the default creation extras to the retained lifecycle when it asks for them. */
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // Returns early for a valid holder; setExtras is reached only when isInvalid is true.
      if (!(viewModelComponent.isInvalid())) {
        return;
      }
      viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so the lock-free fast path in componentManager reads a fully initialised manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking keeps createComponentManager to a single call even when several
    // threads race on the first access.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate for ViewModels that Hilt does not create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Never reset, so inject is a no-op after its first call.
   */
  private boolean injected = false;

  /**
   * Injects the dependencies declared on {@link ChallengeOTPActivity} which extends this activity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the casts and injector call, so a ClassCastException here is not
      // followed by a retry.
      injected = true;
      ((OtpActivityInjector) generatedComponent()).injectActivity((ChallengeOTPActivity) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the manager inject already created, if any, so component and holder share one
    // ActivityComponentManager.
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when initViewModelComponent found no GeneratedComponentManager.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
