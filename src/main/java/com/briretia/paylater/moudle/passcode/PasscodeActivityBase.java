package com.briretia.paylater.moudle.passcode;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.challenge.ChallengeFlowActivity;

import td.g_2;

/**
 * Base for PasscodeNewActivity that ties dependency injection and the retained lifecycle to the
 * activity's own lifecycle.
 */
public abstract class PasscodeActivityBase extends ChallengeFlowActivity implements vd.c_2 {

    private volatile td.a_2 componentManager;

    private final Object lock = new Object();

    private g_2 activityRetainedLifecycle;

    private boolean injected = false;

    PasscodeActivityBase() {
        // Registered in the constructor so injection runs as soon as a context exists, before
        // onCreate returns.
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

    private void initComponent(){

        if (getApplication() instanceof vd.b_2) {
            // Retrieve the activity lifecycle and initialize the creation extras if necessary
            activityRetainedLifecycle = componentManager().b();
            if (activityRetainedLifecycle.b()) {
                activityRetainedLifecycle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked lazy creation. The volatile field lets other threads see a fully built
     * manager.
     */
    public final td.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected td.a_2 createComponentManager() {
        return new td.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }


    protected void inject() {
        // The flag turns repeat context callbacks into no-ops, so fields are injected only once.
        if (!injected) {
            injected = true;
            PasscodeActivityInjector activityInjector =
                ((PasscodeActivityInjector)
                    generatedComponent()
                );
            PasscodeNewActivity iActivity =
                ((PasscodeNewActivity)
                    vd.e_2.a(this)
                );
            activityInjector.injectPasscodeActivity(iActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the injection listener has already fired.
        initComponent();
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Only set up in onCreate when the application provides the component.
        if (activityRetainedLifecycle != null) {
            activityRetainedLifecycle.a();
        }
    }


}
