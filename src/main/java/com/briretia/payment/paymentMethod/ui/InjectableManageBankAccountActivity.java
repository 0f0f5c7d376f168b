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
 * Base for ManageBankAccountActivity. It injects members once a Context is available, which
 * happens during super.onCreate.
 */
public abstract class InjectableManageBankAccountActivity extends BaseManagePaymentMethodActivity implements c_2 {
    private volatile a_2 componentManagerField;
    // guards the lazy creation of the component manager
    private final Object lock = new Object();
    private g_2 componentViewModel;
    private boolean injected = false;

    /**
     * Package-private, so only this package can subclass it. Registering here means injection runs
     * before the subclass's onCreate body.
     */
    InjectableManageBankAccountActivity() {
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
     * Runs at most once per instance. The concrete class must be ManageBankAccountActivity and the
     * component a ManageBankAccountInjector, or a cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ManageBankAccountInjector) generatedComponent())
                    .injectManageBankAccountActivity((ManageBankAccountActivity) e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    /**
     * Skipped unless the application implements b_2. componentViewModel then stays null, which
     * onDestroy checks.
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
     * Double-checked locking: the field must stay volatile so other threads never see a half-built
     * manager. createComponentManager runs at most once.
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
