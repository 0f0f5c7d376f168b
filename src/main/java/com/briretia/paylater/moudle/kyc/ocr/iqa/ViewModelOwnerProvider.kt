/*
 * Adapts an untyped owner producer by casting its result, throwing ClassCastException if it is not
 * a ViewModelStoreOwner.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
