/*
 * Ties QRCaptureActivity into Hilt injection and view model creation on top of the MVI activity
 * base. A listener registered in the constructor runs inject() when the context becomes available,
 * which builds the activity component lazily and has it fill QRCaptureActivity's fields. After
 * super.onCreate, the saved-state holder from the same component manager receives the view model
 * creation extras, and onDestroy clears it.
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

import androidx.databinding.ViewDataBinding;
import com.briretia.commonbiz.mvi.base.AbstractMviActivity;


public abstract class QRCaptureBaseActivity<VB extends ViewDataBinding, VM extends QrViewModel> extends AbstractMviActivity<VB, QrUiState, QrScanIntent, QrScanEffect, VM> implements GeneratedComponentManagerHolder {
  // Generated Component
  private volatile ActivityComponentManager cachedComponentManager;

  // Generated Component helper
  private final Object componentLock = new Object();

  private SavedStateHandleHolder lifecycleHelper;

  /**
   * Set before the component is called, so repeated inject() calls, whether from the listener or a
   * subclass, fill the fields only once per instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the injection listener is
   * registered before any context is attached.
   */
  QRCaptureBaseActivity() {
    addInjectionListener();
  }

  // Wraps the default factory with the generated view model factory.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the creation extras to the retained holder when the application supplies the components.
  private void setupComponentLifecycle() {
    // lifecycleHelper is set only when the application implements GeneratedComponentManager; otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = componentManager().getSavedStateHandleHolder();
      // Extras are written only while the holder reports itself invalid, so a holder that is
      // already set up keeps its extras.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Create a new component manager
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The casts on the next line require the component to implement QRCaptureActivityInjector
      // and this object to be a QRCaptureActivity, or they throw ClassCastException.
      injected = true;
      ((QRCaptureActivityInjector) generatedComponent()).injectActivity((QRCaptureActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupComponentLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
