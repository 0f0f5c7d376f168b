/*
 * Callbacks a host app supplies to the payment pages, set through
 * PaymentSdkBuilder.setConfiguration and stored by PaymentSdk.initialize: view lifecycle, events,
 * fonts, URL checks and titles.
 */
package payment.config

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.widget.FrameLayout
import com.briretia.payment.channel.PageEvent
import com.briretia.payment.channel.PaymentChannel

interface PaymentPageHost {

    /**
     * Defaults to accepting every channel and extras bundle; an implementation may override it to
     * refuse.
     */
    fun canHandle(channel: PaymentChannel, extras: Bundle): Boolean {
        return true
    }

    fun onViewCreated(channel: PaymentChannel, extras: Bundle, container: FrameLayout?)

    fun onViewDestroyed(channel: PaymentChannel, extras: Bundle, container: FrameLayout?)

    fun handleEvent(channel: PaymentChannel, event: PageEvent, extras: Bundle, vararg callbacks: () -> Unit): Boolean

    fun getTypeface(fontType: String): Typeface?

    fun onEvent(activity: Activity?, channel: PaymentChannel, event: PageEvent, extras: Bundle)

    fun canOpen(activity: Activity?, url: String): Boolean

    fun getPageTitle(channel: PaymentChannel, extras: Bundle): String?
}
