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
 * Base for ManageBankCardActivity. Members are injected when the Context becomes available inside
 * super.onCreate.
 */
public abstract class InjectableManageBankCardActivity extends BaseManagePaymentMethodActivity implements c_2 {
    private volatile a_2 componentManagerField;
    // guards the lazy creation of the component manager
    private final Object lock = new Object();
    private g_2 componentViewModel;
    private boolean injected = false;

    /**
     * Package-private constructor. Registering here makes injection run before any subclass
     * onCreate code.
     */
    InjectableManageBankCardActivity() {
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
     * The flag keeps injection to one run. The concrete class must be ManageBankCardActivity and
     * the component a ManageBankCardInjector, otherwise a cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ManageBankCardInjector) generatedComponent())
                    .injectManageBankCardActivity((ManageBankCardActivity) e_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    /**
     * Only when the application implements b_2. Otherwise componentViewModel stays null, hence the
     * null check in onDestroy.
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
     * Double-checked locking needs the volatile field to publish a complete manager. The factory
     * method is called at most once.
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
