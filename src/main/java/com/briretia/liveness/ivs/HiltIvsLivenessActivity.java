package com.briretia.liveness.ivs;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

import td.a_2;
import td.g_2;
import vd.b_2;
import vd.c_2;

/**
 * Activity base that injects when its context first becomes available and ties a lifecycle
 * component to onCreate and onDestroy.
 */
public abstract class HiltIvsLivenessActivity extends ChallengeFlowActivity implements c_2 {
  private volatile a_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltIvsLivenessActivity() {
    // Added in the constructor so the listener is in place before the context becomes available.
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

  private g_2 lifecycleComponent;

  private void initComponent() {
    // lifecycleComponent is set only when the application implements b_2. Otherwise it stays null.
    if(getApplication() instanceof b_2) {
      lifecycleComponent = componentManager().b();
      if(lifecycleComponent.b()) {
        lifecycleComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final a_2 componentManager() {
    // Double-checked locking. The volatile field plus the lock build the manager only once.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates a new component manager; subclasses may override.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback or a throwing inject never runs it again.
      injected = true;
      IvsLivenessComponent component =
       ((IvsLivenessComponent) generatedComponent());
       component.inject((IvsLivenessActivity) vd.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initComponent did not set it up.
    if(lifecycleComponent != null) {
      lifecycleComponent.a();
    }
  }
}
