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
import com.briretia.paylater.BackendHere
import com.briretia.paylater.R
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/** On a fresh install (nobody logged in) the launcher goes through the splash to the guide screen; with a session stored, to the main screen. */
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

    /** With the session a login stored: the launcher goes through the splash to the main screen, whose bottom bar shows the tabs of the server's global config. */
    @Test
    fun storedSessionReachesMainWithServerTabs() {
        val backend = BackendHere.start(BackendHere.seedWithoutLoginChallenge())
        try {
            BackendHere.submitLogin("123456789")
            BackendHere.started(BiometricsEnableActivity::class.java)
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher)
            while (intent!!.component!!.className != MainActivity::class.java.name) {
                Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
                intent = nextStarted(app)
            }
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val menu = main.findViewById<BottomNavigationView>(main.resources.getIdentifier("newBottomNavigation", "id", main.packageName))!!.menu
            assertEquals(listOf(R.string.tab_home, R.string.tab_bills, R.string.home_tab_qr, R.string.shop_text, R.string.tab_me).map(main::getString),
                (0 until menu.size()).map { menu.getItem(it).title.toString() })
        } finally {
            BackendHere.stop(backend)
        }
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
