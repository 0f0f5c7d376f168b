package com.briretia.paylater.challenge.biometric;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

/**
 * Bottom sheet variant that injects ChallengeBiometricBottomSheetActivity fields once, when the
 * context becomes available inside super.onCreate.
 */
public abstract class ChallengeBiometricBottomSheetBaseActivity extends ChallengeFlowActivity
        implements vd.c_2 {
    private td.g_2 viewModelComponent;
    private volatile td.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The listener must be added in the constructor, before the context arrives, or injection
     * never happens.
     */
    ChallengeBiometricBottomSheetBaseActivity() {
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
     * Skipped unless the application is a vd.b_2, which leaves viewModelComponent null for
     * onDestroy to ignore.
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
        // Double-checked with a volatile field and a lock so only one td.a_2 is ever created per
        // activity.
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
     * Guarded by injected: a second context callback does not inject again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BiometricBottomSheetComponent) generatedComponent())
                    .injectActivity((ChallengeBiometricBottomSheetActivity) vd.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so fields injected by the context callback are already set.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initViewModelComponent skipped creation.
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
