/*
 * Supplies CreationExtras for ViewModel creation: the given producer's extras when a producer
 * exists, otherwise the hosting activity's defaults.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // requireActivity throws if the fragment is not attached.
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
