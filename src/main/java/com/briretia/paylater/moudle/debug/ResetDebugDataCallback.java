/*
 * Ignores its argument, calls DebugActivity.resetDebugData with null, and returns Unit.INSTANCE as
 * a Kotlin function type requires.
 */
package com.briretia.paylater.moudle.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetDebugDataCallback implements Function1 {
  @Override
  public final Object invoke(Object isConfirmed) {
    DebugActivity.resetDebugData(null);
    return Unit.INSTANCE;
  }
}
