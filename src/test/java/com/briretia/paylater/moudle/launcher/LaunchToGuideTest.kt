package com.briretia.paylater.moudle.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.briretia.paylater.AppHostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On a fresh install (nobody logged in) the launcher goes through the splash to the guide screen. */
@RunWith(AppHostRunner::class)
class LaunchToGuideTest {
    companion object {
        private const val launcher = "com.briretia.paylater.moudle.launcher.LaunchActivity"
        private const val guide = "com.briretia.paylater.moudle.guide.NewHomeGuideActivity"
    }

    @Test
    fun freshInstallReachesGuide() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher)
        val started = mutableListOf<String>()
        while (intent != null && started.size < 5) {
            val name = intent.component!!.className
            started += name
            if (name == guide) break
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            intent = nextStarted(app)
        }
        assertEquals(guide, started.last())
    }

    /** Lets the main looper run until the app starts the next activity, or gives up after ten seconds. */
    private fun nextStarted(app: Application): Intent? {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
