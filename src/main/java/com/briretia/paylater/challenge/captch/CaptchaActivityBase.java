package com.briretia.paylater.challenge.captch;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

/**
 * Injects ChallengeCaptchaActivity fields once per instance, when the context becomes available
 * inside super.onCreate.
 */
public abstract class CaptchaActivityBase extends ChallengeFlowActivity
        implements vd.c_2 {

    private td.g_2 viewModelComponent;
    private volatile td.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    /**
     * The listener is added here so it is in place before the context arrives; otherwise inject
     * would never run.
     */
    CaptchaActivityBase() {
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
     * Requires a vd.b_2 application; without one viewModelComponent stays null and onDestroy does
     * nothing with it.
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
        // Volatile field plus lock so createComponentManager runs only once even under concurrent
        // calls.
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
     * The injected flag stops a repeated context callback from injecting twice.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChallengeCaptchaComponent) generatedComponent())
                    .inject((ChallengeCaptchaActivity) vd.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, so injected fields are present before this runs.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no vd.b_2 application was found at create time.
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
