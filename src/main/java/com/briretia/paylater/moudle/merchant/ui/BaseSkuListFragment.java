/*
 * Base for SkuListFragment, generic over its data-binding type, that supplies Hilt injection and a
 * component-aware context. Each onAttach overload creates the ContextWrapper once, then injects
 * the fragment a single time through SkuListFragmentInjector. getContext and the layout inflater
 * hand out wrapped contexts, and ViewModels come from Hilt's fragment factory. The component
 * manager is built lazily under a per-instance lock.
 */
package com.briretia.paylater.moudle.merchant.ui;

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

import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment;

public abstract class BaseSkuListFragment<B extends ViewDataBinding> extends BaseDataBindingFragment<B> implements GeneratedComponentManagerHolder {
      /**
       * Volatile so the unlocked read in componentManager() sees a complete object.
       */
      private volatile FragmentComponentManager componentManager;

      /**
       * Made once by ensureContext and kept; getContext returns it in place of the host context.
       */
      private ContextWrapper contextWrapper;

      /**
       * Read from FragmentGetContextFix when the wrapper is made. When true, getContext returns
       * the stored wrapper even after super.getContext() becomes null.
       */
      private boolean disableContextFix;

      private final Object componentManagerLock = new Object();

      private boolean injected = false;

      @Override
      public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left over from an earlier attach must resolve to this same activity; otherwise
        // the check fails with the message below.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // If both onAttach overloads run during one attach, ensureContext and the injected flag
        // make the second pass do nothing new.
        ensureContext();
        injectFragment();
      }

      @Override
      public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
      }

      private void ensureContext() {
        if (contextWrapper == null) {
          contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
      }

      public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }

      protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
      }

      @Override
      public Context getContext() {
        // Example: after detach, super.getContext() is null, so this returns null unless the fix
        // is disabled.
        if (super.getContext() == null && !disableContextFix) {
          return null;
        }
        ensureContext();
        return contextWrapper;
      }

      @Override
      public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context from FragmentComponentManager instead of the raw host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }

      @Override
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, with super's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      protected void injectFragment() {
        // The flag is set before injecting, so repeated onAttach calls inject only once. The cast
        // requires a SkuListFragment.
        if (!injected) {
          injected = true;
          ((SkuListFragmentInjector) generatedComponent()).injectSkuListFragment((SkuListFragment) UnsafeCasts.unsafeCast(this));
        }
      }
    }
