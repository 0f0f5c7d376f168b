package com.briretia.paylater.moudle.debug;

import android.support.v4.media.session.b_2;

import kotlin.jvm.functions.Function1;

/**
 * Lets DebugActivity.resetDebugData be passed where a one-argument Kotlin function is expected.
 */
public final class ResetDebugDataCallback implements Function1 {
  @Override
  public final Object invoke(Object isConfirmed) {
    b_2.a(isConfirmed);
    return DebugActivity.resetDebugData(null);
  }
}
