/*
 * Fluent builder collecting the payment SDK setup; each setter returns this for chaining, and
 * PaymentSdk.initialize reads the result.
 */
package payment.config

import android.app.Application
import com.briretia.payment.channel.PaymentChannel
import java.util.Locale

/**
 * context and list are fixed at construction; list becomes PaymentSdk.channels.
 */
class PaymentSdkBuilder(val context: Application, val list: List<PaymentChannel>) {
    /**
     * 是否开启调试模式
     */
    var debug: Boolean = false
        /**
         * Private setters force changes through the chained methods below.
         */
        private set

    /**
     * sdk 初始化时是否携带配置信息
     */
    var configuration: PaymentPageHost? = null
        private set

    /**
     * 相关初始化参数
     */
    val params: MutableMap<String, String> = mutableMapOf()

    /**
     * sdk 默认语言
     */
    var language: String = Locale.ENGLISH.language
        private set

    fun setDebug(debug: Boolean): PaymentSdkBuilder {
        this.debug = debug
        return this
    }

    fun setLanguage(lang: String): PaymentSdkBuilder {
        language = lang
        return this
    }

    /**
     * Stores the secret in params under a fixed key, later readable through PaymentSdk.getParam
     * after initialize.
     */
    fun setStripeSecret(secret: String): PaymentSdkBuilder {
        params["key.stripe.secret"] = secret
        return this
    }

    fun setConfiguration(configuration: PaymentPageHost): PaymentSdkBuilder {
        this.configuration = configuration
        return this
    }
}
