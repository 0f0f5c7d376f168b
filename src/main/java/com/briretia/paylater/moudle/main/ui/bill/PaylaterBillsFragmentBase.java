/*
 * Attaches dependency injection to a data-binding fragment built on BillsBaseFragment: attaching
 * wraps the host context, then casts the component from a lazily created FragmentComponentManager
 * to PaylaterBillsFragmentInjector and injects the fragment as a PaylaterBillsFragment. getContext
 * hands out the single kept wrapper, the layout inflater is cloned onto a new wrapper, and view
 * model factories pass through DefaultViewModelFactories. Both onAttach overloads call initContext
 * and injectIfNeeded, and those two guard themselves, so repeated attach calls build one wrapper
 * and inject once.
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



public abstract class PaylaterBillsFragmentBase<B extends ViewDataBinding> extends BillsBaseFragment<B> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  // When set, getContext() keeps returning the wrapper even after the fragment lost its host context
  private boolean fallbackContextEnabled;

  /**
   * Created at most once by componentManager(); volatile lets the unsynchronized first check see a
   * complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped to true before injecting, so a failed injection is not attempted again on a later
   * attach.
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
    // A second attach is accepted only when the existing wrapper resolves to the same activity;
    // otherwise this check fails with the message below.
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

    /**
     * Only the first call reaches the component, and the cast requires that component to implement
     * PaylaterBillsFragmentInjector.
     */
    protected void injectIfNeeded() {
      if (!this.injected) {
        injected = true;
        ((PaylaterBillsFragmentInjector) this.generatedComponent()).injectPaylaterBillsFragment((PaylaterBillsFragment) UnsafeCasts.unsafeCast(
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
    // Views inflated here use the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
