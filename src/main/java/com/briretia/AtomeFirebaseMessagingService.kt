/*
 * Displays incoming Firebase Cloud Messaging pushes as system notifications and forwards refreshed
 * push tokens to several consumers. onCreate registers the notification channel that
 * showNotification later posts to, so both must use defaultChannelId. onMessageReceived filters
 * each message in order: it drops payloads with the uninstall-tracking key and payloads the
 * analytics session claims. Every other message goes to showNotification. Messages tagged 3ds_otp
 * also publish an event to the Flutter route registry. onNewToken hands each new token to
 * AppsFlyer, the push repository and the analytics session.
 */
package com.briretia

import session.AnalyticsSession
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.boost.FlutterEngineManager
import com.appsflyer.AppsFlyerLib
import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.toJson
import com.briretia.paylater.moudle.launcher.LaunchActivity
import com.briretia.paylater.service.message.MessageDeleteReceiver
import com.briretia.paylater.service.message.data.PushMessageRepo
import com.briretia.resources.R as ResourcesR
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class AtomeFirebaseMessagingService : AtomeFirebaseMessagingServiceBase() {

    /**
     * Filled by injection and used only in onNewToken to upload refreshed tokens.
     */
    @Inject
    lateinit var pushMessageRepo: PushMessageRepo

    /**
     * Reading this lateinit field before injection throws. It both claims push payloads in
     * onMessageReceived and receives new tokens in onNewToken.
     */
    @Inject
    lateinit var moEngageManager: AnalyticsSession

    /**
     * The channel ID is shared by createNotificationChannel and the notification builder. If the
     * two differed, notifications would target a channel that was never created and would not
     * appear.
     */
    private var defaultChannelId = "a" + "default channel"

    private fun createNotificationChannel(context: Context, channelName: String, channelDescription: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(defaultChannelId, channelName, importance)
        mChannel.description = channelDescription
        mChannel.enableLights(true)
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)
        mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Yields a request code in 2000..11999, from 2000 + 0 up to 2000 + 9999. The content and
     * delete PendingIntents of different notifications therefore rarely share a code. With a
     * shared code, FLAG_UPDATE_CURRENT would replace the extras of an earlier pending intent.
     */
    private fun nextRequestCode() = 2000 + Random().nextInt(10000)

    override fun onCreate() {
        val title = resources.getString(ResourcesR.string.appname)
        // Creating a channel whose ID already exists does not add a second channel, so this runs
        // on every service start without duplicating it.
        createNotificationChannel(this, title, "notification")
        super.onCreate()
    }

    private fun showNotification(message: RemoteMessage) {
        // The notification payload takes precedence over data keys. The body falls back from data
        // "message" to data "body", so data {message: A, body: B} shows A.
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["message"] ?: message.data["body"]
        // A message with neither a title nor a body is dropped, with no notification and no
        // PushDisplay event.
        if (title.isNullOrBlank() && body.isNullOrBlank()) {
            return
        }
        // The ID is based on the current time, so each notification normally gets its own slot
        // instead of replacing the previous one.
        val notificationId = System.currentTimeMillis().toInt()
        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every data entry is copied as a string extra, so LaunchActivity can read the push's
        // fields when the user taps it.
        message.data.forEach { (key, value) ->
            intent.putExtra(key, value)
        }
        val pending = PendingIntent.getActivity(
            this, nextRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Dismissing the notification broadcasts this message's ID to MessageDeleteReceiver.
        val intentDel = MessageDeleteReceiver.createIntent(this, message.messageId)
        val deletePendingIntent = PendingIntent.getBroadcast(
            this,
            nextRequestCode(),
            intentDel,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(this, defaultChannelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setShowWhen(true)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pending)
            .setDeleteIntent(deletePendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())

        // Tracked only after notify. notificationsEnabled is recorded because posting gives no
        // sign of whether the user will actually see it.
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.PushDisplay, params = hashMapOf<String, Any?>(
                "messageType" to message.data["type"],
                "messageTitle" to title,
                "pushDetail" to message.data.toJson(),
                "notificationsEnabled" to NotificationManagerCompat.from(this).areNotificationsEnabled().toString()
            )
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Base handling runs first, before any of the filtering below.
        super.onMessageReceived(message)
        // Payloads carrying this key are swallowed: nothing is shown and nothing is tracked.
        if (message.data.containsKey("af-uinstall-tracking")) {
            return
        }
        // A true result means the analytics session consumed the payload itself, so nothing is
        // drawn here.
        if (moEngageManager.handlePushPayload(message.data)) {
            return
        }
        showNotification(message)
        // Runs after the notification is shown, and only while the app is in the foreground.
        if (message.data["tag"] == "3ds_otp" && com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            // onMessageReceived runs off the main thread, so the publish call is posted to the
            // main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                FlutterEngineManager.getInstance().routeRegistry.publish("receivedAPush", emptyMap<String, Any?>())
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The same token goes to three consumers in this order. A throw from an earlier call would
        // keep the later ones from receiving it.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        pushMessageRepo.uploadDeviceToken(token)
        moEngageManager.bindPushToken(token)
    }
}
