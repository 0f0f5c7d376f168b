/*
 * Returns the activity's ViewModelStore on every call, so view models are held in this activity's
 * store.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OcrModuleActivitySpecialViewModelsDefault2(
  private val activity:
  ComponentActivity,
) : (() -> ViewModelStore) {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
