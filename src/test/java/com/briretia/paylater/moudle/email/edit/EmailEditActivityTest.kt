package com.briretia.paylater.moudle.email.edit

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.databinding.EmailEditBinding
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PaylaterApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class EmailEditActivityTest {

    /** Add email: the add-email link opens the edit page with scenario ADD; confirm turns on only for a valid address, and an invalid one shows the invalid-email tip. */
    @Test
    fun addLinkOpensEditPage() {
        val intent = openLink(LinkType.EMAIL_ADD)
        val page = Robolectric.buildActivity(EmailEditActivity::class.java, intent).setup().get()
        assertEquals("ADD", page.scenario)
        val binding = page.dataBinding as EmailEditBinding
        binding.afEmailEditInput.setText("no-at-sign")
        assertFalse(binding.tvEmailEditConfirm.isEnabled)
        assertEquals(page.getString(com.briretia.commonbiz.R.string.email_invalid),
            binding.afEmailEditInput.findViewById<TextView>(com.briretia.core.R.id.tip)!!.text.toString())
        binding.afEmailEditInput.setText("a@b.co")
        assertTrue(binding.tvEmailEditConfirm.isEnabled)
    }

    /** Hands the link type to the app's deep-link handler, then waits for the screen it starts (ARouter's interceptors run on a worker thread). */
    private fun openLink(type: LinkType): Intent {
        val app = RuntimeEnvironment.getApplication() as PaylaterApp
        runBlocking { app.deepLinkHandler.handleLinkType(type, emptyMap(), needLogin = false) }
        return nextStarted()
    }
}
