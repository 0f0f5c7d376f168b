/*
 * Supplies dependency injection support for a bottom sheet dialog fragment. On attach, it wraps
 * the host context and then asks a lazily built component to inject the contract browser fragment
 * only once. getContext and the layout inflater both hand out the wrapped context, and view models
 * come from a factory built on the component. The component manager is created at most once under
 * a lock. The context wrapper and the injected flag are set during attach without locking.
 */
package com.briretia.paylater.widget;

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

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog;

public abstract class HiltContractBrowserFragmentBase extends BaseBottomSheetDialog implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean isHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only if the activity matches the one the existing wrapper
        // resolves to; otherwise the state check throws.
        Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained."
        );

        initContextWrapper();

        inject();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Created once; later calls keep this first wrapper even if the base context has
            // changed since.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // manager, and the lock keeps two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so repeated attach callbacks inject only
            // once.
            injected = true;
            ((ContractBrowserInjector) generatedComponent()).inject((ContractBrowserDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context, this returns null unless isHiltContext was set. That flag is set
        // only together with the wrapper, so in that case the wrapper kept from an earlier attach
        // is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built from the component's bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper built from it, so views inflated here get a
        // component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
