package com.briretia.paylater.moudle.login_new

import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.ActivityLoginBinding
import com.briretia.paylater.AppHostRunner
import com.briretia.commonbiz.R
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class LoginNewActivityTest {

    /** E12 phone login: a number of the right length that the country's rules refuse shows the invalid-number hint; a valid one clears it. */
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

    /** E13 login API, after login: a biometric-verified login on a device that can do biometrics offers the biometric setup, passing the deep link on, and closes. */
    @Test
    fun afterLoginOffersBiometrics() {
        val page = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        page.loginManager.navigateAfterLogin(page, true, false, null, "exampleapp://app.example/entry?q=x", "Login")
        val next = nextStarted()
        assertEquals(BiometricsEnableActivity::class.java.name to "exampleapp://app.example/entry?q=x", next.component!!.className to next.getStringExtra("deepLink"))
        assertEquals(true, page.isFinishing)
    }
}
