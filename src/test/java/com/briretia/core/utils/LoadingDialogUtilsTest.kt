/*
 * Shows and then hides loading on a plain Activity, idling the looper after each call, and counts
 * EmptyLoadingPopup views among the children of android.R.id.content. It expects one popup after
 * showLoading and none after hideLoading.
 */
package com.briretia.core.utils

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingDialogUtilsTest {
    @Test
    fun loadingShowsOverTheActivityUntilHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content frame are counted, so a popup nested deeper would
        // not show up here.
        fun loadingPopups() = (0 until content.childCount).count { content.getChildAt(it) is EmptyLoadingPopup }

        LoadingDialogUtils.showLoading(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loadingPopups())

        LoadingDialogUtils.hideLoading(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, loadingPopups())
    }
}
