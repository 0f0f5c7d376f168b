/*
 * Sets up Hilt injection for a PaymentMethodListActivity, on top of
 * SupportDeletePaymentMethodAndSetPrimaryCardActivity. A context-available listener added in the
 * constructor calls inject, which runs once and hands this object to the PaymentMethodListInjector
 * taken from the generated component. That component comes from one lazily created component
 * manager, also used in onCreate to obtain a saved-state holder that onDestroy clears. The default
 * view-model factory is wrapped by Hilt's activity factory.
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

public abstract class InjectablePaymentMethodListActivity extends SupportDeletePaymentMethodAndSetPrimaryCardActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile pairs with the lock below: the manager is assigned once and then read without
     * synchronization.
     */
    private volatile ActivityComponentManager componentManagerField;
    // guards the lazy creation of the component manager
    private final Object lock = new Object();
    private SavedStateHandleHolder componentViewModel;
    /**
     * Makes inject idempotent: set before injecting, so later calls return without touching the
     * component.
     */
    private boolean injected = false;

    InjectablePaymentMethodListActivity() {
        // Adding the listener here, during construction, ensures it exists before the
        // context-available event is dispatched.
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
     * Executes the injector only on the first call. A component that does not implement
     * PaymentMethodListInjector, or an object that is not a PaymentMethodListActivity, fails with
     * a ClassCastException at the cast.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PaymentMethodListInjector) generatedComponent())
                    .injectPaymentMethodListActivity((PaymentMethodListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    /**
     * Runs only when the application implements GeneratedComponentManager. Otherwise componentViewModel remains null and
     * onDestroy skips it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentViewModel = componentManager().getSavedStateHandleHolder();
            // Extras are filled in only when the holder reports itself invalid; a valid holder is
            // reused unchanged.
            if (componentViewModel.isInvalid()) {
                componentViewModel.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the manager once: the outer null test skips locking after creation, and the
     * inner test under the lock stops a second manager when two threads race.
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
     * Invoked only by componentManager inside the lock, so at most once per instance; a subclass
     * can override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the shared manager, creating it on the first call if needed.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as the delegate of the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
