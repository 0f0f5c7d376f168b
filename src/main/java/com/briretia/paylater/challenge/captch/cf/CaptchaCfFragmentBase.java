/*
 * Base for a bottom-sheet dialog fragment that performs Hilt fragment injection by hand. On attach
 * it wraps the host context and injects once through CaptchaCfFragmentComponent. Both onAttach
 * overloads run the same steps, and guards ensure the wrapper is built once and injection happens
 * once. getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw host
 * context, and a lazily created FragmentComponentManager backs both injection and the view-model
 * factory.
 */
package com.briretia.paylater.challenge.captch.cf;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog;

public abstract class CaptchaCfFragmentBase extends BaseBottomSheetDialog
        implements GeneratedComponentManagerHolder {
    /**
     * Built once in initContextWrapper, then returned by getContext for the rest of the fragment's
     * life.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; getContext consults it while the
     * fragment has no host context.
     */
    private boolean contextReady;

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Latch so the two onAttach paths inject only once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // that is, when the same instance is attached to a second host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        injectFragment();
    }

    private void initContextWrapper() {
        // The null check keeps the first wrapper, so later attaches reuse it rather than
        // rebuilding.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        // Double-checked creation under the lock yields a single manager per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting; the casts that follow throw ClassCastException unless the
            // component is a CaptchaCfFragmentComponent and this is the expected fragment
            // subclass.
            injected = true;
            ((CaptchaCfFragmentComponent) generatedComponent())
                    .injectFragment((CloudFlareWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Not attached yet: report no context unless the flag read on attach allows it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // Once a context exists, callers receive the wrapper instead of the host context.
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so Hilt view models receive injected
        // dependencies and other view models use the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the context from FragmentComponentManager.c, so inflated views use it instead
        // of the plain one.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner,  this));
    }
}
