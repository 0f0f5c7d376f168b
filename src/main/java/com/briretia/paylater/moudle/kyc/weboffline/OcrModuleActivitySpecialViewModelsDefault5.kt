/*
 * Hands back the activity's ViewModelStore on each call, tying view models to this activity.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OcrModuleActivitySpecialViewModelsDefault5(
  private val activity:
  ComponentActivity,
) : (() -> ViewModelStore) {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
