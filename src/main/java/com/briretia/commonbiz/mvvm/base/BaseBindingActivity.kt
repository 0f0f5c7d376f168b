/*
 * Sets up a data-binding layout for subclasses, shows an optional loading, content or empty state
 * view, and collects results for pending message ids. In onCreate it reports page info to
 * analytics and may finish early. Otherwise it sets the binding and then calls the subclass hooks.
 * referenceIds links message ids to types and is kept across recreation in the saved-state bundle.
 * Each onResume asks MessageRouter for every id, passes parsed results to onMessageResult, and
 * drops ids that got one.
 */
package com.briretia.commonbiz.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.router.MessageType
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.paylater.moudle.main.ui.parseJsonToMap
import com.dylanc.loadinghelper.LoadingHelper
import java.io.Serializable
import java.util.LinkedHashMap
import timber.log.Timber

abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity(), BaseBindingHost<B> {
    /**
     * Stays null until initLoadingHelper runs, so the show* methods do nothing before then.
     */
    private var loadingHelper: LoadingHelper? = null

    /**
     * Assigned only when onCreate does not finish early; reading it after an early finish throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: B

    /**
     * The setter is private, so only onRestoreInstanceState replaces the whole map.
     */
    var referenceIds: MutableMap<String, MessageType> = mutableMapOf()
        private set

    open fun shouldCheckMessages() = true

    /**
     * The result is true only when the parsed map's "code" entry equals "SUCCESS".
     */
    open fun onMessageResult(messageType: MessageType, result: Boolean, messageMap: Map<String, Any>) {

    }

    protected open fun onLoadingRetry() {

    }

    /**
     * Initializes the loading helper on [view]; its retry action calls [onLoadingRetry].
     */
    fun initLoadingHelper(view: View) {
        loadingHelper = LoadingHelper(view, null).apply {
            setOnReloadListener { onLoadingRetry() }
        }
    }

    /**
     * Set loading state, only set state is the activity/fragment have be called initLoadingHelper.
     */
    fun showLoading() {
        loadingHelper?.showLoadingView()
    }

    /**
     * Set content state, only set the content state is the activity/fragment have be called initLoadingHelper.
     */
    fun showContent() {
        loadingHelper?.showContentView()
    }

    /**
     * Set empty state, only set empty state is the activity/fragment have be called initLoadingHelper.
     */
    open fun showEmpty() {
        loadingHelper?.showEmptyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("CurrentActivity: $localClassName")
        // Any analytics failure is logged and swallowed, so it cannot stop the activity from being
        // created.
        try {
            buildPageInfo()?.let {
                AnalyticsTracker.setCurrentLocation(it)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }

        super.onCreate(savedInstanceState)

        // Returning here skips setContentView, so dataBinding stays unset and neither hook runs.
        if (shouldFinishOnCreate(savedInstanceState)) {
            finish()
            return
        }

        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in the layout expressions follow this activity's lifecycle.
        dataBinding.lifecycleOwner = this
        ViewCompat.setImportantForAutofill(dataBinding.root, 8)
        ViewCompat.setImportantForAccessibility(dataBinding.root, 4)
        // onBindingCreated always runs before afterBindingCreated, and both run after
        // lifecycleOwner is set.
        onBindingCreated(dataBinding)
        afterBindingCreated()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val serializable = savedInstanceState.getSerializable("referenceIds")
        // A missing value or one of another type falls back to an empty map, so the next resume
        // checks no ids.
        referenceIds = (serializable as? MutableMap<String, MessageType>) ?: LinkedHashMap()
    }

    override fun onResume() {
        super.onResume()

        if (shouldCheckMessages()) {
            // An explicit iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            val it = referenceIds.entries.iterator()
            while (it.hasNext()) {
                val next = it.next()
                val id = next.key
                val type = next.value
                val map = parseJsonToMap(MessageRouter.getInstance().removeMessage(id))
                // A null parse keeps the id, so it is checked again on the next resume.
                if (map != null) {
                    onMessageResult(type, map["code"] == "SUCCESS", map as Map<String, Any>)
                    it.remove()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onRestoreInstanceState reads back.
        outState.putSerializable("referenceIds", referenceIds as Serializable)
    }

    companion object
}
