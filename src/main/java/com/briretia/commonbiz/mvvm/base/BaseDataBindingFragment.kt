package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base for fragments bound to one data-binding layout: the layout of getLayoutId() is inflated
 * and bound to the view's lifecycle, handed to initViewBinding, and initData runs once the view
 * is created.
 */
abstract class BaseDataBindingFragment<B : ViewDataBinding> : BasePageFragment<B>() {

    lateinit var dataBinding: B

    /** Whether onCreateView has bound the layout yet. */
    val isDataBindingInitialized: Boolean get() = this::dataBinding.isInitialized

    abstract fun getLayoutId(): Int

    abstract fun initViewBinding(binding: B)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        initViewBinding(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
