/*
 * Extends BaseFlutterActivity so that each subclass's dependencies are injected once a context
 * exists. The constructor registers a context-available listener that calls the abstract inject(),
 * and each concrete subclass supplies that method.
 */
package com.briretia.paylater.moudle.payment.card;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;

public abstract class BaseCardInjectActivity extends BaseFlutterActivity {

    private boolean injected = false;

    BaseCardInjectActivity() {
        addInjectListener();
    }

    private void addInjectListener() {
        // Injects dependencies as soon as a context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Redeclared abstract, so every concrete subclass must supply the injection that the
     * constructor's listener triggers.
     */
    @Override
    protected abstract void inject();
}
