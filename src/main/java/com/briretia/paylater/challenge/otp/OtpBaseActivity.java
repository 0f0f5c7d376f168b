package com.briretia.paylater.challenge.otp;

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
 * Base for ChallengeOTPActivity; sets its fields from the component and owns retained view-model
 * state.
 */
public abstract class OtpBaseActivity extends ChallengeFlowActivity implements GeneratedComponentOwner {

  /**
   * Only classes in this package can extend it. The listener is added in the constructor so it is
   * in place before onCreate.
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

  private ActivityRetainedLifecycle viewModelComponent;

  /** Hands the default creation extras to the retained lifecycle when it asks for them. */
  private void initViewModelComponent() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Lazily creates the manager once; the volatile field makes the unlocked first check sound.
   */
  public final ActivityComponentManager componentManager() {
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
   * Injects the dependencies declared on {@link ChallengeOTPActivity} which extends this activity.
   */
  protected void inject() {
    if (!injected) {
      // Set ahead of injection, so no second attempt happens; the cast requires a
      // ChallengeOTPActivity subclass.
      injected = true;
      ((OtpActivityInjector) generatedComponent()).injectActivity((ChallengeOTPActivity) UnsafeCasts.unsafeCast(this));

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
    // Skipped when initViewModelComponent found no ApplicationComponentProvider.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
