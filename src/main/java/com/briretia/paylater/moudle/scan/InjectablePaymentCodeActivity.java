/*
 * Base activity that injects PaymentCodeActivity from a Dagger Hilt activity component and wires
 * Hilt's view-model factory and saved-state holder into its lifecycle. Injection is started by a
 * context-available listener added in the constructor. A single, lazily created
 * ActivityComponentManager serves generatedComponent and the onCreate setup. The holder receives
 * the default creation extras in onCreate and is cleared in onDestroy.
 */
package com.briretia.paylater.moudle.scan;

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


public abstract class InjectablePaymentCodeActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock on the fast path, so it is volatile to make sure other threads see a
     * fully built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentLifecycle;
    /**
     * Ensures the component injects this activity only once, however often inject is called.
     */
    private boolean injected = false;

    InjectablePaymentCodeActivity() {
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
        // Lifecycle setup happens only for a GeneratedComponentManager application; otherwise the field stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // Default creation extras go only into a holder that reports itself invalid.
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
        // Checked twice, outside and inside componentLock, so at most one manager is ever created
        // and later calls avoid locking.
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
     * Hook for substituting the manager; componentManager calls it at most once.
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
        // Returns a factory that can build view models from the activity's component, with the
        // superclass factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flag set before the call so re-entry is a no-op; the unchecked cast hands the
            // injector this object as a PaymentCodeActivity.
            injected = true;
            ((PaymentCodeActivityInjector) generatedComponent()).inject(((PaymentCodeActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
