/*
 * Picks the view model factory for a lazily supplied owner, using the owner's default factory when
 * it offers one and the fragment's otherwise.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // For example, a plain ViewModelStoreOwner lacking HasDefaultViewModelProviderFactory
        // falls back to fragment.defaultViewModelProviderFactory.
        return ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
