/*
 * Adds FPX scheme selection injection on top of BindBankAccountActivity. Its inject() takes the
 * component from this object viewed as a GeneratedComponentManagerHolder, casts it to
 * SelectFpxSchemesInjector and injects this as a SelectFpxSchemesActivity, guarded by its own flag
 * so it runs once.
 */
package com.briretia.payment.v1.bind.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSelectFpxSchemesInjectActivity extends BindBankAccountActivity {
  BaseSelectFpxSchemesInjectActivity() {
    super();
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

  private boolean fpxSchemesInjected = false;

  /**
   * Does not call super.inject(), so any listener that calls inject() on this object reaches this
   * version.
   */
  @Override
  protected void inject() {
    if (!fpxSchemesInjected) {
      fpxSchemesInjected = true;
      ((SelectFpxSchemesInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectSelectFpxSchemes((SelectFpxSchemesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
