/*
 * Adds Hilt dependency injection to a Flutter navigation activity. The constructor registers a
 * context-available listener that calls inject(). inject() lazily builds a single
 * ActivityComponentManager, casts its component to BaseFlutterActivityInjector and injects this
 * activity once. onCreate then hands the default view-model extras to the manager's saved-state
 * holder, and onDestroy clears that holder. The default view-model factory is wrapped so Hilt view
 * models can be created.
 */
package com.briretia.paylater.moudle.main.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.boost.NavigationFlutterActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFlutterActivity extends NavigationFlutterActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that repeated context-available callbacks inject only once. It is set
     * before the injector call, so an injection that throws is not retried.
     */
    private boolean injected = false;
    /**
     * Stays null unless onCreate ran with an application that is a GeneratedComponentManager,
     * which is why onDestroy checks it.
     */
    private SavedStateHandleHolder componentLifecycle;

    HiltBaseFlutterActivity() {
        super();
        // The listener is registered in the constructor so it already exists when
        // ComponentActivity dispatches context availability during onCreate. As a result, injected
        // fields are ready once super.onCreate returns.
        addInjectListener();
    }

    private void addInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    // Passes the default creation extras to a saved-state holder that still needs them.
    private void setupViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: two threads that both see null take the lock one after the
        // other. The second finds the cache already set on its re-check, so only one manager is
        // built.
        if (componentManagerCache == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * We called this method to obtain {@link ActivityComponentManager} lazily, so that you can
     * override this method to provide different {@link ActivityComponentManager} implementation.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            BaseFlutterActivityInjector injector = ((BaseFlutterActivityInjector) generatedComponent());
            injector.inject((BaseFlutterActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }
}
