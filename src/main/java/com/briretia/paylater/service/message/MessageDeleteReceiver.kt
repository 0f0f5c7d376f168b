package com.briretia.paylater.service.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class MessageDeleteReceiver : BroadcastReceiver() {

    companion object {
        /**
         * messageId may be null; the extra is then stored with no value.
         */
        fun createDeleteIntent(context: Context, messageId: String?): Intent {
            return Intent(context, MessageDeleteReceiver::class.java).apply {
                action = "app.atome.message.NOTIFICATION_DELETE"
                putExtra("messageId", messageId)
            }
        }
    }
}
