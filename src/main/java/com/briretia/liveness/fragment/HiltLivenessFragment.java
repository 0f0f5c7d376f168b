/*
 * Adds Hilt field injection to an MVI fragment. On attach it wraps the host context, gets a
 * fragment component through a FragmentComponentManager built on first use, and injects the
 * concrete LivenessFragment once. getContext and onGetLayoutInflater hand out the wrapped context,
 * so lookups made through it reach that component, and the view-model factory is wrapped for the
 * same reason. Either onAttach overload may run first, and the injected flag limits injection to a
 * single pass.
 */
package com.briretia.liveness.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

import com.briretia.commonbiz.mvi.base.AbstractMviFragment;
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel;
import com.briretia.commonbiz.mvi.base.MviIntent;
import com.briretia.commonbiz.mvi.base.MviSideEffect;
import com.briretia.commonbiz.mvi.base.MviState;



public abstract class HiltLivenessFragment<VB extends ViewDataBinding, STATE extends MviState, ACTION extends MviIntent, EVENT extends MviSideEffect, VM extends AbstractMviViewModel<STATE, ACTION, EVENT>> extends AbstractMviFragment<VB, STATE, ACTION, EVENT, VM> implements GeneratedComponentManagerHolder {
  /**
   * Wraps the parent context; created lazily once the fragment is attached.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when the fragment-context fix flag is disabled. getContext then keeps returning the
   * wrapper after the fragment loses its base context.
   */
  private boolean hasParentContext;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManagerInstance;

  private boolean injected = false;

  public HiltLivenessFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Re-attaching to a different activity would leave contextWrapper pointing at the old one, so
    // this fails fast. On a first attach the wrapper is still null, so the check always passes.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a second onAttach, or a call made while injection is running,
      // does nothing.
      injected = true;
      LivenessFragmentComponent component =
       ((LivenessFragmentComponent) generatedComponent());
       // Assumes the runtime object is a LivenessFragment and the component implements
       // LivenessFragmentComponent; a mismatch fails with ClassCastException.
       component.inject((LivenessFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and hasParentContext is still
    // false, so null is returned instead of a wrapper being built around nothing.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper lets views inflated for this fragment resolve the
    // fragment's component from their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
