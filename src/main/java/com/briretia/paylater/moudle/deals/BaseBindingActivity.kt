package com.briretia.paylater.moudle.deals

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.core.analytics.AnalyticsContext

/**
 * Base of the deals screen: binds the layout of getLayoutId() with the binding typed as [B], hands
 * it to initViewBinding and then calls onReady. initWindow returning true finishes the screen
 * before its layout is inflated. The page reported for tracking is analyticsPage.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    abstract val analyticsPage: AnalyticsContext

    abstract fun getLayoutId(): Int

    abstract fun initViewBinding(binding: B)

    abstract fun onReady()

    open fun initWindow(savedInstanceState: Bundle?): Boolean = false

    override fun createPageInfo(): AnalyticsContext? = analyticsPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (initWindow(savedInstanceState)) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initViewBinding(binding)
        onReady()
    }
}
