/*
 * A finance web page that reports its showing and closing as fragment results on the activity's
 * fragment manager. Each resume sends "TransparentWebViewShow". A "DismissTransparentWebView"
 * result from the parent manager, or a direct restoreState call, sets the activity result, sends
 * "TransparentWebViewDismiss" with the state, and removes the fragment.
 */
package app.injection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.databinding.WebKeyboardBinding
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.finance.BaseFinancePageFragment
import com.briretia.paylater.widget.webview.common.AbstractWebFragment

class TransparentWebViewFragment : BaseFinancePageFragment() {

    companion object {
        fun newInstance(args: AbstractWebFragment.Companion.Arguments): TransparentWebViewFragment {
            val fragment = TransparentWebViewFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("arguments", args)
            }
            return fragment
        }
    }

    fun provideDeepLinkHandler(): DeepLinkHandler {
        return deepLinkHandler
    }

    override fun getHeaders(): Map<String, Any>? {
        return null
    }

    override fun onResume() {
        super.onResume()
        activity?.supportFragmentManager?.setFragmentResult("TransparentWebViewShow", bundleOf())
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {
        super.initViewBinding(binding)
        // Clearing any stored result before registering stops an earlier dismiss request from
        // reaching the new listener the moment it is set.
        parentFragmentManager.clearFragmentResult("DismissTransparentWebView")
        parentFragmentManager.setFragmentResultListener("DismissTransparentWebView", this){ _, _ ->
            // Dismiss the fragment
            restoreState(null)
        }
    }

    override fun dismissDialog() {
    }

    /**
     * A non-null state goes back as the "complete" extra with RESULT_OK. A null state gives
     * RESULT_CANCELED and an empty bundle in the dismiss result. The isAdded check makes calls
     * after removal do nothing.
     */
    override fun restoreState(state: Bundle?) {
        if (!isAdded) return
        state?.let {
            var intent = Intent()
            intent.putExtra("complete", it)
            activity?.setResult(Activity.RESULT_OK, intent)
        }?: run {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.supportFragmentManager?.setFragmentResult("TransparentWebViewDismiss", state ?: bundleOf())
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }
}
