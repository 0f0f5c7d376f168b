package com.briretia.paylater.moudle.login_new

import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.ActivityLoginBinding
import app.storage3.MmkvManager
import com.briretia.paylater.AppHostRunner
import com.briretia.commonbiz.R
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity
import com.briretia.paylater.moudle.login.ui.OTPVerifyActivity
import com.briretia.paylater.moudle.login.ui.VerifyFragment
import com.briretia.paylater.moudle.passcode.PasscodeNewActivity
import com.briretia.paylater.RouterHere
import com.sun.net.httpserver.HttpServer
import android.widget.EditText
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.briretia.paylater.RouterHere.nextStarted
import com.briretia.paylater.BackendHere
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity
import android.widget.TextView
import app.databinding.PasswordKeyboardBaseBinding
import backend.Backend
import com.briretia.moudle.credit.ui.AACField
import com.briretia.paylater.challenge.identity.ChallengeIdentityActivity
import com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow

@RunWith(AppHostRunner::class)
class LoginNewActivityTest {

    /** Phone login: a number of the right length that the country's rules refuse shows the invalid-number hint; a valid one clears it. */
    @Test
    fun phoneRulesShowAndClearHint() {
        val page = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        val binding = page.dataBinding as ActivityLoginBinding
        binding.inputPhoneNumber.setText("212345678")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE to page.getString(R.string.invalid_mobile_number), binding.tvErrorHint.visibility to binding.tvErrorHint.text.toString())
        binding.inputPhoneNumber.setText("123456789")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE == binding.tvErrorHint.visibility, false)
    }

    /** Login API, after login: a biometric-verified login on a device that can do biometrics offers the biometric setup, passing the deep link on, and closes. */
    @Test
    fun afterLoginOffersBiometrics() {
        val page = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        page.loginManager.navigateAfterLogin(page, true, false, null, "exampleapp://app.example/entry?q=x", "Login")
        val next = nextStarted()
        assertEquals(BiometricsEnableActivity::class.java.name to "exampleapp://app.example/entry?q=x", next.component!!.className to next.getStringExtra("deepLink"))
        assertEquals(true, page.isFinishing)
    }

    /** 2FA: a code the server accepts for a user who has no passcode yet opens passcode creation for that user and number. */
    @Test
    fun acceptedCodeWithoutPasscodeOpensPasscodeCreation() {
        val body = """{"code":"SUCCESS","data":{"userId":"u-7","needSetPasscode":true,"canEnableDeviceBio":false}}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api/login") { ex -> ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        server.start()
        try {
            RouterHere.attach()
            MmkvManager.getInstance().openMmkv("global_config").encode("HOST_NAME", "http://localhost:${server.address.port}/")
            val page = RouterHere.launch<OTPVerifyActivity>("/path/otpVerifyActivityPath") { it.withString("phone_number", "81234567") }
            val verify = page.supportFragmentManager.fragments.filterIsInstance<VerifyFragment>().single()
            verify.requireView().findViewById<EditText>(R.id.verify_code_input_layout).setText("123456")
            val next = nextStarted()
            assertEquals(listOf(PasscodeNewActivity::class.java.name, "secure_password_create", "u-7", "81234567"),
                listOf(next.component!!.className) + listOf("password_type", "user_id", "phone_number").map { next.getStringExtra(it) })
        } finally {
            server.stop(0)
            MmkvManager.getInstance().openMmkv("global_config").removeValueForKey("HOST_NAME")
        }
    }

    /** Phone login against the backend stand-in: the server asks for an OTP, the code it wrote to its log passes the challenge, and the login (on a device with biometrics, for a user without them) offers the biometric setup. */
    @Test
    fun serverOtpLogsIn() {
        val backend = BackendHere.start()
        try {
            BackendHere.submitLogin("123456789")
            val otp = Robolectric.buildActivity(ChallengeOTPActivity::class.java, BackendHere.started(ChallengeOTPActivity::class.java)).setup().get()
            typeCode(otp, BackendHere.lastCode())
            BackendHere.started(BiometricsEnableActivity::class.java)
            assertEquals(true, BackendHere.log().contains("login: u1 (123456789)"))
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** Phone login where the server asks a proof of work, on a phone that gives no device token: the first tap on next, while the background work still retries, goes on to the OTP challenge. */
    @Test
    fun proofOfWorkWithoutDeviceTokenLogsIn() {
        val backend = BackendHere.start(Backend.loadSeed(null).apply {
            getAsJsonObject("account").getAsJsonObject("globalConfig").apply { addProperty("powLevel", 1); addProperty("powToken", "pt") }
        })
        try {
            // the work's state of an earlier test's app, which this server's config must replace
            @Suppress("UNCHECKED_CAST")
            (LoginPowCalculationTask.javaClass.getDeclaredField("stateFlow").apply { isAccessible = true }.get(null) as MutableStateFlow<LoginPowCalculationTask.PowState>)
                .value = LoginPowCalculationTask.PowState(LoginPowCalculationTask.PowStatus.Initial)
            BackendHere.submitLogin("123456789")
            BackendHere.started(ChallengeOTPActivity::class.java)
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** OTP challenge, wrong code: the server's OTP_INCORRECT answer shows its message, and no login follows. */
    @Test
    fun wrongOtpShowsServerMessage() {
        val backend = BackendHere.start()
        try {
            BackendHere.submitLogin("123456789")
            val otp = Robolectric.buildActivity(ChallengeOTPActivity::class.java, BackendHere.started(ChallengeOTPActivity::class.java)).setup().get()
            val wrong = if (BackendHere.lastCode() == "000000") "111111" else "000000"
            typeCode(otp, wrong)
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
            assertEquals("The code is incorrect. 4 tries left." to false, toast to BackendHere.log().contains("login: u1"))
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** A login for which the server asks the passcode: the passcode sheet opens, and the user's passcode (checked by the server against the user's) logs in. */
    @Test
    fun passcodeChallengeLogsIn() {
        val backend = BackendHere.start(seedAskingAtLogin("IVS_SECURE_PASSCODE"))
        try {
            BackendHere.submitLogin("123456789")
            val sheet = Robolectric.buildActivity(ChallengePasscodeBottomSheetActivity::class.java, BackendHere.started(ChallengePasscodeBottomSheetActivity::class.java)).setup().get()
            (sheet.dataBinding as PasswordKeyboardBaseBinding).passwordView.setText("135790")
            BackendHere.started(BiometricsEnableActivity::class.java)
            assertEquals(true, BackendHere.log().contains("IVS_SECURE_PASSCODE passed, all passed"))
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** A login for which the server asks the ID number: the identity screen asks for it, and the user's number (checked by the server) logs in. */
    @Test
    fun idNumberChallengeLogsIn() {
        val backend = BackendHere.start(seedAskingAtLogin("IC_NUMBER"))
        try {
            BackendHere.submitLogin("123456789")
            val page = Robolectric.buildActivity(ChallengeIdentityActivity::class.java, BackendHere.started(ChallengeIdentityActivity::class.java)).setup().get()
            page.findViewById<AACField>(page.resources.getIdentifier("identityNumber", "id", page.packageName))!!.setText("900412145678")
            shadowOf(Looper.getMainLooper()).idle()
            page.findViewById<View>(page.resources.getIdentifier("btnVerify", "id", page.packageName))!!.performClick()
            BackendHere.started(BiometricsEnableActivity::class.java)
            assertEquals(true, BackendHere.log().contains("IC_NUMBER passed, all passed"))
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** The seed, its login asking only the given challenge. */
    private fun seedAskingAtLogin(challenge: String) = Backend.loadSeed(null).apply {
        getAsJsonObject("account").getAsJsonObject("challenges").add("LOGIN", JsonParser.parseString("""[{"main":"$challenge","alternatives":[]}]"""))
    }

    /** Types the code as the user does and waits for the server's answer. */
    private fun typeCode(otp: ChallengeOTPActivity, code: String) {
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        otp.findViewById<EditText>(com.briretia.paylater.R.id.verify_code_input_layout)!!.setText(code)
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }
}
