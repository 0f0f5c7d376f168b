/*
 * Base screen for deep links. Hilt injection runs from a context-available listener, so the
 * injected fields are set by the time super.onCreate returns. Then onCreate may finish early
 * through beforeInflate, or inflate getLayoutId(), run initViewBinding and then initData.
 * Analytics page info and the maintenance check come from eventPage and shouldShowMaintenanceMsg.
 */
package com.briretia.commonbiz.deeplink

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.ETLocation
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of the screens that resolve a deep link: it injects the screen through the activity
 * component as soon as a context is available, then binds the layout of getLayoutId() like
 * BaseDataBindingActivity, with the binding typed as [B].
 */
abstract class DeepLinkBaseActivity<B : ViewDataBinding> : BaseActivity(), GeneratedComponentManagerHolder {

    lateinit var dataBinding: B

    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Guards against a second injection if the context-available listener fires again.
     */
    private var injected = false

    init {
        // Registered in init so it runs during the first onCreate, before any subclass code reads
        // injected fields.
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as DeepLinkActivityInjector)
                .injectPaymentRequestMiddlePageActivity(UnsafeCasts.unsafeCast(this))
        }
    }

    /**
     * ViewModels from the default factory go through Hilt's activity factory, which falls back to
     * the base factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getLayoutId(): Int

    abstract fun initViewBinding(binding: B)

    abstract fun initData()

    /**
     * True finishes the screen before its layout is inflated.
     */
    open fun beforeInflate(savedInstanceState: Bundle?): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (beforeInflate(savedInstanceState)) {
            finish()
            return
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Needed so LiveData bound in the layout updates with this activity's lifecycle.
        dataBinding.lifecycleOwner = this
        initViewBinding(dataBinding)
        initData()
    }

    open fun eventPage(): ETLocation? = null

    /**
     * A null eventPage gives no analytics context.
     */
    override fun createPageInfo(): AnalyticsContext? =
        eventPage()?.let { AnalyticsContext(it.page, it.param) }

    open fun shouldShowMaintenanceMsg(): Boolean = true

    override fun isMaintenanceCheckEnabled(): Boolean = shouldShowMaintenanceMsg()
}
