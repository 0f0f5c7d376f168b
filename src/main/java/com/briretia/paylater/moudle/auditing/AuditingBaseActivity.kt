/*
 * AuditingActivity gets injection, view models and its layout from this one base. The context
 * listener added at construction injects once, before onCreate runs. onCreate then either finishes
 * early or inflates the layout, sets the lifecycle owner, and calls initViewBinding and then
 * initData. The single lazily built component manager serves both injection and the view-model
 * factory.
 */
package com.briretia.paylater.moudle.auditing

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.utils.LoadingDialogUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt-style base of AuditingActivity: injects the screen through the activity component
 * (AuditingActivityComponent) as soon as a context is available, then binds the layout of
 * getLayoutId() with the binding typed as [B]. initWindow returning true finishes the screen
 * before its layout is inflated.
 */
abstract class AuditingBaseActivity<B : ViewDataBinding> : BaseActivity(), GeneratedComponentManagerHolder {

    /**
     * Set only in onCreate after initWindow returns false, so reading it before then, or after an
     * early finish, throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: B

    /**
     * Built on first use, which is normally the inject() call from the context listener.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Keeps the component from filling the fields twice if inject() is reached again, for example
     * by a subclass calling it.
     */
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {
        if (!injected) {
            // Set before the component call, so a nested or repeated call during injection returns
            // without injecting again.
            injected = true
            (generatedComponent() as AuditingActivityComponent)
                .injectAuditingActivity(UnsafeCasts.unsafeCast(this))
        }
    }

    /**
     * The factory comes from the activity component, and super's factory is passed in as its
     * fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getLayoutId(): Int

    abstract fun getPageInfo(): AnalyticsContext

    abstract fun initViewBinding(binding: B)

    abstract fun initData()

    open fun initWindow(savedInstanceState: Bundle?): Boolean = false

    fun showLoading() = LoadingDialogUtils.showLoading(this)

    override fun createPageInfo(): AnalyticsContext? = getPageInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, by which point the context listener has already
        // injected. Returning true stops here, with no layout and with dataBinding never set.
        if (initWindow(savedInstanceState)) {
            finish()
            return
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Set before initViewBinding, so anything the subclass binds there already has this
        // activity as its lifecycle owner.
        dataBinding.lifecycleOwner = this
        initViewBinding(dataBinding)
        initData()
    }
}
