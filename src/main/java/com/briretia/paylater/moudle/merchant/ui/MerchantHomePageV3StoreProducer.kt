/*
 * Returns the activity's ViewModelStore, so ViewModels kept there share the activity's lifetime.
 */
package com.briretia.paylater.moudle.merchant.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MerchantHomePageV3StoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
