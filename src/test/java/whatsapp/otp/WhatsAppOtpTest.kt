/*
 * Checks that WhatsAppOtp.broadcastOtpCode hands the code on through LocalBroadcastManager under
 * the action otp.code.receiver with the extra whatsapp_code. It also checks that
 * isWhatsAppOtpIntent rejects an intent with no extras and one whose _ci_ extra is a PendingIntent
 * this app made.
 */
package whatsapp.otp

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WhatsAppOtpTest {
    @Test
    fun codeIsHandedOnLocallyAndOnlyWhatsAppIntentsCount() {
        val context: Context = RuntimeEnvironment.getApplication()
        var received: String? = null
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                received = intent.getStringExtra("whatsapp_code")
            }
        }, IntentFilter("otp.code.receiver"))
        WhatsAppOtp.broadcastOtpCode(context, "123456")
        // The receiver may only run once the main looper's queue is drained, and idle() runs it
        // before received is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("123456", received)

        assertFalse(WhatsAppOtp.isWhatsAppOtpIntent(Intent()))
        // a PendingIntent this app created is not WhatsApp's
        val own = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        assertFalse(WhatsAppOtp.isWhatsAppOtpIntent(Intent().putExtra("_ci_", own)))
    }
}
