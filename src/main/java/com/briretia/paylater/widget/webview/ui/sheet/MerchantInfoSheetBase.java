package com.briretia.paylater.widget.webview.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.pd.a_2;

import td.f_2;

import vd.c_2;
import vd.d_2;
import vd.e_2;

public abstract class MerchantInfoSheetBase extends BottomSheetDialogFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked read in componentManager() never sees a half-built manager.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is null on the first attach, so the check passes; later the kept wrapper must wrap this
    // activity.
    ContextWrapper wrapper = contextWrapper;
    d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    // Both onAttach overloads can run for one attach; the guards make the second pass a no-op.
    injectIfNeeded();
  }

  MerchantInfoSheetBase() {
  }

  private void injectContextIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the call, so an injection that fails or re-enters is never retried.
      injected = true;
      ((MerchantInfoSheetComponent) generatedComponent()).injectMerchantInfoSheet((MerchantInfoBottomSheet) e_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag stays false until a wrapper exists, so no wrapper is ever built from a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sd.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The result is a clone, so the inflater from super stays unchanged.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
