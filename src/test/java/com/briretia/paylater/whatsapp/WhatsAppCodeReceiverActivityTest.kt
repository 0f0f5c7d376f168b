/*
 * Checks that the receiver screen passes a code on over a local broadcast only when the
 * PendingIntent in its "_ci_" extra reports "com.whatsapp" as its creator package. The screen is
 * launched twice, in order: first with a PendingIntent the test app made itself, then with one
 * whose creator package Robolectric overrides; a local receiver collects every "whatsapp_code"
 * extra that reaches it.
 */
package com.briretia.paylater.whatsapp

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class WhatsAppCodeReceiverActivityTest {
    /** WhatsApp OTP: the code WhatsApp sends to the exported receiver screen (signed by its PendingIntent) is handed to the waiting OTP screen, and a code not from WhatsApp is dropped; the screen closes either way. */
    @Test
    fun onlyWhatsAppCodeIsHandedOn() {
        val app = RuntimeEnvironment.getApplication()
        val received = mutableListOf<String?>()
        // LocalBroadcastManager delivers in-process on the main looper, so idling that looper
        // after each launch is enough for this receiver to run.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent.getStringExtra("whatsapp_code") }
        }, IntentFilter("otp.code.receiver"))
        // Different request codes, 1 and 2, keep the two PendingIntents distinct; Robolectric lets
        // the test set the creator package the first one reports.
        val fromWhatsApp = PendingIntent.getActivity(app, 1, Intent("wa"), PendingIntent.FLAG_IMMUTABLE)
        shadowOf(fromWhatsApp).setCreatorPackage("com.whatsapp")
        val own = PendingIntent.getActivity(app, 2, Intent("own"), PendingIntent.FLAG_IMMUTABLE)
        // The test app's own PendingIntent goes first, so a final list holding only "654321" shows
        // that "111111" was dropped, not merely late.
        listOf(own to "111111", fromWhatsApp to "654321").forEach { (ci, code) ->
            val intent = Intent().setClassName(app, WhatsAppCodeReceiverActivity::class.java.name).putExtra("code", code).putExtra("_ci_", ci)
            val screen = Robolectric.buildActivity(WhatsAppCodeReceiverActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // Checked on every launch, so the screen must finish whether it drops or passes on the
            // code.
            assertTrue(screen.isFinishing)
        }
        // Exact list equality also proves that the accepted code arrived only once.
        assertEquals(listOf("654321"), received)
    }
}
