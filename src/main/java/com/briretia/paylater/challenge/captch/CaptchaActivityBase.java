/*
 * Base for the captcha challenge activity that performs Hilt injection by hand on the raw
 * ChallengeFlowActivity type. Its constructor registers a context listener that injects through
 * ChallengeCaptchaComponent, and AndroidX fires that callback during super.onCreate, before
 * initViewModelComponent. A single lazily created ActivityComponentManager backs injection, the
 * view-model factory and the SavedStateHandleHolder, which is held from onCreate to onDestroy.
 */
package com.briretia.paylater.challenge.captch;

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

import com.briretia.paylater.challenge.ChallengeFlowActivity;

public abstract class CaptchaActivityBase extends ChallengeFlowActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Fetched from the component manager in onCreate and cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;
    /**
     * volatile so a manager assigned under the lock is fully visible to lock-free readers.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * One-way latch: once it is true, inject() returns without touching the component.
     */
    private boolean injected = false;

    /**
     * Package-private; registering in the constructor ensures the listener is ready before the
     * context attaches.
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
     * Requires a GeneratedComponentManager application; without one viewModelComponent stays null and onDestroy does
     * nothing with it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            // Only a holder that lacks creation extras gets the activity's defaults.
            if(viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    public final ActivityComponentManager componentManager() {
        // Double-checked: the outer test avoids locking after creation, and the inner one keeps
        // two racing threads from each building a manager.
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
        return new ActivityComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models get injected dependencies while others use
        // the default.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first; the casts below throw ClassCastException unless the component
            // is a ChallengeCaptchaComponent and this is a ChallengeCaptchaActivity.
            injected = true;
            ((ChallengeCaptchaComponent) generatedComponent())
                    .inject((ChallengeCaptchaActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first, since the context callback that injects members fires within it.
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no GeneratedComponentManager application was found at create time.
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
