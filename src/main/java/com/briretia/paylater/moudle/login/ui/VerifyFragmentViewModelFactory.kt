/*
 * Supplies the host activity's default view model factory, so the view model is built the
 * activity's way.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class VerifyFragmentViewModelFactory(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
