/*
 * Returns the ViewModelStore of the owner held in the lazy delegate; reading its value resolves
 * the owner on first use.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
