package com.briretia.core.bridge

import android.app.Application
import androidx.fragment.app.Fragment
import com.briretia.core.bridge.bean.GuideStepConfig
import java.util.Currency
import java.util.Locale

/**
 * Only getNavigationStyle and getRouteClass have default bodies; implementations must supply
 * everything else.
 */
interface CommonConfig {

    fun isDebugMode(): Boolean

    fun getWebFragment(): Fragment

    fun getThemeResId(): Int

    fun isTestEnvironment(): Boolean

    fun setUserAgent(value: String)

    fun getLocale(): Locale

    fun isNightMode(): Boolean

    fun getHomeFragment(): Fragment

    fun init(application: Application)

    // 导航模式，默认 BROWSER_STYLE
    fun getNavigationStyle(): String {
        return "BROWSER_STYLE"
    }

    /**
     * 获取路由对应的Class
     * @param path 路由路径
     * @return 默认返回null
     */
    fun getRouteClass(path: String): Class<*>? {
        return null
    }

    /**
     * There is no default body, so every implementation must provide it.
     */
    fun getDefaultLocale(): Locale

    /** Whether the main screen marks the shop tab with its notification dot; off unless the app says so. */
    fun isShopTabEnabled(): Boolean = false

    /** The new user's guide over the main screen; none unless the app gives one. */
    fun getGuideSteps(): List<GuideStepConfig>? = null

    /** The guide to features new in this version; none unless the app gives one. */
    fun getNewFeatureGuideSteps(): List<GuideStepConfig>? = null

    /** Whether the payment interceptor may hand the add-method routes to their Flutter pages; off unless the app says so. */
    val isEnabled: Boolean
        get() = false

    /** Whether the create-payment page shows the amount of each instalment under the amount; on by default. */
    fun isInstalmentHintEnabled(): Boolean = true

    /** Whether that instalment amount is written as currency (formatCurrency) rather than symbol and two decimals. */
    fun useCurrencyFormat(): Boolean = false

    /** Digits after the decimal point in amounts: those of the country's currency. */
    val fractionDigits: Int
        get() = Currency.getInstance(BridgeConfig.instance.country.getCurrencyCode()).defaultFractionDigits
}
