package com.briretia.paylater.moudle.promotion.ui.history;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for VoucherHistoryActivity that injects its fields once, from the context-available
 * callback registered in the constructor.
 */
public abstract class InjectableVoucherHistoryActivity extends BaseDataBindingActivity implements vd.c_2 {
    private volatile td.a_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private g_2 componentLifecycle;
    private boolean injected = false;

    /**
     * The listener must be added here, before onCreate runs, or the callback is missed and fields
     * stay unset.
     */
    InjectableVoucherHistoryActivity() {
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
        // Only when the application is a vd.b_2; otherwise componentLifecycle stays null and
        // onDestroy skips it.
        if (getApplication() instanceof vd.b_2) {
            componentLifecycle = componentManager().b();
            if (componentLifecycle.b()) {
                componentLifecycle.c(getDefaultViewModelCreationExtras());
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
            componentLifecycle.a();
        }
    }

    public final td.a_2 componentManager() {
        // Double-checked locking: volatile makes the unlocked read see a finished manager, and the
        // lock ensures only one is created.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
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

    protected void inject() {
        // The flag makes a repeated callback a no-op, so injection happens at most once.
        if (!injected) {
            injected = true;
            ((VoucherHistoryActivityInjector) generatedComponent()).inject(((VoucherHistoryActivity) vd.e_2.a(this)));
        }
    }

}
