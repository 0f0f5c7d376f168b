/*
 * Gives a fragment its host activity's ViewModelStore, so ViewModels are shared activity-wide;
 * throws if detached.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
