/*
 * Adds a second, activity-specific injection step on top of BaseFlutterActivity. A listener
 * registered in the constructor calls the overridden inject(). That method casts this activity to
 * a component holder, casts its component to NearByFlutterActivityInjector, and injects it as
 * NearByFlutterActivity once.
 */
package com.briretia.paylater.moudle.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNearByFlutterActivityBase extends BaseFlutterActivity {
    private boolean injected10 = false;

    HiltNearByFlutterActivityBase() {
        super();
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


    /**
     * Does not call super.inject(); its own injected10 flag limits this path to one injection.
     */
    @Override
    protected void inject() {
        if (!injected10) {
            injected10 = true;
            NearByFlutterActivityInjector injector = ((NearByFlutterActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.inject((NearByFlutterActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
