/*
 * Injects a WebViewActivity subclass once as an OAuthWebViewActivity, starting from a listener
 * that the constructor registers for when the context becomes available. It casts itself to
 * GeneratedComponentManagerHolder to reach the component, so the concrete class must implement
 * that interface and be an OAuthWebViewActivity.
 */
package com.briretia.paylater.jolibox;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.briretia.paylater.widget.webview.ui.WebViewActivity;

public abstract class HiltWebViewActivity extends WebViewActivity {
    private boolean injected3 = false;

    HiltWebViewActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltWebViewActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Flag set before the injector runs, so repeated context callbacks inject only once.
        if (!injected3) {
            injected3 = true;
            ((WebViewActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectWebViewActivity((OAuthWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
