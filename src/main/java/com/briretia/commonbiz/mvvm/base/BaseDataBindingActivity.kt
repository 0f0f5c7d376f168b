package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.moudle.main.ui.parseJsonToMap
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.ETLocation
import com.dylanc.loadinghelper.LoadingHelper
import java.io.Serializable

/**
 * Base for screens bound to one data-binding layout. beforeInflate runs first and may finish the
 * screen before anything is inflated; otherwise the layout of getLayoutId() is bound, handed to
 * initViewBinding, and initData loads the screen's data. eventPage() names the page for the page
 * tracking of BaseActivity. A screen that loads its content puts a loading helper on the content
 * view and switches it between loading, content and error; retrying from the error view calls
 * onReload.
 */
abstract class BaseDataBindingActivity : BaseActivity(), LayoutBindingContract {

    /**
     * The bound layout. It is not set when beforeInflate finished the screen.
     */
    lateinit var dataBinding: ViewDataBinding

    private var loadingHelper: LoadingHelper? = null

    /**
     * Ids of the messages this screen waits for (as BaseBindingActivity keeps them): each resume
     * hands a result that has arrived to onReceivedMessage and forgets its id.
     */
    var referenceIds: MutableMap<String, MessageType> = mutableMapOf()
        private set

    open fun onReceivedMessage(messageType: MessageType, success: Boolean, messageMap: Map<String, Any?>) {
    }

    /** A screen that hands its awaited messages on itself (WebViewActivity, to its page) returns false. */
    open fun shouldHandleMessage(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (!shouldHandleMessage()) return
        val it = referenceIds.entries.iterator()
        while (it.hasNext()) {
            val next = it.next()
            val map = parseJsonToMap(MessageRouter.getInstance().removeMessage(next.key)) ?: continue
            @Suppress("UNCHECKED_CAST")
            onReceivedMessage(next.value, map["code"] == "SUCCESS", map as Map<String, Any?>)
            it.remove()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("referenceIds", referenceIds as Serializable)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        referenceIds = (savedInstanceState.getSerializable("referenceIds") as? MutableMap<String, MessageType>) ?: LinkedHashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (beforeInflate(savedInstanceState)) {
            finish()
            return
        }
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        dataBinding.lifecycleOwner = this
        initViewBinding(dataBinding)
        initData()
    }

    /**
     * The page this screen reports; null reports none.
     */
    open fun eventPage(): ETLocation? = null

    override fun createPageInfo(): AnalyticsContext? =
        eventPage()?.let { AnalyticsContext(it.page, it.param) }

    /**
     * Screens that must not be covered by the maintenance popup return false.
     */
    open fun shouldShowMaintenanceMsg(): Boolean = true

    override fun isMaintenanceCheckEnabled(): Boolean = shouldShowMaintenanceMsg()

    fun initLoadingHelper(view: View) {
        loadingHelper = LoadingHelper(view).apply {
            setOnReloadListener { onReload() }
        }
    }

    // Each does nothing until initLoadingHelper has run.
    fun showLoadingView() {
        loadingHelper?.showLoadingView()
    }

    fun showContentView() {
        loadingHelper?.showContentView()
    }

    fun showErrorView() {
        loadingHelper?.showErrorView()
    }

    /**
     * Loads the screen's data again; the error view's retry calls it.
     */
    open fun onReload() {
    }
}
