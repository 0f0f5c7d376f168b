/*
 * Adds Hilt injection to a data-binding activity. A listener added in the constructor calls
 * inject() when the context becomes available. inject() builds the ActivityComponentManager on
 * first use, casts its component to DisplayInfoActivityInjector and passes in this activity
 * exactly once; the interface's parameter type makes the cast target
 * ApplicationDisplayInfoActivity. onCreate gives the saved-state holder its default view-model
 * extras when it still needs them, and onDestroy clears the holder.
 */
package com.briretia.paylater.moudle.main.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDisplayInfoActivityBase extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Once true, further inject() calls do nothing. It flips before injecting, so a failed
     * injection is not attempted again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder componentLifecycle;

    HiltDisplayInfoActivityBase() {
        super();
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
        // Skipped when the application is not a GeneratedComponentManager, which leaves
        // componentLifecycle null; that is why onDestroy tests it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                // Checked again under the lock because another thread may have built the manager
                // between the unlocked read and acquiring the lock.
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
        // Wraps the activity's own factory so Hilt-aware view models are created through the
        // component, while other view models still use the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DisplayInfoActivityInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected this
        // activity.
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }
}
