package com.briretia.payment.paymentMethod.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import td.a_2;
import td.g_2;
import vd.b_2;
import vd.c_2;
import vd.e_2;

/**
 * Base for PaymentMethodListActivity, adding injection on top of the delete and set-primary
 * behaviour of its superclass.
 */
public abstract class InjectablePaymentMethodListActivity extends SupportDeletePaymentMethodAndSetPrimaryCardActivity implements c_2 {
    private volatile a_2 componentManagerField;
    // guards the lazy creation of the component manager
    private final Object lock = new Object();
    private g_2 componentViewModel;
    private boolean injected = false;

    /**
     * Package-private. The listener makes injection run inside super.onCreate, before subclass
     * code that may use injected fields.
     */
    InjectablePaymentMethodListActivity() {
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
     * At most once per instance. The concrete class must be PaymentMethodListActivity and the
     * component a PaymentMethodListInjector, or a cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PaymentMethodListInjector) generatedComponent())
                    .injectPaymentMethodListActivity((PaymentMethodListActivity) e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    /**
     * Runs only when the application implements b_2. Otherwise componentViewModel remains null and
     * onDestroy skips it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof b_2) {
            componentViewModel = componentManager().b();
            if (componentViewModel.b()) {
                componentViewModel.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking; keep the field volatile. createComponentManager is invoked at most
     * once.
     */
    public final a_2 componentManager() {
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
            componentViewModel.a();
        }
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
