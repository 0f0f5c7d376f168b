/*
 * Returns the producer's creation extras when a producer is set and gives non-null, otherwise the
 * activity's default extras.
 */
package com.briretia.paylater.widget.webview.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class WebViewModelExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
}
