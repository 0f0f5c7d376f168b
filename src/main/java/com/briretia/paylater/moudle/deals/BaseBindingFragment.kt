package com.briretia.paylater.moudle.deals

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of the deals tab: binds the layout like BaseDataBindingFragment, fills the tab's
 * DeepLinkHandler from the application component once it is attached, and calls onFragmentResume
 * and onFragmentPause as the tab is resumed and paused (the pager resumes only the shown tab).
 * analyticsPage is the page the tab reports under: its own, or else its activity's. Its view
 * models come from its activity's component.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : BaseDataBindingFragment<B>() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(context)
    }

    protected open fun inject(context: Context) {
        if (!injected) {
            injected = true
            UnsafeCasts.unsafeCast<DealsFragment>(this).deepLinkHandler = EntryPointAccessors
                .fromApplication(context.applicationContext, DeepLinkHandlerHolder::class.java)
                .getDeepLinkHandler()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    fun analyticsPage(): ETLocation? = resolveEventLocation()

    open fun onFragmentResume() {
    }

    open fun onFragmentPause() {
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        onFragmentPause()
    }
}
