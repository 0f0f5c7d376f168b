/*
 * Returns the activity's ViewModelStore on each call, so ViewModels live with that activity.
 */
package com.briretia.paylater.widget.webview.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class WebViewModelStoreLambda(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
