/*
 * Injects a SupportActivity's members once a context is available. The constructor registers a
 * listener that calls inject(). That override sets injected2 on the first call, casts the
 * component to SupportComponent and injects, so later calls do nothing. It does not call the
 * inherited inject().
 */
package com.briretia.paylater.moudle.me.support;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;

import di.SupportComponent;

public abstract class BaseSupportActivity extends BaseFlutterActivity {
      private boolean injected2 = false;

      BaseSupportActivity() {
        this.addInjectListener();
      }

      private void addInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseSupportActivity.this.inject();
          }
        });
      }

      @Override
      protected void inject() {
        // A separate flag from any the parent keeps, so this guard applies to this override only.
        if (!injected2) {
          // Takes the component from this instance through UnsafeCasts, not from a local manager.
          injected2 = true;
          ((SupportComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSupportActivity((SupportActivity) UnsafeCasts.unsafeCast(this));
        }
      }
    }
