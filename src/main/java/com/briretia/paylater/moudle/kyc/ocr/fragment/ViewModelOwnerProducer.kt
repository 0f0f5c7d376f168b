/*
 * Wraps another owner producer, calling it anew on every invoke and returning its result
 * unchanged.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
