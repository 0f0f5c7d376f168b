/*
 * Shows url in a transparent-themed web fragment that replaces the top activity's content view.
 */
package com.briretia.paylater.deeplink

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import app.injection.TransparentWebViewFragment
import kotlin.jvm.internal.Ref

internal suspend fun openTransparentWebView(topActivity: Activity, path: Ref.ObjectRef<String?>, url: String) {
    // The cast throws if the top activity is not a FragmentActivity.
    val activity = topActivity as FragmentActivity
    if (activity.findViewById<FrameLayout>(android.R.id.content) != null) {
        val initialUrl = path.element
        // Nothing opens when the content view is absent or path.element is null or empty; url
        // itself is not checked.
        if (!initialUrl.isNullOrEmpty()) {
            val arguments =
                TransparentWebViewFragment.newInstance(
                    AbstractWebFragment.Companion.Arguments(url = url, uiTheme = "TRANSPARENT"),
                )
            val transe = activity.supportFragmentManager.beginTransaction()
            transe.replace(android.R.id.content, arguments, "transparentWebViewFragment")
            transe.commit()
        }
    }
}
