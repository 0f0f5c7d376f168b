/*
 * Gives the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * factory producer.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OcrModuleActivitySpecialViewModelsDefault4(
  private val activity:
  ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
