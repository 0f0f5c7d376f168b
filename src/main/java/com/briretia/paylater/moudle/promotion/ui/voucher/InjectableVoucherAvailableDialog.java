package com.briretia.paylater.moudle.promotion.ui.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import td.f_2;

import vd.c_2;
import vd.e_2;

/**
 * Base for VoucherAvailableDialog: injects on attach and hands out a wrapped context and inflater.
 */
public abstract class InjectableVoucherAvailableDialog extends BottomSheetDialogFragment implements c_2 {
    private volatile f_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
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
        // Both onAttach overloads can run for one attach; this rejects a second attach to a
        // different activity.
        vd.d_2.c(contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDialog();
    }

    private void ensureContextWrapper() {
        // The wrapper is built once, from the first attached context; contextAttached keeps
        // pd.a_2.a's answer for getContext.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextAttached = pd.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectDialog() {
        // Both onAttach overloads call this, so the flag keeps it to a single injection.
        if (!injected) {
            injected = true;
            ((VoucherAvailableDialogInjector) generatedComponent()).inject(((VoucherAvailableDialog) e_2.a(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, returns null instead of building a wrapper, unless contextAttached was
        // set.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned so views inflated by the dialog use the context from f_2.c, not the plain
        // activity one.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

}
