/*
 * Runs the login contract flow against a local backend whose default seed carries a LOGIN
 * contract. The login screen loads the contract asynchronously, so the test waits for the contract
 * text before reading it. Ticking the box and entering a phone number enable the confirm button.
 * Pressing it must reach the OTP challenge, after which ContractHandler's login record holds
 * contract id 301.
 */
package com.briretia.paylater.moudle.contract

import android.widget.CheckBox
import android.widget.TextView
import app.databinding.ActivityLoginBinding
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity
import com.briretia.paylater.moudle.login_new.LoginNewActivity
import com.briretia.paylater.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class ContractsFromBackendTest {

    /** Contracts: the login screen shows the server's LOGIN contract with its box; ticked, then next, the login goes on to the OTP with the contract's id as the consent it records. */
    @Test
    fun loginRecordsTheTickedContract() {
        // Starts the backend with its default seed; it is stopped in finally even if an assertion
        // fails.
        val backend = BackendHere.start()
        try {
            RouterHere.attach()
            val page = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
            // findViewById returns null until the contract view is in the layout, so polling for
            // it waits out the server round trip.
            waitUntil { page.window.decorView.findViewById<TextView>(R.id.content) != null }
            assertEquals("I agree to the Credit Terms and the Privacy Notice.", page.window.decorView.findViewById<TextView>(R.id.content).text.toString())
            page.window.decorView.findViewById<CheckBox>(R.id.checkBox).performClick()
            val binding = page.dataBinding as ActivityLoginBinding
            binding.inputPhoneNumber.setText("123456789")
            // Waiting for the enabled state avoids a click that would do nothing.
            waitUntil { binding.confirmButton.isEnabled }
            binding.confirmButton.performClick()
            // Blocks until the OTP screen starts, which follows the server accepting the login
            // request.
            BackendHere.started(ChallengeOTPActivity::class.java)
            // listOf<Any> types the expected list to match the record's elements; 301 is the
            // seeded contract's id.
            assertEquals(listOf<Any>(301), ContractHandler.getLoginRecord())
        } finally {
            BackendHere.stop(backend)
        }
    }
}
