/*
 * Supplies CreationExtras by trying, in order, the given producer, the lazily resolved owner's
 * default extras, and finally CreationExtras.Empty.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // The lazy owner is read only when no extrasProducer was given; an owner without a default
        // factory falls through to Empty.
        return factoryPromise ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
