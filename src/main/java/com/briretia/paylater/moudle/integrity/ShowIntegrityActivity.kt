/*
 * A routed screen that shows a transparent status bar with dark icons and ignores the back key.
 * Its one action is a throttled button that tries to exit the app and then logs a button-click
 * event with the button's label. It has no view setup, saved-state handling or side-effect
 * handling, and it reports itself to analytics as the null page.
 */
package com.briretia.paylater.moudle.integrity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import androidx.databinding.ViewDataBinding
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.blankj.utilcode.util.AppUtils
import app.databinding.VoucherDetailBinding
import proto.ActionOuterClass
import proto.Page
import showintegrity.ShowIntegrityEvent
import showintegrity.ShowIntegrityViewModel

@Route(path = "/path/ShowIntegrity")
class ShowIntegrityActivity : BaseShowIntegrityActivity() {

    lateinit var deepLinkHandler: DeepLinkHandler

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // 状态栏使用深色图标，背景透明
        window.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    /**
     * A getter rather than a stored value, so every read builds a new ShowIntegrityViewModel and
     * no state carries between reads.
     */
    override val viewModel: ShowIntegrityViewModel get() {
        return ShowIntegrityViewModel()
    }

    override fun handleUiEvent(event: MviSideEffect) {
    }

    override fun getLayoutId(): Int = R.layout.activity_show_integrity
    override fun handleSavedState(savedInstanceState: Bundle?) {}

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun setupBinding(binding: ViewDataBinding) {

    }

    override fun initData() {

        (dataBinding as VoucherDetailBinding).actionButton.setThrottledClickListener {
            try {
                AppUtils.exitApp()
            } catch (e: Throwable) {
                // 忽略异常，继续上报点击事件
            }
            // Runs after the exit attempt whether or not it threw, and reads the button text at
            // click time.
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.ButtonClick,
                params = mapOf("buttonName" to (dataBinding as VoucherDetailBinding).actionButton.text.toString()),
            )
        }
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.PageNull)
    }

    override fun initViews() {
    }
}
