/*
 * Handles the app side of a WhatsApp OTP handshake. requestOtpFromAll broadcasts an OTP_REQUESTED
 * intent to both the consumer and business WhatsApp packages, and each intent carries a
 * PendingIntent under "_ci_" created by this app. An incoming intent is accepted by
 * isWhatsAppOtpIntent only if its "_ci_" PendingIntent was created by one of those packages.
 * broadcastOtpCode then passes the code to in-process receivers through a local broadcast.
 */
package whatsapp.otp

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.Utils

object WhatsAppOtp {
    private val whatsAppPackages = listOf("com.whatsapp", "com.whatsapp.w4b")

    private fun isCreatedByWhatsApp(intent: PendingIntent): Boolean {
        // A null creator package never matches the list, so the check returns false.
        val creatorPackage = intent.creatorPackage
        return whatsAppPackages.contains(creatorPackage)
    }

    private fun sendOtpRequest(packageName: String) {
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val requestOtpIntent = Intent().also {
            it.setPackage(packageName)
            it.action = "com.whatsapp.otp.OTP_REQUESTED"
        }
        // The receiver can read this PendingIntent's creator package to learn which app sent the
        // request.
        val ci = PendingIntent.getActivity(
            Utils.getApp().applicationContext,
            0,
            requestOtpIntent,
            pendingFlags
        )

        val extras = requestOtpIntent.extras ?: Bundle()
        extras.putParcelable("_ci_", ci)
        requestOtpIntent.putExtras(extras)
        Utils.getApp().applicationContext.sendBroadcast(requestOtpIntent)
    }

    /**
     * 判断是否是 WhatsApp 消息
     * @param intent
     */
    fun isWhatsAppOtpIntent(intent: Intent?): Boolean {
        // A null intent and an intent without a "_ci_" extra both give false.
        intent ?: return false
        intent.getParcelableExtra<PendingIntent>("_ci_")?.let {
            return isCreatedByWhatsApp(it)
        }
        return false
    }

    /**
     * 向 WhatsApp 请求 otp 验证码
     */
    fun requestOtpFromAll() {
        sendOtpRequest("com.whatsapp") //向个人版请求
        sendOtpRequest("com.whatsapp.w4b") //向商务版请求
    }

    /**
     * 通过本地广播传递 code
     * @param code
     */
    fun broadcastOtpCode(context: Context, code: String?) {
        val dispatchTo = Intent("otp.code.receiver")
        dispatchTo.putExtra("whatsapp_code", code)
        LocalBroadcastManager.getInstance(context).sendBroadcast(dispatchTo)
    }


}
