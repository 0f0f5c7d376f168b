/*
 * Web view fragment for task pages that handles bridge payloads, the back key and main-frame load
 * errors. Payloads are posted to the main thread, where they show or clear a message popup on the
 * top activity. The back key is consumed on key-up while the root view has focus, and onResume
 * restores that focus. A main-frame error hides the built-in error view and shows a popup that
 * cannot be dismissed. Its confirm button reloads the page; its cancel button sends a finish_page
 * result under WebTask_requestKey through the activity's fragment manager.
 */
package com.briretia.paylater.challenge.task

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.databinding.WebKeyboardBinding
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import org.json.JSONObject

class WebTaskFragment : HiltWebViewFragment() {

    companion object {
        fun newInstance(args: AbstractWebFragment.Companion.Arguments): WebTaskFragment {
            val fragment = WebTaskFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("arguments", args)
            }
            return fragment
        }

        /**
         * Acts only on a JSONObject payload while the top activity is not finishing. If type is
         * true, the message is shown, with an empty message passed as null; any other type value,
         * or a missing one, clears the popup.
         */
        private fun showToast(payload: Any?) {
            val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (top != null && !top.isFinishing && payload is JSONObject) {
                val show = payload.optBoolean("type", false)
                val message = payload.optString("message")
                if (show) {
                    showMessagePopup(top, message.ifEmpty {
                        null
                    }, false)
                } else {
                    unregisterPopup(top)
                }
            }
        }

        private fun retry(fragment: WebTaskFragment) {
            fragment.getWebViewController()?.reload()
        }

        private fun finishPage(activity: FragmentActivity) {
            // This only publishes the result to listeners on the activity's fragment manager; it
            // does not remove the fragment or finish the activity.
            activity.supportFragmentManager.setFragmentResult(
                "WebTask_requestKey",
                bundleOf("finish_page" to true)
            )
        }

        private fun handleBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Only the key-up of back is consumed; the matching key-down returns false and is
            // passed on.
            return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                println("intercept back press")
                true
            } else {
                false
            }
        }
    }

    override fun onPayload(payload: Any) {
        // Posting keeps the popup work on the main thread, whatever thread calls onPayload.
        Handler(Looper.getMainLooper()).post {
            showToast(payload)
        }
    }

    fun provideDeepLinkHandler(): DeepLinkHandler {
        return deepLinkHandler
    }

    override fun getHeaders(): MutableMap<String, String>? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // The root must hold focus to get key events for the back listener, and being focusable in
        // touch mode lets it keep focus in touch mode.
        dataBinding.root.isFocusableInTouchMode = true
        dataBinding.root.requestFocus()
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {
        super.initViewBinding(binding)
        binding.root.setOnKeyListener(::handleBackKey)
    }

    override fun onMainFrameError() {
        // The built-in error view is hidden so the popup below is the only error shown.
        getWebViewController()?.setErrorViewVisible(false)
        // If the fragment has no activity, no popup appears and the page stays without an error
        // view.
        activity?.let { act ->
            ConfirmPopup.Builder(act)
                .setTitle(ViewUtils.getString(com.briretia.commonbiz.R.string.general_network_error_popup))
                .setConfirmText(ViewUtils.getString(com.briretia.commonbiz.R.string.retry))
                .setCancelText(ViewUtils.getString(com.briretia.commonbiz.R.string.paylater_cancel))
                .setShowClose(false)
                .setOutsideTouchable(false)
                .setCancelable(false)
                .setOnConfirm {
                    retry(this)
                }
                .setOnCancel {
                    finishPage(act)
                }
                .showWithDefaults(act)
        }
    }

    override fun dismissDialog() {
    }
}
