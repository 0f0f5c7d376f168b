package paymentbase

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.base.WebConfig

/**
 * The arguments of the payment web page: the channel, its web config and the caller's extras, in
 * one Bundle that goes from the launcher through the activity's intent to the page fragment.
 */
object WebViewArgs {
    private const val EXTRA_CHANNEL = "EXTRA_PAYMENT_CHANNEL"
    private const val EXTRA_WEB_CONFIG = "EXTRA_WEB_CONFIG"
    private const val EXTRA_BUNDLE = "EXTRA_BUNDLE"

    fun create(channel: PaymentChannel, config: WebConfig, extras: Bundle): Bundle =
        bundleOf(EXTRA_CHANNEL to channel, EXTRA_WEB_CONFIG to config, EXTRA_BUNDLE to extras)

    /**
     * The channel the arguments were made for; NoneChannel when there is none.
     */
    fun argsOf(args: Bundle?): PaymentChannel =
        args?.getSerializable(EXTRA_CHANNEL) as? PaymentChannel ?: PaymentChannel.NoneChannel

    fun getConfig(fragment: Fragment): WebConfig? =
        fragment.arguments?.getSerializable(EXTRA_WEB_CONFIG) as? WebConfig

    /**
     * The caller's extras; empty when there are none.
     */
    fun getBundle(fragment: Fragment): Bundle =
        fragment.arguments?.getBundle(EXTRA_BUNDLE) ?: Bundle()
}
