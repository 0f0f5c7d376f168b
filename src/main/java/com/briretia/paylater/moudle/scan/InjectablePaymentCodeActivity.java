package com.briretia.paylater.moudle.scan;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for PaymentCodeActivity; its fields are injected once, from the context-available callback.
 */
public abstract class InjectablePaymentCodeActivity extends BaseDataBindingActivity implements vd.c_2 {
    private volatile td.a_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private g_2 componentLifecycle;
    private boolean injected = false;

    /**
     * Added in the constructor so the listener is in place before the activity's context arrives.
     */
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
        // Lifecycle setup happens only for a vd.b_2 application; otherwise the field stays null
        // and onDestroy skips it.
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
        // Lock-guarded second check plus volatile ensures one manager per activity, safely
        // published to other threads.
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
        // A repeated callback finds the flag set and does nothing.
        if (!injected) {
            injected = true;
            ((PaymentCodeActivityInjector) generatedComponent()).inject(((PaymentCodeActivity) vd.e_2.a(this)));
        }
    }

}
