/*
 * Builds the intent a notification fires when the user dismisses it, and logs the dismissal.
 * createIntent sets the action and the "messageId" extra, and onReceive reads that extra back by
 * the same key.
 */
package com.briretia.paylater.service.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class MessageDeleteReceiver : BroadcastReceiver() {

    /** The user dismissed the notification of the message the intent names. */
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("Notification dismissed: messageId = ${intent.getStringExtra("messageId")}")
    }

    companion object {
        fun createIntent(context: Context, messageId: String?): Intent {
            return Intent(context, MessageDeleteReceiver::class.java).apply {
                action = "app.atome.message.NOTIFICATION_DELETE"
                // A null messageId is stored as is and logged as "null".
                putExtra("messageId", messageId)
            }
        }
    }
}
