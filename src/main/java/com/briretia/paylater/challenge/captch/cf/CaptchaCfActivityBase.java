/*
 * Base for the captcha "cf" challenge activity that performs Hilt injection by hand on the raw
 * ChallengeFlowActivity type. The constructor adds a context listener that injects through
 * CaptchaCfActivityComponent, and AndroidX dispatches that callback during super.onCreate, so
 * fields are set before initViewModelComponent runs. One lazily built ActivityComponentManager
 * serves injection, the view-model factory and the SavedStateHandleHolder. That holder is acquired
 * on create and cleared once the superclass has been destroyed.
 */
package com.briretia.paylater.challenge.captch.cf;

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

public abstract class CaptchaCfActivityBase extends ChallengeFlowActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Acquired in onCreate and released in onDestroy.
     */
    private SavedStateHandleHolder viewModelComponent;
    /**
     * volatile so a manager built under the lock is seen complete by threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Latch that keeps inject() from running the component more than once.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses live in this package; the listener is added before any
     * context exists.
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
     * Only for a GeneratedComponentManager application; otherwise viewModelComponent remains null and onDestroy skips
     * it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();
            if(viewModelComponent.isInvalid()) {
                // A holder with no creation extras yet receives the activity's defaults.
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    public final ActivityComponentManager componentManager() {
        // The volatile field and lock ensure a single ActivityComponentManager even if several threads ask at once.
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
        // Overridable; componentManager() calls it at most once per activity.
        return new ActivityComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default, so Hilt view models get injected dependencies
        // and others fall through.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the component call; the casts that follow throw ClassCastException unless
            // the component is a CaptchaCfActivityComponent and this is a
            // ChallengeCaptchaCfActivity.
            injected = true;
            ((CaptchaCfActivityComponent) generatedComponent())
                    .injectActivity((ChallengeCaptchaCfActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before initViewModelComponent, because injection happens inside this call.
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager during onCreate.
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
