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
import com.briretia.paylater.BackendHere
import com.briretia.paylater.PhoneBiometrics
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.waitUntil
import com.briretia.core.utils.DeviceInfo2
import android.util.Base64
import java.security.KeyStore

@RunWith(AppHostRunner::class)
class BiometricsEnableActivityTest {

    /** Turn on biometric login: skipping the offer (close) goes on to the main screen with the deep link the login carried. */
    @Test
    fun closeGoesToMainWithDeepLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BiometricsEnableActivity::class.java).putExtra("deepLink", "exampleapp://app.example/entry?q=x")
        val page = Robolectric.buildActivity(BiometricsEnableActivity::class.java, intent).setup().get()
        (page.dataBinding as BiometricPromptBindingBase).ivClose.performClick()
        val main = nextStarted()
        assertEquals("com.briretia.paylater.moudle.main.ui.MainActivity" to "exampleapp://app.example/entry?q=x", main.component!!.className to main.getStringExtra("deepLink"))
        assertTrue(page.isFinishing)
    }

    /** Enable now: the user's finger on the prompt, the app signs with its new device key, the server checks the signature with the public key sent and keeps it, and the app goes on to the main screen. */
    @Test
    fun enableNowSignsWithTheDeviceKey() {
        PhoneBiometrics.install()
        val backend = BackendHere.start(BackendHere.seedWithoutLoginChallenge().apply { getAsJsonObject("account").getAsJsonObject("challenges").remove("ENABLE_BIOMETRICS") })
        try {
            logInTo(backend)
            RouterHere.attach()
            val page = Robolectric.buildActivity(BiometricsEnableActivity::class.java).setup().get()
            (page.dataBinding as BiometricPromptBindingBase).btnConfirm.performClick()
            waitUntil { PhoneBiometrics.finger(page, enrolled = true) }
            BackendHere.started(MainActivity::class.java)
            val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate("atome_biometrics_key").publicKey
            assertTrue(BackendHere.log().contains("biometric login enabled for u1 on device ${DeviceInfo2.getUuid()}, public key ${Base64.encodeToString(key.encoded, Base64.NO_WRAP)}"))
        } finally {
            BackendHere.stop(backend)
        }
    }
}
