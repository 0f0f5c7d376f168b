/*
 * The constructor registers a callback that injects during super.onCreate; the flag keeps
 * injection to one run. onCreate passes creation extras to the saved-state holder when it needs
 * them, and onDestroy clears that holder.
 */
package com.briretia.paylater.moudle.scan.newScan;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;


/**
 * Hilt-style base of the card QR screen (CardQRCaptureActivity), in the form of
 * QRCaptureBaseActivity: it injects members once the context is available, through
 * CardQRCaptureActivityComponent, and keeps one component manager for the activity's lifetime.
 */
public abstract class CardQRCaptureBaseActivity extends AbstractMviActivity<ActivityCardQrCaptureBinding, CardQrState, CardQrAction, CardQrEvent, CardQrViewModel> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked null check see a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * This holder is null if the application is not a GeneratedComponentManager.
   */
  private SavedStateHandleHolder lifecycleHelper;

  private boolean injected = false;

  /**
   * The package-private constructor means only classes in this package can extend this base.
   */
  CardQRCaptureBaseActivity() {
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The component's keyed view models come first, and the default factory handles all other view
    // models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // This may fire more than once, so inject() guards itself with the injected flag.
        inject();
      }
    });
  }

  private void setupComponentLifecycle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = componentManager().getSavedStateHandleHolder();
      // The creation extras are applied only to a holder that reports itself invalid.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock stops a thread that waited on the lock from creating a
    // second manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first blocks re-entry. The component must implement
      // CardQRCaptureActivityComponent, and this object must be a CardQRCaptureActivity, or the
      // casts throw.
      injected = true;
      ((CardQRCaptureActivityComponent) generatedComponent()).injectCardQRCaptureActivity((CardQRCaptureActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The manager already exists here, because injection ran inside super.onCreate.
    setupComponentLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This skips the clear when setup found no application component.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
