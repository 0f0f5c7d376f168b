/*
 * Shows the account-deleted screen with a transparent light status bar and one tappable caption.
 * The base class runs beforeInflate, inflates the layout from getLayoutId, then passes the binding
 * to initViewBinding, which wires the caption. Tapping the caption logs a bye-click event, routes
 * to the home guide in a new task, and finishes this activity.
 */
package com.briretia.paylater.moudle.me.account

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setThrottledClickListenerDefault
import app.databinding.ImageTextsBinding
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/AccountDeletedActivity")
class AccountDeletedActivity : AccountDeletedActivityBase() {

    override fun initViewBinding(binding: ViewDataBinding) {
        // The cast only holds while activity_account_deleted inflates to ImageTextsBinding; any
        // other layout would throw a ClassCastException here.
        bindView(binding as ImageTextsBinding)
    }

    override fun initData() {

    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // The light flag draws dark status bar icons so they stay readable over the transparent
        // bar set below.
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    fun bindView(binding: ImageTextsBinding) {

        binding.caption.setThrottledClickListenerDefault {
            EventHelper.trackEvent(ActionOuterClass.Action.ByeClick)
            Timber.d("navigator " + "/path/NewHomeGuideActivity")
            // Opens the home guide in a fresh task, dropping this screen's back stack
            ARouter.getInstance().build("/path/NewHomeGuideActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_deleted
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.AccountDeleted)
    }


}
