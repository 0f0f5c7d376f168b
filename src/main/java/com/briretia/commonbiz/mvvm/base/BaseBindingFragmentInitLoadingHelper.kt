/*
 * Wraps a fragment's onLoadingRetry as a no-argument function usable as a retry callback.
 */
package com.briretia.commonbiz.mvvm.base

import androidx.databinding.ViewDataBinding

internal class BaseBindingFragmentInitLoadingHelper(
    private val fragment: BaseBindingFragment<ViewDataBinding>
) : () -> Unit {
    override fun invoke() {
        fragment.onLoadingRetry()
    }
}
