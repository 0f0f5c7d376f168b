/*
 * Gives a WebViewFragment subclass its injected members: on attach it wraps the host context and
 * then injects once through the WebViewFragmentInjector taken from this object's generated
 * component. It keeps no component manager of its own and casts itself to
 * GeneratedComponentManagerHolder, so the concrete class must implement that interface or
 * injection throws ClassCastException. getContext and the layout inflater use the same wrapper,
 * and the injected2 flag keeps a second attach from injecting again.
 */
package com.briretia.paylater.challenge.task;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.briretia.paylater.widget.webview.ui.WebViewFragment;

/**
 * Same attach, context and inflater handling as HiltFlutterFragment, but the component comes from
 * the object returned by UnsafeCasts.a.
 */
public abstract class HiltWebViewFragment extends WebViewFragment {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    /**
     * Flipped before the injector runs, so each instance injects at most once even across both
     * attach overloads.
     */
    private boolean injected2 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only if no wrapper exists yet or the existing wrapper's FragmentComponentManager.d is this
        // activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Runs only while no wrapper exists, so repeated attaches and getContext calls keep the first
     * wrapper and flag.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    /**
     * Requires the concrete fragment to be a WebTaskFragment, since this is passed to
     * injectFragment under that type.
     */
    @Override
    protected void inject() {
        if (!injected2) {
            injected2 = true;
            ((WebViewFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFragment((WebTaskFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is gone and the fix is enabled; otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the component-aware context instead of the
        // plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
