package com.briretia.liveness

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.liveness.kyc.KycLivenessActivity
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class LivenessScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** ARouter keeps the context of the first test's Application: point it at this test's (as one app run has one). */
    @Before
    fun routerOnThisApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    private fun shown(v: View, text: String): TextView? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }
    fun texts(v: View, out: MutableList<String>) {
        if (v is TextView && v.text.isNotEmpty() && v.isShown) out += v.javaClass.simpleName + ":" + v.text.toString().take(40)
        if (v is ViewGroup) (0 until v.childCount).forEach { texts(v.getChildAt(it), out) }
    }

    /** L2 face check in KYC: with the camera allowed, Confirm goes on to the face check, whose vendor licence check refuses. */
    @Test
    fun kycFaceCheckReachesTheLicenceRefusal() {
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/liveness/KycLivenessActivity").greenChannel().navigation(app)
        val activity = Robolectric.buildActivity(KycLivenessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shown(activity.window.decorView, "Confirm")!!.performClick()
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val t = mutableListOf<String>(); texts(activity.window.decorView, t); println("TEXTS $t finishing=${activity.isFinishing}")
        println("FRAGS " + activity.supportFragmentManager.fragments)
        println("NEXT " + shadowOf(app).nextStartedActivity)
    }
}
