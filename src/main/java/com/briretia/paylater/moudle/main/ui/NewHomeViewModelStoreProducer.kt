/*
 * Returns the owner's ViewModelStore. Reading owner.value builds the lazy owner on the first call
 * only, and later calls reuse it.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class NewHomeViewModelStoreProducer(val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.owner.value.viewModelStore
    }
}
