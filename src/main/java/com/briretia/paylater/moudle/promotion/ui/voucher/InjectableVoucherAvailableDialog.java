/*
 * Base bottom-sheet dialog fragment that injects VoucherAvailableDialog from a Hilt fragment
 * component and gives out a context and layout inflater wrapped by FragmentComponentManager. Each
 * onAttach overload builds the context wrapper once and then injects, and the injected flag keeps
 * a second overload call from injecting again. componentManager lazily creates one
 * FragmentComponentManager, which generatedComponent reads. getContext returns the wrapper instead
 * of the raw host context, onGetLayoutInflater clones the inflater around a wrapper, and view
 * models come through Hilt's fragment factory.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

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

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;



public abstract class InjectableVoucherAvailableDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Wrapper around the first attached context, returned by getContext from then on.
     */
    private ContextWrapper contextWrapper;
    private boolean contextAttached;

    InjectableVoucherAvailableDialog() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is this same activity; otherwise checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDialog();
    }

    private void ensureContextWrapper() {
        // The wrapper is built once, from the first attached context; contextAttached keeps
        // FragmentGetContextFix.a's answer for getContext.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Lock-free once the manager is set; the inner check stops two threads that both saw null
        // from creating two managers.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectDialog() {
        // Flag set before injecting, so the second onAttach overload or a nested call skips the
        // component.
        if (!injected) {
            injected = true;
            ((VoucherAvailableDialogInjector) generatedComponent()).inject(((VoucherAvailableDialog) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no super context and the flag false, this returns null as a plain
        // fragment would; if the flag is true, the stored or newly built wrapper is returned even
        // without a super context.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's view models can be built from its
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned so views inflated by the dialog use the context from FragmentComponentManager.c, not the plain
        // activity one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
