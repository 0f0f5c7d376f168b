/*
 * Hooks KYCOfflineWebViewActivity into Hilt injection on top of WebViewActivity. A
 * context-available listener calls the overriding inject(), which reaches the component through
 * the GeneratedComponentManagerHolder interface and injects once, guarded by injected16.
 */
package com.briretia.paylater.widget.webview.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class KYCOfflineWebViewActivityBase extends WebViewActivity {
   private boolean injected16 = false;

   KYCOfflineWebViewActivityBase() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            KYCOfflineWebViewActivityBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if (!this.injected16) {
         this.injected16 = true;
         ((KYCOfflineWebViewActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((KYCOfflineWebViewActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
