/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner, and throws ClassCastException
 * if it isn't one.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class NewHomeStoreOwnerProducer(val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer() as ViewModelStoreOwner
    }
}
