/*
 * Base activity that supplies VoucherHistoryActivity's dependencies from a Dagger Hilt activity
 * component and connects Hilt's view-model factory and saved-state holder to the activity
 * lifecycle. The constructor registers a context-available listener, so inject runs as soon as the
 * activity has a context. componentManager lazily builds one ActivityComponentManager, and both
 * generatedComponent and setupComponent go through it. onCreate fills the saved-state holder with
 * the default creation extras, and onDestroy clears that holder.
 */
package com.briretia.paylater.moudle.promotion.ui.history;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;


public abstract class InjectableVoucherHistoryActivity extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
    /**
     * Double-checked lazy cache; volatile so that a manager published under componentLock is seen
     * fully built by other threads.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentLifecycle;
    /**
     * Guards inject so the component's inject method runs at most once per instance, even if the
     * context listener fires again.
     */
    private boolean injected = false;

    InjectableVoucherHistoryActivity() {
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

    private void setupComponent() {
        // Only when the application is a GeneratedComponentManager; otherwise componentLifecycle stays null and
        // onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid holder is
            // left as it is.
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // The first null check skips locking once the manager exists; the second check, under the
        // lock, stops two racing threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Overridable hook for supplying a different manager; componentManager calls it at most once
     * per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models requested through ViewModelProvider can be
        // built from the activity's component, with the plain factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject during injection does
            // nothing; unsafeCast lets this abstract base pass itself as the concrete
            // VoucherHistoryActivity the injector expects.
            injected = true;
            ((VoucherHistoryActivityInjector) generatedComponent()).inject(((VoucherHistoryActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
