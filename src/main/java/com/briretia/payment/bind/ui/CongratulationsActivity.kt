/*
 * A congratulations screen, routed at /payment/congratulations, uses a light status bar over a
 * transparent background. Its layout binding is cast to ScanQrCodeBinding to wire three actions.
 * Back finishes the screen. Scan logs an event, opens the main route tagged From=Congratulations
 * and finishes. Return-home logs an event and opens the main route without finishing.
 */
package com.briretia.payment.bind.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.payment.R
import app.databinding.ScanQrCodeBinding
import proto.ActionOuterClass
import proto.Page
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

@Route(path = "/payment/congratulations")
class CongratulationsActivity : BaseDataBindingActivity() {

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val decorView: View? = window.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun eventPage(): ETLocation? {
        return ETLocation(Page.PageName.Congratulations, null)
    }

    override fun getLayoutId(): Int = R.layout.activity_congratulations

    override fun initViewBinding(mBinding: ViewDataBinding) {
        // The binding generated for the layout must be a ScanQrCodeBinding, or this cast throws a
        // ClassCastException.
        bindClickListeners(mBinding as ScanQrCodeBinding)
    }

    override fun initData() {

    }

    fun bindClickListeners(binding: ScanQrCodeBinding) {
        binding.toolbarContainer.setBackClickListener { finishActivity() }
        binding.btnScanQrCode.setOnClickListener {
            AnalyticsTracker.logEvent(ActionOuterClass.Action.ScanCodeClick)
            navigateToMainOnScan()
        }
        binding.tvReturnHome.setOnClickListener {
            onReturnHomeClick()
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun navigateToMainOnScan() {
        Timber.d("navigator /path/main")
        val postcard: Postcard = ARouter.getInstance().build("/path/main")
        // The From extra tells the main screen where the user came from, and finish() removes this
        // screen so Back does not return to it.
        postcard.withString("From", "Congratulations").navigation()
        finish()
    }

    private fun onReturnHomeClick() {
        AnalyticsTracker.logEvent(ActionOuterClass.Action.ReturnToHomeClick)
        Timber.d("navigationTo /path/main")
        // Unlike the scan path, this does not call finish(), so the congratulations screen stays
        // on the back stack.
        ARouter.getInstance().build("/path/main").navigation(null)
    }
}
