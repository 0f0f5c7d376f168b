package com.briretia.paylater.challenge.captch.cf;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

/**
 * Injects ChallengeCaptchaCfActivity fields once per instance, when the context becomes available
 * inside super.onCreate.
 */
public abstract class CaptchaCfActivityBase extends ChallengeFlowActivity
        implements vd.c_2 {

    private td.g_2 viewModelComponent;
    private volatile td.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    /**
     * Added in the constructor so the listener exists before the context arrives; later
     * registration would skip injection.
     */
    CaptchaCfActivityBase() {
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
     * Only for a vd.b_2 application; otherwise viewModelComponent remains null and onDestroy skips
     * it.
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
        // The volatile field and lock ensure a single td.a_2 even if several threads ask at once.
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
     * The injected flag turns a repeated context callback into a no-op.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CaptchaCfActivityComponent) generatedComponent())
                    .injectActivity((ChallengeCaptchaCfActivity) vd.e_2.a(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when injection has already taken place.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initViewModelComponent created nothing.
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
