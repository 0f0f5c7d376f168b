/*
 * Hands out the host activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
