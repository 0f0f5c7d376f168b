package com.briretia.paylater.moudle.login.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for OTPVerifyActivity on the commonbiz binding activity. Fields are injected once, when
 * the context becomes available, and the saved-state holder follows onCreate and onDestroy.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends com.briretia.commonbiz.mvvm.base.BaseBindingActivity<B> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder retainedHandle;
    private boolean injected = false;

    BaseBindingActivity() {
        // Registered in the constructor so the listener exists before the base onCreate dispatches
        // context availability.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initRetainedComponent() {
        // Only done for a Hilt application; otherwise retainedHandle stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedHandle = componentManager().getSavedStateHandleHolder();
            if (retainedHandle.isInvalid()) {
                retainedHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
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
        // Hilt view models (VerifyViewModel) get their dependencies; any other falls back to the
        // parent factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OTPVerifyActivityComponent) generatedComponent()).injectOTPVerifyActivity(((OTPVerifyActivity) UnsafeCasts.unsafeCast(this)));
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
        if (retainedHandle != null) {
            retainedHandle.clear();
        }
    }
}
