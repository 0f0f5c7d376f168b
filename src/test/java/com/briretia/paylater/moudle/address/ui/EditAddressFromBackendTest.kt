package com.briretia.paylater.moudle.address.ui

import app.databinding.CreditFormBaseBinding
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class EditAddressFromBackendTest {
    @get:Rule
    val loggedIn = LoggedInBackend()

    /** Edit address: the page fills in the user's address from the server; a changed street, saved, is the address the next read gives. */
    @Test
    fun savedAddressIsTheNextRead() {
        val page = RouterHere.launch<EditAddressActivity>("/path/me/edit_address")
        val form = page.dataBinding as CreditFormBaseBinding
        waitUntil { form.etAddress.getText() == "12 Jalan Ampang" }
        form.etAddress.setText("8 Jalan Tun Razak")
        form.btnSubmit.performClick()
        waitUntil { page.isFinishing }
        val user = loggedIn.backend.section("account").getAsJsonArray("users")[0].asJsonObject
        assertEquals("8 Jalan Tun Razak", user.getAsJsonObject("address")["addressLine1"].asString)
    }
}
