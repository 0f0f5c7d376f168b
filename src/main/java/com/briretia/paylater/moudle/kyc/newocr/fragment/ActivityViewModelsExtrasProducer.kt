/*
 * Supplies the CreationExtras for an activity-scoped ViewModel lookup, using the caller's producer
 * when one was given.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The elvis branch runs only when no producer was passed; requireActivity throws if the
        // fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
