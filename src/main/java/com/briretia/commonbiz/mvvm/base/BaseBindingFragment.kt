package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dylanc.loadinghelper.LoadingHelper

/**
 * Fragment counterpart of BaseBindingActivity: inflates and binds layoutId, hands the binding to
 * onBindingCreated, and can put a loading helper on a view whose retry calls onLoadingRetry.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment(), BaseBindingHost<B> {

    private var binding: B? = null

    private var loadingHelper: LoadingHelper? = null

    /**
     * The binding between onCreateView and onDestroyView.
     */
    fun requireBinding(): B = checkNotNull(binding) { "The view of $this is not created" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        onBindingCreated(created)
        afterBindingCreated()
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun onLoadingRetry() {
    }

    @Suppress("UNCHECKED_CAST")
    fun initLoadingHelper(view: View) {
        loadingHelper = LoadingHelper(view).apply {
            setOnReloadListener(BaseBindingFragmentInitLoadingHelper(this@BaseBindingFragment as BaseBindingFragment<ViewDataBinding>))
        }
    }
}
