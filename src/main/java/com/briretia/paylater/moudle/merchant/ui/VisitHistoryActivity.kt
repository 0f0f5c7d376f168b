/*
 * Shows the visit history list, switching between the list, an empty-state header and a retry
 * header according to the view model's page state. The base activity passes the inflated binding
 * to initViewBinding, which hands it to setupBinding, where the adapter, observers and listeners
 * are wired up. The toolbar action button appears only while the history list is non-empty.
 * Confirming its popup runs deleteHistory, which collects the view model's deletion flow and shows
 * a message popup until that flow succeeds or fails. The exposure helper's initial observation is
 * triggered again whenever the refresh header settles back while loading.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.invisible
import com.briretia.core.utils.show
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.merchant.ui.adapter.VisitHistoryAdapter
import com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel
import com.dylanc.loadinghelper.ViewType
import app.databinding.VisitHistoryBinding
import app.exposure.DealsBrandExposureHelper
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/merchant/visit_history")
class VisitHistoryActivity : BaseVisitHistoryActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and is the one bound to the layout and observed below.
     */
    private val viewModel: VisitHistoryViewModel by viewModels()

    override fun eventPage() = ETLocation(Page.PageName.ViewHistory)

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Dark status bar icons, layout drawn behind a transparent status bar
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId() = R.layout.activity_visit_history

    override fun initData() {
    }

    fun setupBinding(binding: VisitHistoryBinding) {
        ARouter.getInstance().inject(this)
        binding.setViewModel(viewModel)
        val visitHistoryAdapter = VisitHistoryAdapter()
        binding.rvList.adapter = visitHistoryAdapter

        // Only EMPTY, CONTENT and ERROR change visibility; any other state leaves the three views
        // as they were. The list uses invisible() rather than hide() in the empty and error
        // states.
        viewModel.getPageState().observe(this) { pageState ->
            when (pageState) {
                ViewType.EMPTY -> {
                    binding.headerBinding.root.show()
                    binding.rvList.invisible()
                    binding.refreshHeaderBinding.root.hide()
                }
                ViewType.CONTENT -> {
                    binding.headerBinding.root.hide()
                    binding.rvList.show()
                    binding.refreshHeaderBinding.root.hide()
                }
                ViewType.ERROR -> {
                    binding.headerBinding.root.hide()
                    binding.rvList.invisible()
                    binding.refreshHeaderBinding.root.show()
                }
                else -> {
                    // do nothing
                }
            }
        }
        val recyclerViewExposureHelper = DealsBrandExposureHelper(binding.rvList, visitHistoryAdapter, lifecycleScope, eventPageImpl())
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Fires when the header has returned to offset 0 while the view model still
                // reports loading. A null loading value counts as not loading, so no tracking
                // happens before the first value is set.
                if (offset == 0 && viewModel.getLoadingState().value == true) {
                    recyclerViewExposureHelper.trackInitialObserve(true)
                }
            }
        })
        binding.refreshHeaderBinding.btnRetry.setOnClickListener {
            binding.refreshLayout.autoRefresh()
        }

        // Hidden until the first history value arrives, so a list that is still loading never
        // offers the clear action.
        binding.toolbar.setActionButtonVisibility(false)
        viewModel.history.observe(this) { list ->
            binding.toolbar.setActionButtonVisibility(list.isNotEmpty())
        }
        binding.toolbar.setActionButtonClickListener {
            EventHelper.trackEvent(ActionOuterClass.Action.ViewHistoryCleanClick)
            ConfirmPopup.Builder(this)
                .setTitle(getString(R.string.remove_all_history))
                .setConfirmText(getString(R.string.confirm))
                .setCancelText(getString(R.string.paylater_cancel))
                .setOnConfirm { deleteHistory() }
                .show(this, true, true)
        }
    }

    private fun deleteHistory() {
        // Tied to lifecycleScope, so collection is cancelled when the activity is destroyed. The
        // popup opened in onRunning is removed on both success and error.
        lifecycleScope.launch {
            viewModel.deleteHistory()
                .onSuccess {
                    unregisterPopup(this@VisitHistoryActivity)
                }.onError { _, _, msg ->
                    unregisterPopup(this@VisitHistoryActivity)
                    // A null error message closes the popup without showing a toast.
                    msg?.run {
                        ToastUtils.showToast(msg, ToastType.FAIL)
                    }
                }
                .onRunning {
                    this@VisitHistoryActivity.showMessagePopup()
                }
                .collect()
        }
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the base class passes a binding of any other type.
        setupBinding(binding as VisitHistoryBinding)
    }
}
