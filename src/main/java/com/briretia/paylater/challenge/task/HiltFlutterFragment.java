package com.briretia.paylater.challenge.task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.flutter.FlutterPageFragment;

/**
 * Base fragment that creates its component manager lazily and injects itself once, on the first
 * attach.
 */
public abstract class HiltFlutterFragment extends FlutterPageFragment implements vd.c_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile td.f_2 cachedComponentManager;
    private final Object componentManagerLock = new Object();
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
        // This check passes only when no wrapper exists yet, or when td.f_2.d of the existing
        // wrapper is this same activity.
        ContextWrapper wrapper = contextWrapper;
        vd.d_2.c(wrapper == null ||
                        td.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * The wrapper is built only once, so later attaches reuse it and the flag read alongside it.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = td.f_2.b(super.getContext(), this);
            disableGetContext = pd.a_2.a(
                    super.getContext());
        }
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures only one manager is created.
     */
    public final td.f_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected td.f_2 createComponentManager() {
        return new td.f_2(this);
    }

    /**
     * Both onAttach overloads call this method, so the flag keeps injection to a single call.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent())
                    .inject((TransparentFlutterFragment) vd.e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // While detached, this returns null unless disableGetContext was set when the wrapper was
        // built.
        if (super.getContext() == null && !disableGetContext) {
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the context from td.f_2.c, so inflated views use it.
        return layoutInflater.cloneInContext(td.f_2.c(layoutInflater, this));
    }
}
