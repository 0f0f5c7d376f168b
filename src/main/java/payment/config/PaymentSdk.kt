/*
 * Process-wide payment SDK setup: initialize copies a builder's debug flag, application, channels,
 * params, language and page host for later reads.
 */
package payment.config

import android.app.Application
import com.briretia.payment.channel.PaymentChannel
import java.util.Locale

object PaymentSdk {

    internal var debugMode: Boolean = false
        private set

    private var app: Application? = null

    /**
     * Throws a NullPointerException if read before initialize has set app.
     */
    internal val application: Application
        get() = app!!

    internal val channels: MutableList<PaymentChannel> = mutableListOf()

    private val params: MutableMap<String, String> = mutableMapOf()

    internal var configuration: PaymentPageHost? = null
        private set

    var language: String = Locale.ENGLISH.language
        private set

    fun getParam(key: String): String {
        return params[key] ?: ""
    }

    fun initialize(builder: PaymentSdkBuilder) {
        debugMode = builder.debug
        app = builder.context
        channels.clear()
        channels.addAll(builder.list)
        // Channels are replaced but params are merged, so keys from an earlier initialize persist.
        params.putAll(builder.params)
        language = builder.language
        configuration = builder.configuration
    }
}
