/*
 * Gives a BaseDataBindingActivity subclass its Hilt activity component and injects it once as a
 * JoliBoxInitialActivity. The constructor registers a listener so injection runs when the
 * activity's context becomes available, and a flag stops a second injection. The component manager
 * is built lazily under double-checked locking; onCreate takes its saved-state holder when the
 * application is a GeneratedComponentManager, and onDestroy clears that holder.
 */
package com.briretia.paylater.jolibox;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

public abstract class HiltJoliBoxActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Assigned only in setupViewModelComponent, so it stays null until onCreate has run.
     */
    private SavedStateHandleHolder viewModelComponentManager;
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before any context is delivered.
     */
    HiltJoliBoxActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Each delivered context calls inject, and the injected flag turns later calls into
        // no-ops.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltJoliBoxActivity.this.inject();
            }
        });
    }

    private void setupViewModelComponent() {
        // Runs only when the application is a GeneratedComponentManager; otherwise the manager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder manager = componentManager().getSavedStateHandleHolder();
            viewModelComponentManager = manager;
            // Creation extras are handed over only when manager.isInvalid() returns true.
            if (manager.isInvalid()) {
                viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The fast path skips the lock once the manager exists; the second null check under the lock
     * stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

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

    /**
     * Requires the concrete activity to be a JoliBoxInitialActivity, since this is passed to
     * injectActivity under that type.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((JoliBoxActivityInjector) generatedComponent()).injectActivity((JoliBoxInitialActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The holder setup runs after super.onCreate.
        super.onCreate(bundle);
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup was skipped for a non-GeneratedComponentManager application.
        SavedStateHandleHolder lifecycle = viewModelComponentManager;
        if (lifecycle != null) {
            lifecycle.clear();
        }
    }
}
