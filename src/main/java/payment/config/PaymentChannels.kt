/*
 * Static lookups over PaymentSdk's registered channels: find one by tag or class, then resolve its
 * delegate via DefaultChannelImpl or an ARouter path.
 */
package payment.config

import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.impl.DefaultChannelImpl
import com.briretia.payment.channel.module.PaymentChannelDelegate
import com.alibaba.android.arouter.launcher.ARouter

abstract class PaymentChannels {

    companion object Lookup {

        fun findChannel(tag: String?): PaymentChannel? {
            if (tag == null) return null
            // Case-insensitive match; with duplicate tags the first registered channel wins.
            return PaymentSdk.channels.firstOrNull { it.channel.equals(tag, ignoreCase = true) }
        }

        fun findChannel(clazz: Class<*>): PaymentChannel? {
            // Exact runtime class-name match; subclasses of clazz do not match.
            return PaymentSdk.channels.firstOrNull { it.javaClass.name == clazz.name }
        }

        /**
         * 获取渠道选择回调对象 delegate.([PaymentChannelDelegate])
         */
        fun getDelegate(channel: PaymentChannel): PaymentChannelDelegate? {
            return getDelegateByTag(channel.channel)
        }

        /**
         * 获取渠道选择回调对象 delegate.([PaymentChannelDelegate])
         */
        fun getDelegateByTag(channelTag: String): PaymentChannelDelegate? {
            val channel = findChannel(channelTag) ?: return null
            val path: String = channel.path
            // Blank or default paths get a new DefaultChannelImpl per call, skipping the router.
            if (path.isBlank() || path == "/path_payment_default/sdk/default") return DefaultChannelImpl(
                channel
            )
            // Null when navigation returns something that is not a PaymentChannelDelegate.
            return ARouter.getInstance().build(path).navigation() as? PaymentChannelDelegate
        }
    }
}
