/*
 * Supplies Hilt injection for BillsActivity on top of the data-binding base activity. The
 * constructor registers a context-available listener. Its inject call casts the lazily built
 * component to BillsActivityInjector and fills the activity's members. In androidx activities that
 * listener fires during super.onCreate, so members are set before initComponent runs.
 * initComponent keeps the retained SavedStateHandleHolder when the application is a
 * GeneratedComponentManager, and onDestroy clears it.
 */
package com.briretia.paylater.moudle.order.ui;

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


public abstract class BillsActivityBase extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    private SavedStateHandleHolder activityRetainedLifecycle;

    /**
     * Keeps injection to a single run even if the context listener fires again.
     */
    private boolean injected = false;

    BillsActivityBase() {
        registerContextListener();
    }


    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Skipped entirely when the application is not a GeneratedComponentManager, which leaves the
     * holder null.
     */
    private void initComponent(){

        if (getApplication() instanceof GeneratedComponentManager) {
            // Retrieve the activity lifecycle and initialize the creation extras if necessary
            activityRetainedLifecycle = componentManager().getSavedStateHandleHolder();
            if (activityRetainedLifecycle.isInvalid()) {
                activityRetainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The outer null test avoids taking the lock once the manager exists, and the inner test stops
     * two racing threads from both creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        // Hands the superclass factory to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The flag is set before injecting, so a reentrant call returns at once. The casts assume the
     * component implements BillsActivityInjector and this object is a BillsActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            BillsActivityInjector activityInjector =
                ((BillsActivityInjector)
                    generatedComponent()
                );
            BillsActivity iActivity =
                ((BillsActivity)
                    UnsafeCasts.unsafeCast(this)
                );
            activityInjector.injectBillsActivity(iActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Only set up in onCreate when the application provides the component.
        if (activityRetainedLifecycle != null) {
            activityRetainedLifecycle.clear();
        }
    }


}
