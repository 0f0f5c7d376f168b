/*
 * Base for the biometric challenge activity that wires Hilt injection by hand. The constructor
 * registers a context listener that injects through BiometricActivityComponent. AndroidX
 * dispatches that callback during super.onCreate, so fields are filled before
 * initViewModelComponent and any subclass onCreate code run. One lazily built
 * ActivityComponentManager serves injection, the view-model factory and the
 * SavedStateHandleHolder, which is fetched on create and cleared after the superclass is
 * destroyed. The view model may be any type driving ChallengeBiometricsUIState, BiometricAction
 * and BiometricVerifyResult.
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

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel;
import com.briretia.paylater.challenge.ChallengeFlowActivity;

public abstract class ChallengeBiometricBaseActivity<VM extends AbstractMviViewModel<ChallengeBiometricsUIState, BiometricAction, BiometricVerifyResult>, VB extends ViewDataBinding>
        extends ChallengeFlowActivity<VB, ChallengeBiometricsUIState, BiometricAction, BiometricVerifyResult, VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Obtained from the component manager in onCreate and released in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;
    /**
     * volatile so that a manager published under the lock is seen fully built by threads that read
     * it without locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * One-way latch: once it is true, later inject() calls do nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must sit in this package; registering here puts the listener
     * in place before any context is attached.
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
     * Only when the application is a GeneratedComponentManager; otherwise viewModelComponent stays null and onDestroy
     * skips it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // A holder that still lacks creation extras is given the activity's defaults.
            if(viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked test skips locking once the manager exists, and the locked
        // test stops two threads that both saw null from each creating one.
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
        // Overridable factory method; componentManager() calls it at most once per activity.
        return new ActivityComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, giving Hilt view models their injected
        // dependencies and passing other view models on to the default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call; the casts below throw ClassCastException
            // unless the component implements BiometricActivityComponent and this instance is a
            // ChallengeBiometricActivity.
            injected = true;
            ((BiometricActivityComponent) generatedComponent())
                    .injectActivity((ChallengeBiometricActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before initViewModelComponent, because the context callback that injects
        // members fires inside it.
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initViewModelComponent found no GeneratedComponentManager application.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here may be the one that creates the
        // manager.
        return componentManager().generatedComponent();
    }
}
