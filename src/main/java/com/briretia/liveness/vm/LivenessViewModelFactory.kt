/*
 * Builds the liveness view model for a fragment based on the scenario rather than on the requested
 * class. It wraps the given delegate with Hilt's fragment factory, maps KYC or IVS to its view
 * model class, and lets the wrapped factory create it.
 */
package com.briretia.liveness.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.briretia.liveness.ivs.IvsLivenessViewModel
import com.briretia.liveness.kyc.KycLivenessViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class LivenessViewModelFactory(
    private val scenario: LivenessSource,
    fragment: Fragment,
    delegateFactory: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    /**
     * The initializer reads the constructor parameter, not this property, so the wrapped factory
     * is built once from the caller's delegate.
     */
    private val delegateFactory: ViewModelProvider.Factory = DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)

    // The requested class is ignored; the scenario decides which view model is created.
    private fun resolveViewModelClass(): Class<out ViewModel> {
        return when (scenario) {
            LivenessSource.KYC -> KycLivenessViewModel::class.java
            LivenessSource.IVS -> IvsLivenessViewModel::class.java
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a modelClass that the scenario's class cannot be assigned to
        // fails only where the caller uses the result.
        return delegateFactory.create(resolveViewModelClass()) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return delegateFactory.create(resolveViewModelClass(), extras) as T
    }
}
