/*
 * Hosts one style-specific fragment, picked by the "styleName" intent extra, inside a container
 * layout. The base class calls beforeInflate first. When no fragment matches, it shows an error,
 * finishes the activity and returns true. Otherwise initViewBinding attaches the fragment and
 * passes all intent extras to it as arguments. Later external-style intents hand their auth code
 * to the attached fragment as a fragment result.
 */
package com.briretia.paylater.moudle.stylewebview

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.utils.CommonUiUtils
import app.databinding.FrameLayoutBinding
import app.fragment.FragmentRegistry

@Route(path = "/path/StyleWebViewActivity")
class StyleWebViewActivity : StyleWebViewBaseActivity() {
    /**
     * This is set in beforeInflate and stays null when the style has no registered fragment.
     */
    private var fragment: Fragment? = null

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val styleName = intent.getStringExtra("styleName")
        fragment = FragmentRegistry().findFragment(styleName)
        if (fragment == null) {
            CommonUiUtils.showErrorAndFinish(this, getString(R.string.force_new_version_alert))
            return true
        }
        return false
    }

    override fun initViewBinding(binding: ViewDataBinding?) {
        attachFragment(binding as FrameLayoutBinding)
    }

    fun attachFragment(binding: FrameLayoutBinding) {
        val realFragment = fragment
        // The tag lookup stops a second copy from replacing a fragment that the fragment manager
        // already restored after recreation.
        val find =
            if (realFragment != null) supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) else null
        if (realFragment != null && find == null) {
            // Every intent extra, including styleName, becomes one of the fragment's arguments.
            realFragment.arguments = intent.extras
            supportFragmentManager
                .beginTransaction()
                .replace(binding.root.id, realFragment, FRAGMENT_TAG)
                .commit()
        }
    }

    override fun initData() {
    }

    override fun eventPage(): ETLocation? {
        return super.eventPage()
    }

    override fun getLayoutId() = R.layout.activity_style_webview_container

    companion object {
        private const val FRAGMENT_TAG = "StyleWebViewActivity.Fragment"
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only external-style intents are handled here, and getIntent keeps returning the original
        // intent because setIntent is not called.
        if (intent.getStringExtra("styleName") == StyleType.ExternalStyle.styleName) {
            val authCode = intent.getStringExtra("longBridgeAuthCode")
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if (fragment != null && fragment.isAdded) {
                // The result under this key carries the auth code, which is null when the extra is
                // absent.
                fragment.setFragmentResult(
                    "request_key_on_new_intent",
                    bundleOf("longBridgeAuthCode" to authCode),
                )
                intent.removeExtra("longBridgeAuthCode") // reset value to null
                intent.removeExtra("styleName")
            }
        }
    }
}
