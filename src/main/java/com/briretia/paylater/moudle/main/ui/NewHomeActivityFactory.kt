/*
 * Each call returns the hosting activity's default ViewModel factory. requireActivity throws if
 * the fragment is detached.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NewHomeActivityFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
