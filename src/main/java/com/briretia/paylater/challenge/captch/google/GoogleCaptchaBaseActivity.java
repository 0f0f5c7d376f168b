package com.briretia.paylater.challenge.captch.google;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

import components.ActivityComponentManager;
import components.ActivityRetainedLifecycle;
import factories.HiltViewModelFactories;
import generated.ApplicationComponentProvider;
import generated.GeneratedComponentOwner;
import generated.UnsafeCasts;

/**
 * Base for ChallengeGoogleCaptchaActivity; runs field injection once a context is attached.
 */
public abstract class GoogleCaptchaBaseActivity extends ChallengeFlowActivity implements GeneratedComponentOwner {

  /**
   * Package-private, so only this package can extend it; the listener must exist before onCreate
   * for injection to run.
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

  private ActivityRetainedLifecycle viewModelComponent;

  /** Hands the default creation extras to the retained lifecycle when it asks for them. */
  private void initViewModelComponent() {
    // Without an ApplicationComponentProvider, viewModelComponent stays null and onDestroy skips
    // clear.
    if (getApplication() instanceof ApplicationComponentProvider) {
      viewModelComponent = componentManager().getRetainedLifecycle();
      if (!(viewModelComponent.needsCreationExtras())) {
        return;
      }
      viewModelComponent.setCreationExtras(getDefaultViewModelCreationExtras());
    }
  }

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
    // The volatile field plus the lock ensure createComponentManager runs at most once and no
    // thread sees a half-built manager.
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
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Injects the dependencies declared on {@link ChallengeGoogleCaptchaActivity} which extends this activity.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failing injection is not retried; the casts fail unless this is
      // a ChallengeGoogleCaptchaActivity.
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
