/*
 * Opens the favourites page from its ARouter route under the app's test runner, then checks which
 * screen and tab the empty list's button starts.
 */
package com.briretia.paylater.moudle.favorites

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class FavoriteListActivityTest {

    /** Favourite merchants: the empty list's button sends the user to the main screen's home tab to find merchants. */
    @Test
    fun emptyListButtonGoesHome() {
        // With greenChannel, ARouter's interceptors are skipped, so the start is recorded on the
        // application's shadow before the next line reads it.
        ARouter.getInstance().build("/path/FavoriteList").greenChannel().navigation()
        // The intent that ARouter started is replayed into a real activity so the page keeps its
        // route extras; setup takes it through create, start and resume.
        val page = Robolectric.buildActivity(FavoriteListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        page.favoriteBinding.pointsLayout.tvRetry.performClick()
        val main = nextStarted()
        // Comparing one pair checks the started class and its tab extra together, so a failure
        // shows both.
        assertEquals("com.briretia.paylater.moudle.main.ui.MainActivity" to "home", main.component!!.className to main.getStringExtra("tab"))
    }
}
