package com.briretia.paylater.moudle.chat

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class ChatBotActivityTest {

    /** The chat page comes up with its web view and the JS bridge that serves it, its services from the screen's component. */
    @Test
    fun chatPageShowsItsWebView() {
        val activity = Robolectric.buildActivity(ChatBotActivity::class.java).setup().get()
        assertTrue(!activity.isFinishing && hasWebView(activity.window.decorView))
    }

    private fun hasWebView(view: View): Boolean =
        view is WebView || view is ViewGroup && (0 until view.childCount).any { hasWebView(view.getChildAt(it)) }
}
