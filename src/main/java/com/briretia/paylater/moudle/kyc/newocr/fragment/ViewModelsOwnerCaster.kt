/*
 * Wraps an owner producer as a function object; each invoke calls the producer again and returns
 * its result unchanged.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerCaster(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
