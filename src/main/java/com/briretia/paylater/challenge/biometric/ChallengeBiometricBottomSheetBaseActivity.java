/*
 * Base for the biometric bottom-sheet activity that wires Hilt injection by hand, with its view
 * model fixed to ChallengeBiometricsViewModel. The constructor registers a context listener that
 * injects through BiometricBottomSheetComponent. AndroidX fires that callback during
 * super.onCreate, ahead of initViewModelComponent. A single lazily created
 * ActivityComponentManager backs injection, the view-model factory and the SavedStateHandleHolder.
 * That holder lives from onCreate until onDestroy, where it is cleared after the superclass
 * finishes.
 */
package com.briretia.paylater.challenge.biometric;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

public abstract class ChallengeBiometricBottomSheetBaseActivity<VB extends ViewDataBinding>
        extends ChallengeFlowActivity<VB, ChallengeBiometricsUIState, BiometricAction, BiometricVerifyResult, ChallengeBiometricsViewModel>
        implements GeneratedComponentManagerHolder {
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;
    /**
     * volatile so threads that skip the lock still see a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stops a repeated inject() from injecting the same instance twice.
     */
    private boolean injected = false;

    /**
     * Package-private; adding the listener here guarantees it exists before the context attaches.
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
     * Skipped unless the application is a GeneratedComponentManager, which leaves viewModelComponent null for
     * onDestroy to ignore.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Only a holder without creation extras receives the activity's defaults.
            if(viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    public final ActivityComponentManager componentManager() {
        // Double-checked with a volatile field and a lock so only one ActivityComponentManager is ever created per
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
    protected ActivityComponentManager createComponentManager() {
        // Overridable; componentManager() invokes it at most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models receive injected dependencies while
        // other view models fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Marked before injecting; the casts that follow throw ClassCastException unless the
            // component is a BiometricBottomSheetComponent and this is a
            // ChallengeBiometricBottomSheetActivity.
            injected = true;
            ((BiometricBottomSheetComponent) generatedComponent())
                    .injectActivity((ChallengeBiometricBottomSheetActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Comes first because the injecting context callback fires within it, and the holder setup
        // should follow injection.
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application was not a GeneratedComponentManager at create time.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
