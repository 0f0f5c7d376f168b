package com.briretia.commonbiz.deeplink

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PaymentRequestMiddlePageActivityTest {

    /** Payment link: opened by its path with no link to resolve (it fails, as a failed link does), back is ignored and close leaves the page. */
    @Test
    fun backIsIgnoredAndCloseLeaves() {
        ARouter.getInstance().build("/path/PaymentRequestMiddlePageActivity").greenChannel().navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(PaymentRequestMiddlePageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse("before back", activity.isFinishing)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.dataBinding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
