package com.briretia

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.launcher.LaunchActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class AtomeFirebaseMessagingServiceTest {

    /** C1 push: a received data message becomes a notification whose tap opens LaunchActivity with the message's data. */
    @Test
    fun dataMessageBecomesANotificationOpeningTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest hands Firebase's messaging events to this service.
        val receiver = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(AtomeFirebaseMessagingService::class.java.name, receiver.single().serviceInfo.name)
        val service = Robolectric.buildService(AtomeFirebaseMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("google.message_id", "m-1")
            putString("title", "Bill due")
            putString("message", "Your bill is due tomorrow")
            putString("deeplink", "exampleapp://bills")
        }
        service.onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Bill due", posted.extras.getString("android.title"))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, open.component?.className)
        assertEquals("exampleapp://bills", open.getStringExtra("deeplink"))
    }
}
