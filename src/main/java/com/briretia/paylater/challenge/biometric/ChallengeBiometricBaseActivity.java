package com.briretia.paylater.challenge.biometric;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

/**
 * Injects ChallengeBiometricActivity fields once per instance, when the context becomes available
 * inside super.onCreate.
 */
public abstract class ChallengeBiometricBaseActivity extends ChallengeFlowActivity
        implements vd.c_2 {
    private td.g_2 viewModelComponent;
    private volatile td.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    /**
     * Registered in the constructor so the listener exists before the context arrives; registering
     * later would miss injection.
     */
    ChallengeBiometricBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    /**
     * Only when the application is a vd.b_2; otherwise viewModelComponent stays null and onDestroy
     * skips it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof vd.b_2) {
            viewModelComponent = componentManager().b();
            if(viewModelComponent.b()) {
                viewModelComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    public final td.a_2 componentManager() {
        // The volatile field plus the lock keep createComponentManager to one call, even across
        // threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    protected td.a_2 createComponentManager() {
        return new td.a_2(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag makes a repeated context callback a no-op instead of a second injection.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BiometricActivityComponent) generatedComponent())
                    .injectActivity((ChallengeBiometricActivity) vd.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context callback has already injected the
        // fields.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initViewModelComponent found no vd.b_2 application.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
