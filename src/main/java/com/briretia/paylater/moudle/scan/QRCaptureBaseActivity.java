/*
 * Injection runs from the context-available callback that the constructor registers, so the fields
 * are filled during super.onCreate. The injected flag turns any later callback into a no-op. The
 * component manager is built lazily and then shared by generatedComponent() and
 * setupComponentLifecycle().
 */
package com.briretia.paylater.moudle.scan;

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

import app.databinding.AbstractScanBinding;
import com.briretia.commonbiz.mvi.base.AbstractMviActivity;
import com.briretia.paylater.moudle.scan.vm.QRCaptureViewModel;
import com.briretia.paylater.moudle.scan.vm.ScanAction;
import com.briretia.paylater.moudle.scan.vm.ScanEffect;
import com.briretia.paylater.moudle.scan.vm.ScanViewState;


/**
 * Hilt-style base of the older scan screen (QRCaptureActivity, /path/scan), in the form of
 * newScan.QRCaptureBaseActivity: it injects members once the context is available, through
 * QRCaptureActivityComponent, and keeps one component manager for the activity's lifetime.
 */
public abstract class QRCaptureBaseActivity extends AbstractMviActivity<AbstractScanBinding, ScanViewState, ScanAction, ScanEffect, QRCaptureViewModel> implements GeneratedComponentManagerHolder {
  /**
   * volatile makes a thread that reads outside the lock see a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null when the application holds no component, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder lifecycleHelper;

  private boolean injected = false;

  /**
   * The listener is registered here so it is in place before the activity dispatches its context.
   */
  QRCaptureBaseActivity() {
    addInjectionListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models the component has keys for are built by the component; all others fall back to
    // the activity's usual factory.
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

  private void setupComponentLifecycle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a holder that already has
      // them keeps them.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking: if two threads both see null, only the first one inside the lock
   * creates the manager, and the second then finds it set.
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
   * Called at most once, through componentManager(); subclasses may override it to supply another
   * manager.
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
      // The flag is set before the call, so a re-entrant call cannot inject twice. The component
      // must implement QRCaptureActivityComponent, and this object must be a QRCaptureActivity, or
      // the casts throw.
      injected = true;
      ((QRCaptureActivityComponent) generatedComponent()).injectScanQRCaptureActivity((QRCaptureActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, where injection has already created the manager.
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
