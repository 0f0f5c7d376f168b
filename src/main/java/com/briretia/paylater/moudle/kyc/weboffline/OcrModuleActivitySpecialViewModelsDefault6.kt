/*
 * Returns creation extras from the supplied producer when it exists and returns non-null,
 * otherwise the activity's default creation extras.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OcrModuleActivitySpecialViewModelsDefault6(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity,
) : (() -> CreationExtras) {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?:
    activity.defaultViewModelCreationExtras
  }
}
