/*
 * Abstract base for the passcode bottom-sheet challenge, fixing ChallengeFlowActivity to
 * PasswordKeyboardBaseBinding and SecureChallengeViewModel with the passcode state, action and
 * event types. A context listener added in the constructor runs inject once, passing this, as
 * ChallengePasscodeBottomSheetActivity, to the PasscodeActivityInjector from a lazily built
 * ActivityComponentManager. That manager also supplies the SavedStateHandleHolder that onCreate
 * prepares and onDestroy clears.
 */
package com.briretia.paylater.challenge.passcode;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;
import com.briretia.paylater.moudle.passcode.PasscodeAction;
import com.briretia.paylater.moudle.passcode.PasscodeEvent;
import com.briretia.paylater.moudle.passcode.PasscodeUiState;
import com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel;
import app.databinding.PasswordKeyboardBaseBinding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PasscodeBaseBottomSheetActivity
    extends ChallengeFlowActivity<PasswordKeyboardBaseBinding, PasscodeUiState, PasscodeAction, PasscodeEvent, SecureChallengeViewModel>
    implements GeneratedComponentManagerHolder {

  /**
   * Package-private, so only same-package classes may extend it; the injection listener is added
   * before onCreate.
   */
  PasscodeBaseBottomSheetActivity() {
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
      // Extras go to the holder only when isInvalid reports true; a valid holder is left
      // unchanged.
      if (!(viewModelComponent.isInvalid())) {
        return;
      }
      viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so a manager published by one thread is seen fully built by another reading without
   * the lock.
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
    // The lock is taken only while the manager is still null, and the inner recheck makes sure
    // only one manager is ever created.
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
    // Hilt's factory wraps the superclass factory and uses it for ViewModels outside Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Flipped once and never cleared, so inject does its work at most once per instance.
   */
  private boolean injected = false;

  /**
   * Injects the dependencies declared on {@link ChallengePasscodeBottomSheetActivity} which extends this activity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the casts, so if the component is not a PasscodeActivityInjector,
      // the resulting exception is not followed by another injection attempt.
      injected = true;
      ((PasscodeActivityInjector) generatedComponent()).injectActivity((ChallengePasscodeBottomSheetActivity) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shares the component manager that inject may already have created.
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not an GeneratedComponentManager.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
