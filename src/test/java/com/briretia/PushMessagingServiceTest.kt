package com.briretia

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.storage3.MmkvManager
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.service.MoEngageManager
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.paylater.moudle.launcher.LaunchActivity
import com.briretia.paylater.service.message.MessageDeleteReceiver
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.model.AccountMeta
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.actions.NavigationAction
import com.moengage.inapp.model.enums.NavigationType
import com.briretia.paylater.BackendHere
import com.briretia.paylater.logInTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PushMessagingServiceTest {

    /** Push: a received data message becomes a notification whose tap opens LaunchActivity with the message's data and whose dismissal names it to the delete receiver. */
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
        // Dismissing it tells the delete receiver which message went.
        val dismissed = shadowOf(posted.deleteIntent).savedIntent
        assertEquals(MessageDeleteReceiver::class.java.name, dismissed.component?.className)
        assertEquals("m-1", dismissed.getStringExtra("messageId"))
    }

    /** Push token: a new token the system hands the service is uploaded to the server (api/device-token) for the logged-in user, and cached as sent. */
    @Test
    fun newTokenIsUploadedForTheLoggedInUser() {
        val backend = BackendHere.start()
        val stores = MmkvManager.getInstance()
        try {
            logInTo(backend)
            stores.openMmkv("global_config").encode("GLOBAL_CONFIG", "{}")
            stores.openMmkv("userinfo").encode("USERINFO", """{"userId":"u1"}""")
            Robolectric.buildService(AtomeFirebaseMessagingService::class.java).create().get().onNewToken("tok-31")
            val sent = { stores.openMmkv("push_message_cached").decodeString("firebase_token", "") }
            repeat(100) { if (sent() == "") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
            assertEquals("tok-31,u1", sent())
            val device = backend.section("account").getAsJsonArray("users")[0].asJsonObject["device"].asJsonObject
            assertEquals("tok-31", device["firebaseToken"].asString)
        } finally {
            BackendHere.stop(backend)
            stores.openMmkv("push_message_cached").clearAll()
        }
    }

    /** MoEngage in-app: once the SDK reports it is set up, an in-app click with a deep link opens the web screen for it. */
    @Test
    fun inAppDeepLinkClickOpensTheWebScreen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            ((app as PaylaterApp).moengageManager as MoEngageManager).onInitialisationComplete(AccountMeta("app-key"))
            val handled = MoEInAppHelper.getInstance().clickActionListener
                .onClick(ClickData(NavigationAction(NavigationType.DEEP_LINKING, "https://h5.example/promo")))
            var open: Intent? = null
            repeat(200) { if (open == null) { shadowOf(Looper.getMainLooper()).idle(); open = shadowOf(app).nextStartedActivity ?: run { Thread.sleep(10); null } } }
            assertEquals(true, handled)
            assertEquals(WebViewActivity::class.java.name, open?.component?.className)
            assertTrue(open!!.getStringExtra("arguments")!!.contains("\"url\":\"https://h5.example/promo\""))
        } finally {
            // The set-up callback marks the app's first launch as reported to MoEngage: undo it for the tests after this one.
            MmkvManager.getInstance().openMmkv("common_cache").removeValueForKey("first_launch")
        }
    }
}
