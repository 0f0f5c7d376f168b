/*
 * Base activity that adds Hilt injection and ViewModel wiring to the captcha challenge screen. The
 * constructor registers a context listener whose inject call, guarded by a flag, gets the activity
 * component from a lazily created ActivityComponentManager. It then passes this instance, as
 * ChallengeGoogleCaptchaActivity, to GoogleCaptchaInjector. When the application is a
 * GeneratedComponentManager, onCreate takes the SavedStateHandleHolder from that same manager and
 * onDestroy clears it.
 */
package com.briretia.paylater.challenge.captch.google;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoogleCaptchaBaseActivity extends ChallengeFlowActivity implements GeneratedComponentManagerHolder {

  /**
   * Package-private, so only classes in this package can extend it; the listener is added while
   * the object is built, ahead of onCreate.
   */
  GoogleCaptchaBaseActivity() {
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
    // Without an GeneratedComponentManager, viewModelComponent stays null and onDestroy skips
    // clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // A valid holder is left as it is; setExtras runs only when isInvalid reports true.
      if (!(viewModelComponent.isInvalid())) {
        return;
      }
      viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so a thread that finds it non-null in the unlocked check also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component managed by this.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the {@link ActivityComponentManager} for this class.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once the manager is set, callers skip the lock, and the second check
    // stops two racing threads from each creating one.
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
    // Passes the superclass factory to Hilt as the fallback for ViewModels that Hilt does not
    // build itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Injects the dependencies declared on {@link ChallengeGoogleCaptchaActivity} which extends this activity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a throwing injection is not retried; the
      // casts throw ClassCastException unless the component implements GoogleCaptchaInjector and
      // this is a ChallengeGoogleCaptchaActivity.
      injected = true;
      ((GoogleCaptchaInjector) generatedComponent()).injectActivity((ChallengeGoogleCaptchaActivity) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
