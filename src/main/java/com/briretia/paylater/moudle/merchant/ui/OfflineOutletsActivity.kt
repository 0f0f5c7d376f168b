/*
 * Shows a merchant's offline outlets. Reached by route path with an "id" extra, it injects that id
 * before inflation, then binds the activity-scoped view model, passes the id to it as the keyword
 * and attaches an outlet adapter to the list.
 */
package com.briretia.paylater.moudle.merchant.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel
import app.databinding.OfflineOutletsBinding
import app.reward.ui.OfflineOutletAdapter
import proto.Page

@Route(path = "/path/merchant/offline_outlets")
class OfflineOutletsActivity : BaseOfflineOutletsActivity() {

    @Autowired(name = "id")
    @JvmField
    var merchantId: String? = null

    private val viewModel: OfflineOutletsViewModel by viewModels()

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.OfflineOutletAddress)
    }


    override fun getLayoutId() = R.layout.activity_offline_outlets

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = option
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Injection must run before the check below, because merchantId is only filled from the
        // "id" extra here.
        ARouter.getInstance().inject(this)
        // True when no id arrived, whether it is absent or empty.
        return merchantId.isNullOrEmpty()
    }

    override fun initData() {
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        // The cast requires the layout to inflate to OfflineOutletsBinding.
        initBinding(binding as OfflineOutletsBinding)
    }

    fun initBinding(binding: OfflineOutletsBinding) {
        binding.setViewModel(viewModel)
        // Forwards the possibly null merchantId as the view model's keyword.
        viewModel.setKeyword(merchantId)
        binding.recyclerView.setAdapter(OfflineOutletAdapter())
    }
}
