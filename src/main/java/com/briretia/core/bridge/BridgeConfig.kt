package com.briretia.core.bridge

/**
 * Process-wide holder for the bridge implementations, created once by init and read through
 * getInstance.
 */
class BridgeConfig private constructor(
    val SENTRY_ENABLE: Boolean,
    val country: AppConfig,
    val bankCardRules: FormatBridge,
    val loginRules: TextInputHelper,
    val commonConfig: CommonConfig,
    val flutterHandlerTransferData: BridgeState,
    val formConfig: GuideBridge,
    val formExtras: ValidatorFactory,
    val localeConfig: ILocaleConfig
) {
    /**
     * The only mutable state; it can be set at any time, independent of init.
     */
    private var extraData: String? = null
    fun getExtraData(): String? {
        return this.extraData
    }
    fun setExtraData(data: String?) {
        this.extraData = data
    }

    /** Told of each logout; the app sets it after init, until then a logout tells no one. */
    var userBridge: UserBridge = UserBridge { }

    /** Reads amounts as typed in the app's locale (grouping separators allowed). */
    val numberFormatter: NumberFormatter
        get() = NumberFormatter(commonConfig.getLocale())

    class NumberFormatter(private val locale: java.util.Locale) {
        /** The amount in [text], e.g. "1,234.50"; text that is no number throws ParseException. */
        fun parseAmount(text: String?): Double =
            java.text.NumberFormat.getInstance(locale).parse(text.orEmpty())!!.toDouble()
    }


    companion object {

        private lateinit var config: BridgeConfig

        /**
         * Throws UninitializedPropertyAccessException if init has not run yet.
         */
        @JvmStatic
        fun getInstance(): BridgeConfig {
            return config
        }

        /** The same as getInstance, for callers that read it as a property. */
        @get:JvmName("instance")
        val instance: BridgeConfig
            get() = config

        @Synchronized
        fun init(
            SENTRY_ENABLE: Boolean,
            country: AppConfig,
            bankCardRules: FormatBridge,
            loginRules: TextInputHelper,
            commonConfig: CommonConfig,
            flutterHandlerTransferData: BridgeState,
            formConfig: GuideBridge,
            localeConfig: ILocaleConfig
        ) {
            // Later init calls are ignored, so the first arguments stay in place.
            if (!Companion::config.isInitialized) {
                // formExtras is not passed in but derived from formConfig.
                val formExtras = formConfig.getGuideManager()
                config = BridgeConfig(
                    SENTRY_ENABLE,
                    country,
                    bankCardRules,
                    loginRules,
                    commonConfig,
                    flutterHandlerTransferData,
                    formConfig,
                    formExtras,
                    localeConfig
                )
            }
        }
    }
}
