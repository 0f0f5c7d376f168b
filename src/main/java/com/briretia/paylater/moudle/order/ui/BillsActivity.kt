/*
 * Registered with the router, this screen draws its layout edge to edge under a transparent status
 * bar, wires a back icon and offsets the root container by a value from the injected config
 * utility, which must be set before binding runs.
 */
package com.briretia.paylater.moudle.order.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.ContainerBaseBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import javax.inject.Inject

@Route(path = "/path/BNPLListPage")
class BillsActivity : BillsActivityBase() {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil


    /**
     * Combines the light-status-bar and layout-fullscreen flags so dark icons sit over content
     * drawn beneath the bar, then returns false to the base class.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        var flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId() = R.layout.activity_bills

    override fun initViewBinding(t: ViewDataBinding?) {

        // The cast requires the inflated layout to produce a ContainerBaseBinding; a null or
        // different binding throws here.
        bindViews(t as ContainerBaseBinding)
    }

    fun bindViews(binding: ContainerBaseBinding) {
        // Delegates to onBackPressed so the icon behaves like the system back key.
        binding.imageView.setOnClickListener { onBackPressed() }
        // Push the content below the status bar, since the layout is drawn behind it
        (binding.rootContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = globalConfigUtil.getMinFetchInterval()
    }

    /**
     * Left empty: this screen loads no data of its own here.
     */
    override fun initData() {
    }


}
