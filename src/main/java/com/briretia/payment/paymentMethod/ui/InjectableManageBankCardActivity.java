/*
 * Sets up Hilt injection for a ManageBankCardActivity. The constructor registers a
 * context-available listener that calls inject, and inject passes this object to the
 * ManageBankCardInjector obtained from the generated component. A single component manager is
 * created lazily under a lock and shared by every method that needs the component. onCreate
 * fetches the manager's saved-state holder, filling its extras if it is invalid, and onDestroy
 * clears it; the view-model factory is routed through Hilt's activity factory.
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

public abstract class InjectableManageBankCardActivity extends BaseManagePaymentMethodActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager assigned inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile ActivityComponentManager componentManagerField;
    // guards the lazy creation of the component manager
    private final Object lock = new Object();
    private SavedStateHandleHolder componentViewModel;
    /**
     * Guards inject so the injector is called once even if the listener fires again or inject is
     * called directly.
     */
    private boolean injected = false;

    InjectableManageBankCardActivity() {
        // The listener must exist before the context becomes available, so it is added during
        // construction.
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
     * Flag first, then injection. Both casts are unchecked until runtime: the component must
     * implement ManageBankCardInjector and this must be a ManageBankCardActivity, or a
     * ClassCastException is thrown.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ManageBankCardInjector) generatedComponent())
                    .injectManageBankCardActivity((ManageBankCardActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    /**
     * Only when the application implements GeneratedComponentManager. Otherwise componentViewModel stays null, hence the
     * null check in onDestroy.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentViewModel = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets the default creation extras; a valid one is left as it
            // is.
            if (componentViewModel.isInvalid()) {
                componentViewModel.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the first null test avoids the lock once the manager exists, and the
     * second prevents a duplicate manager when two threads race.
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
     * Called at most once, from componentManager under the lock; overridable to change which
     * manager is used.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so calling this first also triggers creation of the
        // manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
