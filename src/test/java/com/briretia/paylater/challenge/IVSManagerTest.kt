package com.briretia.paylater.challenge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.challenge.biometric.ChallengeBiometricBottomSheetActivity
import com.briretia.paylater.challenge.captch.ChallengeCaptchaActivity
import com.briretia.paylater.challenge.captch.cf.ChallengeCaptchaCfActivity
import com.briretia.paylater.challenge.captch.google.ChallengeGoogleCaptchaActivity
import com.briretia.paylater.challenge.email.ChallengeEmailOTPActivity
import com.briretia.paylater.challenge.identity.ChallengeIdentityActivity
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity
import com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivity
import com.briretia.paylater.widget.PasswordView
import com.briretia.commonbiz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class IVSManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Map<*, *>>()
    private val listener = object : IVSManager.VerificationListener {
        override fun onResult(result: Map<*, *>) { results += result }
    }

    /** Triggers a verification with one challenge over a shown screen, as the app's screens do, and gives the screen it starts. */
    private fun trigger(main: String, alternatives: String = "[]"): Intent? {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        IVSManager.trigger("""{"scenario":"LOGIN","token":"t1","challenges":[{"main":"$main","alternatives":$alternatives}]}""", null, listener, null)
        return nextStarted()
    }

    /** Starts the challenge screen from the engine's intent; it stays open for the user's answer. */
    private fun <T : Activity> opens(type: Class<T>, intent: Intent?) {
        assertEquals(type.name, intent?.component?.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
    }

    /** Engine: a valid verification reports PRE_HANDLE_SUCCESS with its token; an unreadable one reports ERROR and opens nothing. */
    @Test
    fun engineReportsPreHandleOrError() {
        trigger("OTP")
        assertEquals("PRE_HANDLE_SUCCESS", results.single()["code"])
        results.clear()
        IVSManager.trigger("{not json", null, listener, null)
        assertEquals("ERROR", results.single()["code"])
    }

    /** OTP challenge: an OTP challenge opens the OTP screen. */
    @Test
    fun otpChallenge() = opens(ChallengeOTPActivity::class.java, trigger("OTP"))

    /** Email OTP challenge: an IVS_EMAIL_OTP challenge opens the email code screen. */
    @Test
    fun emailOtpChallenge() = opens(ChallengeEmailOTPActivity::class.java, trigger("IVS_EMAIL_OTP"))

    /** Passcode challenge: IVS_SECURE_PASSCODE, not full screen, opens the passcode bottom sheet. */
    @Test
    fun passcodeChallenge() = opens(ChallengePasscodeBottomSheetActivity::class.java, trigger("IVS_SECURE_PASSCODE"))

    /** What is typed: the passcode sheet shows it hidden (its layout's number password); the OTP screen, with the same input, shows the digits. */
    @Test
    fun passcodeHiddenOtpShown() {
        val sheet = Robolectric.buildActivity(ChallengePasscodeBottomSheetActivity::class.java, trigger("IVS_SECURE_PASSCODE")).setup().get()
        val otp = Robolectric.buildActivity(ChallengeOTPActivity::class.java, trigger("OTP")).setup().get()
        assertTrue(sheet.findViewById<PasswordView>(R.id.passcode).transformationMethod is PasswordTransformationMethod)
        assertFalse(otp.findViewById<PasswordView>(R.id.verify_code_input_layout).transformationMethod is PasswordTransformationMethod)
    }

    /** Identity challenge: an IVS_DOB challenge opens the identity (birth date) screen. */
    @Test
    fun identityChallenge() = opens(ChallengeIdentityActivity::class.java, trigger("IVS_DOB"))

    /** reCAPTCHA challenge: IVS_CAPTCHA_GOOGLE opens the Google captcha screen. */
    @Test
    fun reCaptchaChallenge() = opens(ChallengeGoogleCaptchaActivity::class.java, trigger("IVS_CAPTCHA_GOOGLE"))

    /** reCAPTCHA challenge, back while the captcha runs: the screen stays, so the flow still gets the captcha's token or its cancel. */
    @Test
    fun reCaptchaKeepsScreenOnBack() {
        val screen = Robolectric.buildActivity(ChallengeGoogleCaptchaActivity::class.java, trigger("IVS_CAPTCHA_GOOGLE")).setup().get()
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
    }

    /** Biometric challenge: IVS_DEVICE_BIOMETRICS, not full screen, opens the biometric bottom sheet. */
    @Test
    fun biometricChallenge() = opens(ChallengeBiometricBottomSheetActivity::class.java, trigger("IVS_DEVICE_BIOMETRICS"))

    /** Captcha challenges: IVS_CAPTCHA_SM opens the captcha page screen, IVS_CAPTCHA_CF the Cloudflare one. */
    @Test
    fun captchaChallenges() {
        opens(ChallengeCaptchaActivity::class.java, trigger("IVS_CAPTCHA_SM"))
        opens(ChallengeCaptchaCfActivity::class.java, trigger("IVS_CAPTCHA_CF"))
    }

    /** Flutter's triggerIVS in a challenge: a Flutter page inside the OTP screen asks for a verification; it gets the reference id at once and the email-OTP challenge opens. */
    @Test
    fun flutterTriggerIvsInChallenge() {
        val otp = Robolectric.buildActivity(ChallengeOTPActivity::class.java, trigger("OTP")).setup().get()
        var answer: Any? = null
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
        otp.onMethodCall(MethodCall("triggerIVS", mapOf("extra" to mapOf("scenario" to "PAYMENT", "token" to "t2",
            "challenges" to listOf(mapOf("main" to "IVS_EMAIL_OTP"))))), result)
        val started = nextStarted()
        assertTrue((answer as Map<*, *>)["referenceId"].toString().isNotEmpty())
        assertEquals(ChallengeEmailOTPActivity::class.java.name, started.component?.className)
    }

    /** Error path: a challenge this app version can't run reports UPGRADE and opens no challenge screen. */
    @Test
    fun unknownChallengeReportsUpgrade() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        IVSManager.trigger("""{"scenario":"LOGIN","challenges":[{"main":"IVS_HOLOGRAM"}]}""", null, listener, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("UPGRADE", results.single()["code"])
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
