/*
 * Abstract base that adds Hilt injection to the email OTP challenge activity. Subclasses choose
 * the binding and the ViewModel, but the ViewModel's state, intent and side-effect types are fixed
 * to ChallengeEmailUIState, MviIntent and MviSideEffect. A context listener registered in the
 * constructor runs inject once, casting the component from a lazily built ActivityComponentManager
 * to EmailOTPActivityInjector. onCreate takes the SavedStateHandleHolder from that manager and
 * onDestroy clears it.
 */
package com.briretia.paylater.challenge.email;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel;
import com.briretia.commonbiz.mvi.base.MviIntent;
import com.briretia.commonbiz.mvi.base.MviSideEffect;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EmailChallengeBaseActivity<VB extends ViewDataBinding, VM extends AbstractMviViewModel<ChallengeEmailUIState, MviIntent, MviSideEffect>>
  extends com.briretia.paylater.challenge.ChallengeFlowActivity<VB, ChallengeEmailUIState, MviIntent, MviSideEffect, VM>
  implements GeneratedComponentManagerHolder {

  /**
   * Package-private constructor limits subclasses to this package, and it adds the injection
   * listener before onCreate.
   */
  EmailChallengeBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
      // Extras are handed over only when isInvalid is true; a valid holder keeps what it has.
      if (!(viewModelComponent.isInvalid())) {
        return;
      }
      viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Works with the double-checked locking in componentManager so that a published manager is seen
   * fully constructed.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /** {@inheritDoc} */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Creates the component managed by this. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the {@link ActivityComponentManager} for this class.
   */
  public final ActivityComponentManager componentManager() {
    // The first check avoids the lock after creation; the check under componentLock keeps
    // createComponentManager to one call per instance.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Never reset, so at most one injection runs per activity instance.
   */
  private boolean injected = false;

  /**
   * Injects the dependencies declared on {@link ChallengeEmailOTPActivity} which extends this
   * activity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set first, so if the component lacks EmailOTPActivityInjector or this is not a
      // ChallengeEmailOTPActivity, the cast throws and no retry follows.
      injected = true;
      ((EmailOTPActivityInjector) generatedComponent())
          .injectActivity((ChallengeEmailOTPActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // componentManager reuses the instance that inject already created, so the holder and the
    // component come from one manager.
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not an GeneratedComponentManager.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
