/*
 * Returns the ViewModelStore of the lazily resolved owner, which is first resolved when this is
 * invoked, not at construction.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
