/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
