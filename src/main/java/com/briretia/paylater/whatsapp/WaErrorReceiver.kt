/*
 * Listens for WhatsApp OTP broadcast intents and logs any reported error as an analytics debug
 * event. The log is written only when both the error key and the error message extras are present.
 * If reading the intent throws BadParcelableException, that exception's message is logged instead.
 */
package com.briretia.paylater.whatsapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BadParcelableException
import com.briretia.core.analytics.AnalyticsTracker
import whatsapp.otp.WhatsAppOtp
import proto.ActionOuterClass

class WaErrorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Intents that are not WhatsApp OTP intents are ignored.
            if (WhatsAppOtp.isWhatsAppOtpIntent(intent)) {
                val otpErrorKey = intent?.getStringExtra("error")
                val otpErrorMessage = intent?.getStringExtra("error_message")
                if (otpErrorKey != null && otpErrorMessage != null) {
                    val logData = "otpErrorKey: $otpErrorKey otpErrorMessage: $otpErrorMessage"
                    AnalyticsTracker.trackEvent(
                        ActionOuterClass.Action.ATOME_APP_DEBUG,
                        params = mapOf("WaErrorReceiver" to logData)
                    )
                }
            }
        } catch (e: BadParcelableException) {
            // Catching this keeps a broken parcel in the intent from crashing the receiver.
            e.printStackTrace()
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = mapOf("WaErrorReceiver" to e.message)
            )
        }
    }

    companion object
}
