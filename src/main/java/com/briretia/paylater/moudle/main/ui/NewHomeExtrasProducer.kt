/*
 * Yields CreationExtras for ViewModel creation, preferring the given producer's result.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class NewHomeExtrasProducer(val extrasProducer : Function0<CreationExtras>?, val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
       // The lazy owner is resolved only when no producer was given. Owners without defaults get
       // CreationExtras.Empty.
       return extrasProducer?.invoke() ?: (owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty })

    }
}
