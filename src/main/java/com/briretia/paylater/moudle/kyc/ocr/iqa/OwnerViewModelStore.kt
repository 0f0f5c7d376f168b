/*
 * Returns the view model store of the lazily supplied owner, resolving the lazy value on first
 * call.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
