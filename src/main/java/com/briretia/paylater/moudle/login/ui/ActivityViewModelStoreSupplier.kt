/*
 * Gives the ViewModelStore of the fragment's activity, scoping ViewModels to the activity rather
 * than the fragment.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
