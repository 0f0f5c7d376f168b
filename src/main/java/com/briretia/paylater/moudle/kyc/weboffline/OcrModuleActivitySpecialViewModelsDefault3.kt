/*
 * Supplies view-model creation extras by preferring the caller's producer and falling back to the
 * activity's defaults.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OcrModuleActivitySpecialViewModelsDefault3(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity,
) : (() -> CreationExtras) {
  override fun invoke(): CreationExtras {
    // The default is used when no producer was given or the producer returns null.
    return extrasProducer?.invoke() ?:
    activity.defaultViewModelCreationExtras
  }
}
