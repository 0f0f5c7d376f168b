package com.briretia.paylater.moudle.kyc.ocr.iqa

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseProcessActivty
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.ETLocation

/**
 * Base of the ID-photo screens of the KYC flow: binds getLayoutId() with the binding typed as
 * [B], joins the KYC flow this screen was opened in (BaseProcessActivty's flow engine and KYC view
 * model) and handles back inside that flow. Written from OcrWithIqaActivity's calls.
 */
abstract class OcrBaseActivity<B : ViewDataBinding> : BaseProcessActivty() {

    lateinit var binding: B

    /** Sets up the window before inflation; returning true finishes the screen instead. */
    abstract fun setupWindow(savedInstanceState: Bundle?): Boolean

    /** Called once the layout is bound, before initData. */
    abstract fun injectBinding(binding: B)

    abstract fun getPageInfo(): AnalyticsContext

    /** Runs when the user leaves the flow from this screen; null when nothing has to be undone. */
    open fun getLeaveCallback(): (() -> Unit)? = null

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean = setupWindow(savedInstanceState)

    @Suppress("UNCHECKED_CAST")
    override fun initViewBinding(binding: ViewDataBinding) {
        this.binding = binding as B
        injectBinding(this.binding)
    }

    override fun eventPage(): ETLocation = getPageInfo()

    /**
     * True when the flow engine took the back step (e.g. it asks before leaving the flow).
     * Otherwise the leave callback runs and the caller finishes the screen.
     */
    fun canHandleGoBack(): Boolean {
        if (tryHandleBack()) return true
        getLeaveCallback()?.invoke()
        return false
    }
}
