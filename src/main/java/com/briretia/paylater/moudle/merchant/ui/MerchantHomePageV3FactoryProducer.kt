/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked as a function.
 */
package com.briretia.paylater.moudle.merchant.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MerchantHomePageV3FactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
