/*
 * Forwards an OTP code from the launching intent as a broadcast using the application context,
 * then finishes at once without showing any UI.
 */
package com.briretia.paylater.whatsapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import whatsapp.otp.WhatsAppOtp
import timber.log.Timber

class WhatsAppCodeReceiverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (WhatsAppOtp.isWhatsAppOtpIntent(intent)) {
            // The code may be null and is forwarded unchanged. The log records only whether a code
            // arrived, never its value.
            val code = intent.getStringExtra("code")
            WhatsAppOtp.broadcastOtpCode(Utils.getApp().applicationContext, code)
            Timber.d("WhatsAppCodeReceiverActivity: code received = ${code != null}")
        }
        finish()
    }
}
