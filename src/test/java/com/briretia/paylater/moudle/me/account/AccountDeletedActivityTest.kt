/*
 * A Robolectric test for the page shown after an account is deleted: it opens the page by its
 * ARouter path and checks where the bye button leads.
 */
package com.briretia.paylater.moudle.me.account

import android.content.Intent
import android.os.Looper
import app.databinding.ImageTextsBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class AccountDeletedActivityTest {

    /** Account deleted: opened as a successful deletion opens it, its bye button starts the guide in a fresh task and closes the page. */
    @Test
    fun byeGoesToGuideInFreshTask() {
        // There is no greenChannel here, so the navigation runs through any ARouter interceptors.
        ARouter.getInstance().build("/path/AccountDeletedActivity").navigation()
        val page = Robolectric.buildActivity(AccountDeletedActivity::class.java, nextStarted()).setup().get()
        (page.dataBinding as ImageTextsBinding).caption.performClick()
        val guide = nextStarted()
        assertEquals(NewHomeGuideActivity::class.java.name, guide.component!!.className)
        // The flag is tested with a bitwise and, because the guide intent may carry other flags as
        // well.
        assertTrue(guide.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && page.isFinishing)
    }
}
