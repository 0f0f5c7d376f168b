/*
 * Supplies Hilt injection for a data-binding fragment with binding type B. Attaching wraps the
 * parent context in a ContextWrapper tied to this fragment. It then injects the fragment a single
 * time through the FragmentComponentManager's component, cast to NewHomeFragmentInjector.
 * getContext(), the cloned layout inflater and the wrapped view-model factory all route through
 * this fragment's component. The manager is created lazily under a lock and shared.
 */
package com.briretia.paylater.moudle.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNewHomeFragmentBase<B extends ViewDataBinding> extends BaseDataBindingFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the unlocked read in componentManager().
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean parentContextReady;
    /**
     * Prevents a second injection when both onAttach overloads run or the fragment is attached
     * again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // onAttach runs before the fragment's onCreate, so the wrapper and the injected fields are
        // ready before any later lifecycle code.
        super.onAttach(context);

        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Compares the activity behind any existing wrapper with the new one. A retained fragment
        // moved to another activity fails here instead of keeping a wrapper for the old one.
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        if (contextWrapper != null) {
            Context wrappedActivity = FragmentComponentManager.findActivity(contextWrapper);
            if (wrappedActivity == activity) {
                sameActivity = true;
            } else {
                sameActivity = false;
            }
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is the parent's context, not this class's wrapper, so the wrapper
            // never wraps itself.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read outside the lock is the fast path; the lock is taken only while the
        // manager may still be null.
        if (componentManagerCache == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Override this method to provide custom {@link FragmentComponentManager}.
     *
     * @return A newly constructed {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects this fragment's dependencies once.
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            NewHomeFragmentInjector fragmentComponent = (NewHomeFragmentInjector) generatedComponent();
            fragmentComponent.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With parentContextReady false this
        // returns null; with it true, the existing wrapper is still returned.
        if (super.getContext() == null && !parentContextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper built from the inflater itself, so views it inflates can reach
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
