/*
 * Supplies creation extras for activity-scoped ViewModels requested from a fragment.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        // Reached when no producer was given or it returned null; requireActivity throws if the
        // fragment is detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
