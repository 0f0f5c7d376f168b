/*
 * Hosts a web page in a dialog fragment over a transparent, full-screen activity. The URL, the
 * optional title and the optional deep-link info come from intent extras, which are read lazily on
 * first use in initData. initData shows CommonWebViewDialogFragment and finishes the activity once
 * the fragment sends a result under REQUEST_KEY_ON_DETACH, so the activity lasts only as long as
 * the dialog.
 */
package com.briretia.paylater.widget.webview

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.databinding.ContainerBindingBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.deeplink.DeepLinkInfo
import proto.Page
import java.util.UUID

@Route(path = "/path/CommonWebViewDialogActivity")
class CommonWebViewDialogActivity : CommonWebViewDialogActivityBase() {

    /**
     * Lazy, so the intent is read only when initData first needs it; a missing URL extra becomes
     * an empty string.
     */
    private val initialUrl by lazy { readInitialUrl() }
    private val title by lazy { readTitle() }
    private val deepLinkInfo by lazy { readDeepLinkInfo() }

    override fun getLayoutId(): Int = R.layout.activity_common_web_view_dialog

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Lays content under a transparent status bar with dark icons; the orientation follows the
        // sensor up to API 27 and is locked on newer versions.
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)
        requestedOrientation = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        return false
    }

    override fun eventPage() = ETLocation(Page.PageName.HalfScreenWebViewPage)

    override fun initViewBinding(binding: ViewDataBinding?) {
        bindBinding(binding as ContainerBindingBase)
    }

    @Suppress("UNUSED_PARAMETER")
    fun bindBinding(binding: ContainerBindingBase) {
    }

    override fun initData() {
        if (initialUrl.isEmpty()) {
            finish()
        }

        // Registered before the fragment is shown and bound to this activity's lifecycle; it
        // ignores the key and bundle and closes on any result.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_ON_DETACH,
            this
        ) { _: String, _: Bundle ->
            finish()
        }

        // The fragment tag is the title, or a random UUID when there is none. Drag-to-close is on
        // only when the deep-link query holds a Boolean true under enableSlidingClose; a missing
        // key, null deep-link info or a String "true" all give false.
        CommonWebViewDialogFragment.show(
            fragmentManager = supportFragmentManager,
            tag = title ?: UUID.randomUUID().toString(),
            url = initialUrl,
            canDragClose = deepLinkInfo?.query?.get(ENABLE_SLIDING_CLOSE) as? Boolean
                ?: false
        )
    }

    private fun CommonWebViewDialogActivity.readInitialUrl(): String {
        return intent.getStringExtra(PARAM_INITIAL_URL).orEmpty()
    }

    private fun CommonWebViewDialogActivity.readTitle(): String? {
        return intent.getStringExtra(PARAM_TITLE)
    }

    private fun CommonWebViewDialogActivity.readDeepLinkInfo(): DeepLinkInfo? {
        return intent.getSerializableExtra(PARAM_DEEP_LINK_INFO) as? DeepLinkInfo
    }

    companion object {
        private const val ENABLE_SLIDING_CLOSE = "enableSlidingClose"
        private const val PARAM_INITIAL_URL = "initialUrl"
        private const val PARAM_TITLE = "title"
        private const val PARAM_DEEP_LINK_INFO = "deepLinkInfo"
        private const val REQUEST_KEY_ON_DETACH = "REQUEST_KEY_ON_DETACH"
    }
}
