package com.briretia.paylater.moudle.biometrics

import android.content.Intent
import android.os.Looper
import app.databinding.BiometricPromptBindingBase
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class BiometricsEnableActivityTest {

    /** E15 turn on biometric login: skipping the offer (close) goes on to the main screen with the deep link the login carried. */
    @Test
    fun closeGoesToMainWithDeepLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BiometricsEnableActivity::class.java).putExtra("deepLink", "exampleapp://app.example/entry?q=x")
        val page = Robolectric.buildActivity(BiometricsEnableActivity::class.java, intent).setup().get()
        (page.dataBinding as BiometricPromptBindingBase).ivClose.performClick()
        val main = nextStarted()
        assertEquals("com.briretia.paylater.moudle.main.ui.MainActivity" to "exampleapp://app.example/entry?q=x", main.component!!.className to main.getStringExtra("deepLink"))
        assertTrue(page.isFinishing)
    }
}
