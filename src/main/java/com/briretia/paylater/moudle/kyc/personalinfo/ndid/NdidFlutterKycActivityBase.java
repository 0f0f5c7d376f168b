/*
 * Hooks dependency injection into a Flutter-based KYC activity's startup. The constructor
 * registers a listener that calls inject once the activity's context exists. inject then asks the
 * generated component to fill the BaseFlutterKycActivity fields, guarded so that it runs once.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** 基类*/
public abstract class NdidFlutterKycActivityBase extends BaseFlutterActivity {
  NdidFlutterKycActivityBase() {
    super();
    addInjectListener();
  }

  /**
   * Guard flag that stays true after the first injection, so later context callbacks do nothing.
   */
  private boolean injected9 = false;

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override 
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The casts need this object to be a GeneratedComponentManagerHolder and a
    // BaseFlutterKycActivity at runtime, or they throw ClassCastException.
    if (!injected9) {
      injected9 = true;
      ((NdidKycActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BaseFlutterKycActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
