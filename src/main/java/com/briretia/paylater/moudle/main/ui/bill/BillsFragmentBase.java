/*
 * Gives a data-binding fragment its dependency injection: on attach it wraps the host context,
 * then asks the component held by a lazily built FragmentComponentManager to inject the fragment
 * as a BillsFragmentV1. getContext reuses the one wrapper, the layout inflater is cloned onto a
 * fresh wrapper, and the view model factory goes through DefaultViewModelFactories. Either
 * onAttach overload may run, possibly both, so initContext and injectIfNeeded guard themselves:
 * the wrapper is built once and injection happens once.
 */
package com.briretia.paylater.moudle.main.ui.bill;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment;



public abstract class BillsFragmentBase<B extends ViewDataBinding> extends BaseDataBindingFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach and never replaced afterwards, so a later attach to another
   * activity is rejected in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper even after the fragment lost its host context
  private boolean fallbackContextEnabled;

  /**
   * Volatile so the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so an injection that throws is not retried.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContext();
    this.injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with the message below when the kept wrapper belongs to a different activity than the
    // one now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    this.initContext();
    this.injectIfNeeded();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is created; later attaches do not refresh it.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

    public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
          }
        }
      }
      return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
      if (!this.injected) {
        injected = true;
        ((BillsFragmentInjector) this.generatedComponent()).injectBillsFragment((BillsFragmentV1) UnsafeCasts.unsafeCast(
            this));
      }
    }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !fallbackContextEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views use the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
