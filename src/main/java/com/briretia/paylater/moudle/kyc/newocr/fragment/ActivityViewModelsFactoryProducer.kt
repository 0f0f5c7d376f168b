/*
 * Lazily yields the host activity's default ViewModel factory; requireActivity throws unless the
 * fragment is attached when invoked.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
