/*
 * Gives a FlutterPageFragment subclass its Hilt component and injects it once. On attach it wraps
 * the host context, then casts the generated component to ComponentInjector and injects this
 * fragment as a TransparentFlutterFragment. The component manager is created lazily with
 * double-checked locking, and generatedComponent, getContext and the layout inflater all go
 * through that manager or the same wrapper. An attach check throws IllegalStateException when a
 * kept wrapper belongs to a different activity, and the injected flag keeps repeated attaches from
 * injecting twice.
 */
package com.briretia.paylater.challenge.task;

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

import com.briretia.commonbiz.flutter.FlutterPageFragment;

public abstract class HiltFlutterFragment extends FlutterPageFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach or first getContext and never reassigned afterwards, so every later
     * attach must be to the activity it was built for.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; if true, getContext keeps returning the wrapper even
     * after the host context has gone.
     */
    private boolean disableGetContext;
    /**
     * volatile so that the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the inject call runs, so a second attach or a re-entrant call skips injection.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This check passes only when no wrapper exists yet, or when FragmentComponentManager.d of the existing
        // wrapper is this same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * Builds the wrapper only when none exists, so either attach overload and getContext may call
     * it in any order with the same result.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    /**
     * The fast path returns without locking once the manager exists; the second null check under
     * the lock stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The component is cast to ComponentInjector and this fragment to TransparentFlutterFragment,
     * so injection throws ClassCastException unless the concrete class is that fragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent())
                    .inject((TransparentFlutterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled it returns null, as a detached fragment would;
        // with the fix disabled it still returns the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created, with the superclass
        // factory used for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the context from FragmentComponentManager.c, so inflated views use it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
