/*
 * Brings Hilt injection to the main data-binding activity. Construction registers a
 * context-available listener whose inject() call builds the ActivityComponentManager on first use.
 * inject() then casts the component to MainActivityInjector and injects this instance, as
 * MainActivity, a single time. onCreate links the manager's saved-state holder to the default
 * view-model creation extras if it still lacks them, and onDestroy clears that holder. The
 * view-model factory is wrapped for Hilt.
 */
package com.briretia.paylater.moudle.main.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMainActivityBase extends MainActivityParent implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() idempotent. It is set before injecting, so if injection throws the flag stays
     * true and injection is not retried.
     */
    private boolean injected = false;
    /**
     * Stays null when the application is not a GeneratedComponentManager, so onDestroy must check
     * it before clearing.
     */
    private SavedStateHandleHolder componentLifecycle;

    HiltMainActivityBase() {
        super();
        // Adding the listener here, before onCreate, ensures it is in place when context
        // availability is dispatched.
        addInjectListener();
    }

    private void addInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    // Passes the default creation extras to a saved-state holder that still needs them.
    private void setupViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Example: two threads both see null. One enters the lock and creates the manager; the
        // other then finds it set and returns the same instance.
        if (componentManagerCache == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * We called this method to obtain {@link ActivityComponentManager} lazily, so that you can
     * override this method to provide different {@link ActivityComponentManager} implementation.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        // Clears the saved-state holder stored by setupViewModelComponent; this is skipped when
        // onCreate never stored one.
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }
}
