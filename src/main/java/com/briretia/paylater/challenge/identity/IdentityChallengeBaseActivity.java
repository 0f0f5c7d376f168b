/*
 * Abstract base for the identity challenge activity that fixes ChallengeFlowActivity to
 * ActivityChallengeIdentityBinding and ChallengeIdentityViewModel with their state, action and
 * event types. Construction registers a context listener whose one-time inject passes this, cast
 * to ChallengeIdentityActivity, to the IdentityActivityInjector taken from a lazily created
 * ActivityComponentManager. The same manager supplies the SavedStateHandleHolder that is set up in
 * onCreate and cleared in onDestroy.
 */
package com.briretia.paylater.challenge.identity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;
import app.databinding.ActivityChallengeIdentityBinding;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class IdentityChallengeBaseActivity
  extends ChallengeFlowActivity<ActivityChallengeIdentityBinding, ChallengeIdentityUIState, IdentityUIAction, IdentityEvent, ChallengeIdentityViewModel>
  implements GeneratedComponentManagerHolder {

  /**
   * Package-private, so only same-package classes can subclass; the listener is in place before
   * onCreate runs.
   */
  IdentityChallengeBaseActivity() {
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
      // A holder that is not invalid is returned as is; only an invalid one gets the default
      // creation extras.
      if (!(viewModelComponent.isInvalid())) {
        return;
      }
      viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile, so the unlocked read in componentManager never sees a partly constructed manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * componentManager calls this at most once per instance, under componentLock; an override
   * decides which manager every later call returns.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists, and the inner one handles two threads
    // that both saw null.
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
    // Hilt builds its own ViewModels and falls back to the superclass factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only set to true and never cleared, so injection happens at most once per instance.
   */
  private boolean injected = false;

  /**
   * Injects the dependencies declared on {@link ChallengeIdentityActivity} which extends this activity.
   */
  protected void inject() {
    if (!injected) {
      // Marked before the injector call: a ClassCastException from either cast leaves the flag set
      // and blocks a second attempt.
      injected = true;
      ((IdentityActivityInjector) generatedComponent()).injectActivity((ChallengeIdentityActivity) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only does work for an GeneratedComponentManager application; otherwise onDestroy has
    // nothing to clear.
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    // The holder is cleared only after the superclass teardown has finished.
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
