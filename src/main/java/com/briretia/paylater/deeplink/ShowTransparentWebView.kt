/*
 * Shows a transparent web view fragment over the top activity by replacing that activity's content
 * container with a fragment that loads the given URL.
 */
package com.briretia.paylater.deeplink

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import app.injection.TransparentWebViewFragment

private fun showTransparentWebView(initialUrl: String) {
    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
    // Does nothing unless the top activity is a FragmentActivity that has a content view.
    if (activity is FragmentActivity) {
        if (activity.findViewById<FrameLayout>(android.R.id.content) != null) {
            activity.supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    TransparentWebViewFragment.newInstance(
                        AbstractWebFragment.Companion.Arguments(initialUrl)
                    ),
                    "transparentWebViewFragment"
                )
                .commit()
        }
    }
}
