/*
 * Runs both email screens against a local backend with a logged-in user from the LoggedInBackend
 * rule. Each test opens its screen through the router on the green channel, so route interceptors
 * are skipped. It then types into an AACField and taps a button, both found by resource name.
 * Finally it checks the server side: either the request log or the user record the backend now
 * stores.
 */
package com.briretia.paylater.moudle.email

import android.app.Activity
import android.os.Looper
import android.view.View
import com.briretia.moudle.credit.ui.AACField
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.email.check.EmailCheckActivity
import com.briretia.paylater.moudle.email.edit.EmailEditActivity
import com.briretia.paylater.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class EmailAgainstBackendTest {
    @get:Rule val server = LoggedInBackend()

    /** Check email before changing it: the server checks the address typed against the user's, and the edit step opens. */
    @Test
    fun currentEmailCheckOpensEdit() {
        // From=edit sets the check screen's purpose, after which the next screen must be the edit
        // screen.
        val page = RouterHere.launch<EmailCheckActivity>("/path/ivs/CheckEmailActivity") { it.withString("From", "edit").greenChannel() }
        typeAndTap(page, "af_email_check_input", "meiling.tan@example.com", "tv_email_check_next")
        BackendHere.started(EmailEditActivity::class.java)
        // The log line shows the check request reached the server and got 200.
        assertEquals(true, BackendHere.log().contains("POST /api/user/verify-current-email -> 200"))
    }

    /** Add email: the address sent becomes the user's verified email at the server, and the screen closes with its verified result. */
    @Test
    fun addedEmailIsVerified() {
        // SCENARIO=ADD opens the edit screen in add mode.
        val page = RouterHere.launch<EmailEditActivity>("/path/ivs/EditEmailActivity") { it.withString("SCENARIO", "ADD").greenChannel() }
        typeAndTap(page, "af_email_edit_input", "meiling.new@example.com", "tv_email_edit_confirm")
        waitUntil { page.isFinishing }
        val user = server.backend.section("account").getAsJsonArray("users")[0].asJsonObject
        // The user record is read back from the backend's state, and the email, status and the
        // screen's result code are checked in one list.
        assertEquals(listOf("meiling.new@example.com", "VERIFIED", 27126), listOf(user["email"].asString, user["emailStatus"].asString, shadowOf(page).resultCode))
    }

    /**
     * Views are found by id name at run time, and !! fails the test if an id is missing. The main
     * looper is idled between typing and tapping, so the typed text is processed before the button
     * is clicked.
     */
    private fun typeAndTap(page: Activity, field: String, text: String, button: String) {
        page.findViewById<AACField>(page.resources.getIdentifier(field, "id", page.packageName))!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(page.resources.getIdentifier(button, "id", page.packageName))!!.performClick()
    }
}
