/*
 * Runs the guide page's biometric login end to end with test biometrics, a key pair from the app's
 * keystore and a backend seeded with that public key. The seed is edited before the backend
 * starts, so the server holds the key when the signature arrives. Success is read from the
 * backend's log.
 */
package com.briretia.paylater.moudle.guide

import android.view.View
import backend.Backend
import com.briretia.core.utils.DeviceInfo2
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.PhoneBiometrics
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.waitUntil
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import security.biometric.BiometricKeyStoreProvider

@RunWith(AppHostRunner::class)
class NewHomeGuideActivityTest {

    /** Biometric login: with biometrics on from this device, the guide offers the quick login; the user's finger on the prompt signs, and the server checks the signature with the key it kept and logs the user in. */
    @Test
    fun biometricLoginLogsIn() {
        PhoneBiometrics.install()
        val app = RuntimeEnvironment.getApplication()
        // The public key from createKeyPair goes into the seed, so the server checks the signature
        // against the key this device holds.
        val publicKey = EntryPointAccessors.fromApplication(app, BiometricKeyStoreProvider::class.java).getKeyStore().createKeyPair()
        val seed = Backend.loadSeed(null).apply {
            getAsJsonObject("account").getAsJsonArray("users").map { it.asJsonObject }.single { it.get("id").asString == "u1" }
                .getAsJsonObject("biometrics").apply {
                    addProperty("enabled", true)
                    addProperty("publicKey", publicKey)
                    // The device id is the app's own uuid, so the seeded biometrics belong to this
                    // device.
                    addProperty("deviceId", DeviceInfo2.getUuid())
                }
        }
        val backend = BackendHere.start(seed)
        // try/finally stops the backend even if a wait or assertion fails, so it is not left
        // running for the next test.
        try {
            RouterHere.attach()
            val guide = Robolectric.buildActivity(NewHomeGuideActivity::class.java).setup().get()
            guide.findViewById<View>(guide.resources.getIdentifier("cl_biometrics_login", "id", guide.packageName))!!.performClick()
            // finger is retried by waitUntil until it returns true, so the test does not depend on
            // when the prompt shows up.
            waitUntil { PhoneBiometrics.finger(guide, enrolled = true) }
            BackendHere.started(MainActivity::class.java)
            // Matching the whole line pins both the user id and the bracketed figure the backend
            // logs for u1.
            assertTrue(BackendHere.log().contains("login: u1 (123456789)"))
        } finally {
            BackendHere.stop(backend)
        }
    }
}
