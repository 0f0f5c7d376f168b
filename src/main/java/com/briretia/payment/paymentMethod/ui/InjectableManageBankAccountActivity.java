/*
 * Sets up Hilt injection for a ManageBankAccountActivity. A context-available listener registered
 * in the constructor calls inject once, which casts the generated component to
 * ManageBankAccountInjector and passes in this object. The component manager is created lazily by
 * double-checked locking and shared by inject, onCreate and generatedComponent. onCreate reads the
 * manager's saved-state holder, which onDestroy clears, and the default view-model factory is
 * wrapped by Hilt's activity factory.
 */
package com.briretia.payment.paymentMethod.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableManageBankAccountActivity extends BaseManagePaymentMethodActivity implements GeneratedComponentManagerHolder {
    /**
     * Written once under lock and read without it; volatile makes the built manager visible to
     * other threads that pass the first null check.
     */
    private volatile ActivityComponentManager componentManagerField;
    // guards the lazy creation of the component manager
    private final Object lock = new Object();
    private SavedStateHandleHolder componentViewModel;
    /**
     * Set before the injector call, so a repeated context-available callback or a direct call to
     * inject does nothing the second time.
     */
    private boolean injected = false;

    InjectableManageBankAccountActivity() {
        // Registered in the constructor so the listener is in place before the context-available
        // event fires.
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

    /**
     * Runs at most once per instance. The casts require the generated component to implement
     * ManageBankAccountInjector and this object to be a ManageBankAccountActivity at runtime;
     * otherwise a ClassCastException is thrown.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ManageBankAccountInjector) generatedComponent())
                    .injectManageBankAccountActivity((ManageBankAccountActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    /**
     * Skipped unless the application implements GeneratedComponentManager. componentViewModel then stays null, which
     * onDestroy checks.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentViewModel = componentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder, so a holder that is already valid keeps
            // its existing extras.
            if (componentViewModel.isInvalid()) {
                componentViewModel.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The unsynchronized check keeps later calls cheap, and the second check inside the lock stops
     * two threads from both creating a manager, so createComponentManager runs at most once per
     * instance.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerField == null) {
            synchronized (lock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentViewModel != null) {
            componentViewModel.clear();
        }
    }

    /**
     * Only called from componentManager while holding the lock; subclasses may override it to
     * supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the component manager if onCreate or inject has not
        // already done so.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate to the factory that Hilt builds for
        // this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
