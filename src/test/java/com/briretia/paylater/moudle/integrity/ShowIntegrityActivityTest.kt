/*
 * Opens the integrity page from its route and checks that Back leaves it running.
 */
package com.briretia.paylater.moudle.integrity

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ShowIntegrityActivityTest {

    /** Integrity failure: the page opened by its route cannot be left with Back. */
    @Test
    fun backDoesNotLeave() {
        // greenChannel skips ARouter's interceptors, so the start is recorded on the application's
        // shadow before the next line reads it.
        ARouter.getInstance().build("/path/ShowIntegrity").greenChannel().navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ShowIntegrityActivity::class.java, intent).setup().get()
        page.onBackPressed()
        // isFinishing stays false only if onBackPressed did not call finish.
        assertFalse(page.isFinishing)
    }
}
