package com.briretia.paylater.moudle.deals

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseActivity
import androidx.lifecycle.ViewModelProvider
import com.briretia.core.analytics.AnalyticsContext
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the deals screen: binds the layout of getLayoutId() with the binding typed as [B], hands
 * it to initViewBinding and then calls onReady. initWindow returning true finishes the screen
 * before its layout is inflated. The page reported for tracking is analyticsPage. Its view models
 * (and its tabs') come from the activity component's view-model factory.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity(), GeneratedComponentManagerHolder {

    lateinit var binding: B

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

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
