/*
 * Base class for BankSelectorDialogFragment, a bottom sheet dialog fragment, that injects the
 * fragment's dependencies when it attaches. Either onAttach overload first builds a wrapper around
 * the host context and then injects through BankSelectorDialogFragmentComponent, which it gets
 * from a lazily created FragmentComponentManager. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through that wrapper or the Hilt factories, so later lookups resolve
 * through the same component. The fragment must be attached before injection can run, because the
 * component manager needs the host activity.
 */
package com.briretia.payment.bind.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link BankSelectorDialogFragment}. */
public abstract class HiltBankSelectorDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once on the first attach and returned by getContext in place of the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Copied from the FragmentGetContextFix flag; when it is true, getContext keeps returning the
   * wrapper even after super.getContext() has become null.
   */
  private boolean contextInjected;

  /**
   * Declared volatile so that a thread passing the unlocked null check in componentManager sees a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and the framework can run both during one attach, so this
   * flag keeps injection to a single pass.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    // Super must run first so that super.getContext() is non-null when ensureContextWrapper builds
    // the wrapper.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails if a wrapper already exists for another activity. For example, after attaching to
    // activity A and then to activity B, findActivity returns A, which is not B, so the check
    // fails instead of reusing a context bound to A.
    Preconditions.checkArgument(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  HiltBankSelectorDialogFragment() {
    super();
  }

  /**
   * Creates the wrapper only when none exists, so repeated attaches and getContext calls reuse the
   * first one.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily creates the {@link FragmentComponentManager} that generates this fragment's component.
   */
  public final FragmentComponentManager componentManager() {
    // The unlocked first check avoids taking the lock on every call once the manager exists. The
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that holds on to the component.
   *
   * <p>Override this to change the behavior or what component is held onto.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component is used, so a nested call that reaches inject again
      // returns at once.
      injected = true;
      BankSelectorDialogFragmentComponent component = (BankSelectorDialogFragmentComponent) generatedComponent();
      // The cast holds only when the runtime object is a BankSelectorDialogFragment, the subclass
      // this base is made for.
      BankSelectorDialogFragment bankSelectorDialogFragment = (BankSelectorDialogFragment) UnsafeCasts.unsafeCast(this);
      component.injectBankSelectorDialogFragment(bankSelectorDialogFragment);
    }
  }

  // Generated Component or EntryPoint methods.

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment is detached and the fix flag is off. Otherwise it
    // returns the wrapper, building it if needed.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so that ViewModels bound through Hilt can be created
    // for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-aware wrapper, so views inflated through it see this
    // fragment's component instead of the bare activity context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
