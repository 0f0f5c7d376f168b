/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels created through it live at
 * activity scope.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
