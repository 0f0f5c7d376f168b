/*
 * Base activity that gets MyVoucherActivity's dependencies from a Dagger Hilt activity component
 * and hooks Hilt's view-model factory and saved-state holder into the lifecycle. A
 * context-available listener added in the constructor triggers injection once a context exists.
 * One lazily created ActivityComponentManager backs both generatedComponent and the saved-state
 * setup in onCreate. onCreate gives the holder the default creation extras; onDestroy clears it
 * again.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;


public abstract class InjectableMyVoucherActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager hands every thread a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentLifecycle;
    /**
     * Makes inject a one-shot: later calls, including repeated context callbacks, skip the
     * component.
     */
    private boolean injected = false;

    InjectableMyVoucherActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void setupComponent() {
        // componentLifecycle is set only for a GeneratedComponentManager application; it stays null otherwise, and
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets the default creation extras; one that is already valid
            // keeps its state.
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Unlocked fast path after the first creation; the repeated check inside the lock keeps
        // two threads from both creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Subclasses may override this to provide another manager; it runs once at most, through
     * componentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models be created from the activity's component, falling back to the factory
        // the superclass returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first means a nested call during injection is ignored; the cast
            // presents this base as MyVoucherActivity for the injector.
            injected = true;
            ((MyVoucherActivityInjector) generatedComponent()).inject(((MyVoucherActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
