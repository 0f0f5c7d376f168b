/*
 * Picks the ViewModel factory for a lazily resolved owner, using the owner's own default factory
 * when it provides one.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class NewHomeFactoryProducer(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
           var ownerFactory =  owner.value
               .let { if (it is HasDefaultViewModelProviderFactory) (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory else null }
         // Owners that don't implement HasDefaultViewModelProviderFactory fall back to the
         // fragment's default factory.
         return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
