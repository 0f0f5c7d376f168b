package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.pd.a_2;

import td.f_2;

import vd.c_2;
import vd.d_2;
import vd.e_2;

/**
 * Base for the bottom sheet injected through ComponentInjector. It lazily creates its component
 * and wraps the host context.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment
        implements c_2 {
    private final Object componentLock = new Object();
    /**
     * volatile is needed by the double-checked lock in componentManager, so other threads never
     * see a half-built value.
     */
    private volatile f_2 componentManager;
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasContextAttached;

    /**
     * Package-private, so only classes in app.injection can extend it.
     */
    BaseBottomSheetFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment would be attached again to a different activity.
        d_2.c(
                contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            // Set only together with the wrapper, so it keeps the value from the first attach.
            hasContextAttached = a_2.a(super.getContext());
        }
    }

    /**
     * The lock is taken only while the field is null, so createComponentManager runs at most once
     * per instance.
     */
    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * The flag is set before injecting, so any later onAttach call skips it. The result of e_2.a
     * must be a DatePickerDialogFragment, or the cast throws.
     */
    protected void inject() {
        // Members are injected only once per instance.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent())
                    .inject((DatePickerDialogFragment) e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before any attach. Once the wrapper exists it keeps being returned.
        if (super.getContext() == null && !hasContextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the context from f_2.c instead of the plain
        // one.
        return fragmentLayoutInflater
                .cloneInContext(f_2.c(fragmentLayoutInflater, this));
    }
}
