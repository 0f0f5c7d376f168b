package com.briretia.commonbiz.utils.flows

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.briretia.core.bridge.bean.RouterType
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class BackPointMKManagerTest {

    /** Back points: a native start intent first enters BackPoint1, which then opens the intent's own screen. */
    @Test
    fun startIntentPassesThroughTheFirstBackPoint() {
        RouterHere.attach()
        // Back points are app-wide: start from none entered, whatever an earlier test in this JVM opened
        BackPointMKManager.popTo(BackPointMKManager.BackPointRoute.BackPoint1Route)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BackPointMKManager.startBackPointWithIntent(host, StartIntent("/path/DealsActivity", RouterType.Native))
        shadowOf(Looper.getMainLooper()).idle()
        val backPoint = app.nextStartedActivity
        assertEquals(BackPoint1Activity::class.java.name, backPoint.component?.className)
        assertEquals(BackPointMKManager.BackPointRoute.BackPoint1Route, BackPointMKManager.current)

        Robolectric.buildActivity(BackPoint1Activity::class.java, backPoint).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.briretia.paylater.moudle.deals.DealsActivity", app.nextStartedActivity?.component?.className)
    }
}
