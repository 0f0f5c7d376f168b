package com.briretia.paylater.jolibox;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

/**
 * Base activity that injects itself once a context is available, and ties its view-model component
 * manager to this activity's lifetime.
 */
public abstract class HiltJoliBoxActivity extends BaseDataBindingActivity implements vd.c_2 {
    private volatile td.a_2 componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private td.g_2 viewModelComponentManager;
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that injection runs as soon as the context
     * becomes available, before subclass onCreate code.
     */
    HiltJoliBoxActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltJoliBoxActivity.this.inject();
            }
        });
    }

    private void setupViewModelComponent() {
        // Runs only when the application is a vd.b_2; otherwise the manager stays null.
        if (getApplication() instanceof vd.b_2) {
            td.g_2 manager = componentManager().b();
            viewModelComponentManager = manager;
            // Creation extras are handed over only when manager.b() returns true.
            if (manager.b()) {
                viewModelComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * lock allows only one creation.
     */
    public final td.a_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected td.a_2 createComponentManager() {
        return new td.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag keeps repeated context-available callbacks from injecting twice.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((JoliBoxActivityInjector) generatedComponent()).injectActivity((JoliBoxInitialActivity) vd.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected.
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup was skipped for a non-vd.b_2 application.
        td.g_2 lifecycle = viewModelComponentManager;
        if (lifecycle != null) {
            lifecycle.a();
        }
    }
}
