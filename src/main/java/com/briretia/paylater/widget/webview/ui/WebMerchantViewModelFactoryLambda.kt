/*
 * Supplies the activity's default ViewModel factory, looked up at each call rather than at
 * construction.
 */
package com.briretia.paylater.widget.webview.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class WebMerchantViewModelFactoryLambda(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
}
