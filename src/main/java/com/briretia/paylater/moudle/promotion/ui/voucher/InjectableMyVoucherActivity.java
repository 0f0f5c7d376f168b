package com.briretia.paylater.moudle.promotion.ui.voucher;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for MyVoucherActivity; fields are injected once, when the context first becomes available.
 */
public abstract class InjectableMyVoucherActivity extends BaseDataBindingActivity implements vd.c_2 {
    private volatile td.a_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private g_2 componentLifecycle;
    private boolean injected = false;

    /**
     * Registering in the constructor guarantees the listener exists before the context-available
     * callback fires.
     */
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
        // componentLifecycle is set only for a vd.b_2 application; it stays null otherwise, and
        // onDestroy checks for that.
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
        // Volatile field plus second check under componentLock: concurrent callers all get the
        // same single manager.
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
        // Guard so a second callback never injects twice.
        if (!injected) {
            injected = true;
            ((MyVoucherActivityInjector) generatedComponent()).inject(((MyVoucherActivity) vd.e_2.a(this)));
        }
    }

}
