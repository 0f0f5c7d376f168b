package com.briretia.paylater.moudle.kyc.ocr.iqa;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.KycToolbarBindingBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for OcrWithIqaActivity. Fields are injected once, when the context becomes
 * available, and the saved-state holder is tied to onCreate and onDestroy.
 */
public abstract class OcrWithIqaActivityBase extends OcrBaseActivity<KycToolbarBindingBase> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder retainedHandle;
    private boolean injected = false;

    OcrWithIqaActivityBase() {
        // Registered in the constructor so the listener is already in place when the base onCreate
        // dispatches context availability.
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

    private void initRetainedComponent() {
        // Only done for a Hilt application. Otherwise retainedHandle stays null and onDestroy
        // skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHandle = componentManager().getSavedStateHandleHolder();
            if (retainedHandle.isInvalid()) {
                retainedHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field publishes the built manager to other threads,
        // so at most one manager exists per activity.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory so Hilt view models get their dependencies. Any other view
        // model falls back to the parent factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Runs the component at most once. The cast below fails at runtime unless this is an
        // OcrWithIqaActivity.
        if (!injected) {
            // Set before the call, so a re-entrant or repeated dispatch is a no-op.
            injected = true;
            ((OcrWithIqaActivityComponent) generatedComponent()).inject(((OcrWithIqaActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager.
        if (retainedHandle != null) {
            retainedHandle.clear();
        }
    }
}
