package com.briretia.paylater.moudle.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Does not declare GeneratedComponentManagerHolder; inject() needs the runtime object to implement
 * it, or the cast throws ClassCastException.
 */
public abstract class HiltSavingManagementActivityBase extends BaseFlutterActivity {
    private boolean injected11 = false;

    HiltSavingManagementActivityBase() {
        super();
        // Each registered listener calls the overriding inject(); injected11 limits it to one run
        // however often it is called.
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


    @Override
    protected void inject() {
        if (!injected11) {
            injected11 = true;
            SavingManagementActivityInjector injector = ((SavingManagementActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.inject((SavingManagementFlutterActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
