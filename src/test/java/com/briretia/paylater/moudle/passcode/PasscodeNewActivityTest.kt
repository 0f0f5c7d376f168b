/*
 * Covers three paths through PasscodeNewActivity: the create step opened as settings opens it, a
 * mismatched re-type, and a first login against a freshly started server. Each page is built from
 * the intent the app itself started (the shadow application's next started activity, nextStarted,
 * or BackendHere.started). As a result, each step runs with the extras the step before it set.
 */
package com.briretia.paylater.moudle.passcode

import android.content.Intent
import android.os.Looper
import app.databinding.PasswordPaymentBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted
import com.briretia.paylater.BackendHere

@RunWith(AppHostRunner::class)
class PasscodeNewActivityTest {

    /** Change passcode: opened as settings opens it, the create step takes six digits and hands them to the re-type step. */
    @Test
    fun createStepHandsPasscodeToRetype() {
        // greenChannel skips ARouter's interceptors; navigation() records the started intent on
        // the shadow application.
        ARouter.getInstance().build("/path/passcodeActivity").withString("password_type", "secure_password_create")
            .withString("password_from", "secure_password_change").greenChannel().navigation()
        val page = Robolectric.buildActivity(PasscodeNewActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val binding = page.dataBinding as PasswordPaymentBinding
        // Five digits leave the passcode incomplete, so confirm stays off; the sixth digit turns
        // it on.
        binding.passwordView.setText("12345")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.confirmButton.isEnabled)
        binding.passwordView.setText("123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.confirmButton.isEnabled)
        binding.confirmButton.performClick()
        val retype = nextStarted()
        // The keys are read in order, so the re-type step must carry the re-type type, the
        // original "from" value and "123456".
        assertEquals(listOf("secure_password_re_type", "secure_password_change", "123456"),
            listOf("password_type", "password_from", "password").map { retype.getStringExtra(it) })
    }

    /** Re-type step: a passcode that differs from the one created closes the step (the user creates it again). */
    @Test
    fun retypeMismatchCloses() {
        // This intent puts the page straight into re-type mode holding "123456" as the passcode to
        // match.
        val intent = Intent(RuntimeEnvironment.getApplication(), PasscodeNewActivity::class.java)
            .putExtra("password_type", "secure_password_re_type").putExtra("password", "123456")
        val page = Robolectric.buildActivity(PasscodeNewActivity::class.java, intent).setup().get()
        (page.dataBinding as PasswordPaymentBinding).passwordView.setText("65432")
        shadowOf(Looper.getMainLooper()).idle()
        // Five digits are not a full passcode yet, so no comparison happens and the page stays.
        assertFalse(page.isFinishing)
        (page.dataBinding as PasswordPaymentBinding).passwordView.setText("654321")
        shadowOf(Looper.getMainLooper()).idle()
        // The sixth digit completes "654321", which differs from "123456", so the page finishes.
        assertTrue(page.isFinishing)
    }

    /** First login of a user without a passcode: the server's login answer sends the app to create one, and the passcode typed twice is the one the server keeps. */
    @Test
    fun firstLoginCreatesServerPasscode() {
        // This seed skips the login challenge, so the login answer leads straight to passcode
        // creation.
        val backend = BackendHere.start(BackendHere.seedWithoutLoginChallenge())
        try {
            BackendHere.submitLogin("187654321")
            val create = Robolectric.buildActivity(PasscodeNewActivity::class.java, BackendHere.started(PasscodeNewActivity::class.java)).setup().get()
            (create.dataBinding as PasswordPaymentBinding).passwordView.setText("482916")
            shadowOf(Looper.getMainLooper()).idle()
            (create.dataBinding as PasswordPaymentBinding).confirmButton.performClick()
            // The create step's confirm started the re-type step, which is built from that intent.
            val retype = Robolectric.buildActivity(PasscodeNewActivity::class.java, nextStarted()).setup().get()
            (retype.dataBinding as PasswordPaymentBinding).passwordView.setText("482916")
            // The loop does not exit early: 150 turns idle the looper for 100 ms each (15 s of
            // looper time) and sleep 20 ms each, so the server's answer can arrive.
            repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
            // single throws unless exactly one user has the id u1002.
            val user = backend.section("account").getAsJsonArray("users").map { it.asJsonObject }.single { it["id"].asString == "u1002" }
            // Comparing pairs checks both that the stored user has a passcode hash and that the
            // server logged setting it.
            assertEquals(true to true, user.has("passcodeHash") to BackendHere.log().contains("passcode set for u1002"))
        } finally {
            BackendHere.stop(backend)
        }
    }
}
