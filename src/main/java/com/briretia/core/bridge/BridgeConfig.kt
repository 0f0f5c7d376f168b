package com.briretia.core.bridge

/**
 * Process-wide holder for the bridge implementations, created once by init and read through
 * getInstance.
 */
class BridgeConfig private constructor(
    private val SENTRY_ENABLE: Boolean,
    private val country: AppConfig,
    private val bankCardRules: FormatBridge,
    private val loginRules: TextInputHelper,
    private val commonConfig: CommonConfig,
    private val flutterHandlerTransferData: BridgeState,
    private val formConfig: GuideBridge,
    private val formExtras: ValidatorFactory,
    private val localeConfig: ILocaleConfig
) {
    fun getCountry(): AppConfig {
        return country
    }

    fun getBankCardRules(): FormatBridge {
        return bankCardRules
    }

    fun getLoginRules(): TextInputHelper {
        return loginRules
    }

    fun getCommonConfig(): CommonConfig {
        return commonConfig
    }

    fun getFlutterHandlerTransferData(): BridgeState {
        return flutterHandlerTransferData
    }

    fun getFormConfig(): GuideBridge {
        return formConfig
    }

    fun getFormExtras(): ValidatorFactory {
        return formExtras
    }

    fun getLocaleConfig(): ILocaleConfig {
        return localeConfig
    }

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


    companion object {

        private lateinit var instance: BridgeConfig

        /**
         * Throws UninitializedPropertyAccessException if init has not run yet.
         */
        fun getInstance(): BridgeConfig {
            return instance
        }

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
            if (!Companion::instance.isInitialized) {
                // formExtras is not passed in but derived from formConfig.
                val formExtras = formConfig.getGuideHandler()
                instance = BridgeConfig(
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
