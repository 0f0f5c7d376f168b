package com.briretia.paylater.moudle.kyc.landingpage

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.briretia.commonbiz.mvvm.base.BaseProcessActivty
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.bean.Page

/**
 * Base of the KYC landing screens: binds getLayoutId() with the binding typed as [B], joins the
 * KYC flow this screen was opened in (the flow engine and view models of its activity component), and moves the flow on to
 * the page after it.
 */
abstract class BaseKycLandingActivity<B : ViewDataBinding> : BaseProcessActivty(), GeneratedComponentManagerHolder {

    lateinit var binding: B

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        addOnContextAvailableListener {
            (this as? KycLandingPageActivity)?.let { (generatedComponent() as KycLandingPageActivityComponent).injectKycLandingPageActivity(it) }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** The flow page this landing screen stands for. */
    val processData: Page?
        get() = flowEngine.currentPage

    abstract fun initViews(binding: B)

    abstract fun getPageLocation(): AnalyticsContext

    /** Returning true finishes the screen before its layout is inflated. */
    open fun setupTransparentStatusBar(savedInstanceState: Bundle?): Boolean = false

    /** Called once the flow's modules are known, to set texts that depend on the module. */
    open fun updateTitleText() {}

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean = setupTransparentStatusBar(savedInstanceState)

    @Suppress("UNCHECKED_CAST")
    override fun initViewBinding(binding: ViewDataBinding) {
        this.binding = binding as B
        initViews(this.binding)
    }

    override fun initData() {
        initFlowEngine()
        super.initData()
        updateTitleText()
    }

    override fun eventPage(): ETLocation = getPageLocation()

    /**
     * Opens the flow page that follows [processData]; after the last page the flow goes to its
     * destination, or ends when it has none.
     */
    fun goNextProcess(processData: Page?) {
        val pages = flowPages
        val index = processData?.let { pages.indexOf(it) } ?: -1
        val next = if (index >= 0) pages.getOrNull(index + 1) else null
        when {
            next != null -> flowEngine.navigateTo(
                next.path,
                routerType = next.routerType,
                webUrl = next.webUrl,
                uiStyle = next.uiStyle
            )
            !flowEngine.destinationPathValue.isNullOrEmpty() -> flowEngine.navigateTo(flowEngine.destinationPathValue!!)
            else -> flowEngine.finishFlow("SUCCESS")
        }
    }
}
