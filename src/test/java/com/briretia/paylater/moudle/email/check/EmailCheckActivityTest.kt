package com.briretia.paylater.moudle.email.check

import android.content.Intent
import android.os.Looper
import app.databinding.AacFieldBinding
import com.briretia.core.deeplink.LinkType
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PaylaterApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class EmailCheckActivityTest {

    /** Check email: the verify-email link opens the check page "From" Verify; its next button waits for a valid address, typed in lower case. */
    @Test
    fun verifyLinkOpensCheckPage() {
        val intent = openLink(LinkType.EMAIL_VERIFY)
        assertEquals(EmailCheckActivity::class.java.name to "Verify", intent.component!!.className to intent.getStringExtra("From"))
        val page = Robolectric.buildActivity(EmailCheckActivity::class.java, intent).setup().get()
        val binding = page.dataBinding as AacFieldBinding
        binding.aacField.setText("user@")
        assertFalse(binding.secondText.isEnabled)
        binding.aacField.getEditTextView().setText("User@Mail.COM")
        assertEquals("user@mail.com" to true, binding.aacField.getText() to binding.secondText.isEnabled)
    }

    /** Hands the link type to the app's deep-link handler, then waits for the screen it starts (ARouter's interceptors run on a worker thread). */
    private fun openLink(type: LinkType): Intent {
        val app = RuntimeEnvironment.getApplication() as PaylaterApp
        runBlocking { app.deepLinkHandler.handleLinkType(type, emptyMap(), needLogin = false) }
        return nextStarted()
    }
}
