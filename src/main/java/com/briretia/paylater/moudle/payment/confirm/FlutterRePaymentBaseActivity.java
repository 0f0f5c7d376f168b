package com.briretia.paylater.moudle.payment.confirm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.briretia.paylater.moudle.payment.card.BaseFlutterPaymentActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the repayment activity's fields once, when its context first becomes available.
 */
public abstract class FlutterRePaymentBaseActivity extends BaseFlutterPaymentActivity {

  private boolean injected = false;

  FlutterRePaymentBaseActivity() {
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

  @Override
  protected void inject() {
    // Requires this instance to implement GeneratedComponentManagerHolder, otherwise the cast throws
    // ClassCastException; injected is set first, so there is never a second attempt.
    if (!injected) {
      injected = true;
      ((RePaymentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectRePayment(UnsafeCasts.unsafeCast(this));
    }
  }
}
