/*
 * Supplies fixed app-wide settings to the bridge layer: debug and test flags are hard-coded on,
 * the locale is English for Malaysia, night mode is off, and each tab getter builds a new
 * fragment. The default locale, the bills web host and the Stripe publishable key are read from
 * BridgeConfig's current locale and country at the moment each method is called.
 */
package com.briretia

import android.app.Application
import androidx.fragment.app.Fragment
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.CommonConfig
import com.briretia.paylater.moudle.main.ui.NewHomeFragment
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.stripe.android.PaymentConfiguration
import java.util.Locale
import app.injection.WebTabFragment

object AppBridgeConfig : CommonConfig {
    override fun isDebugMode(): Boolean {
        return true
    }

    override fun getLocale(): Locale {
        return Locale("en", "MY")
    }

    override fun getDefaultLocale(): Locale {
        return BridgeConfig.getInstance().localeConfig.getCurrentLocale()
    }

    override fun getThemeResId(): Int {
        return 2
    }

    override fun isNightMode(): Boolean {
        return false
    }

    override fun getHomeFragment(): Fragment {
        return NewHomeFragment()
    }

    override fun getWebFragment(): Fragment {
        // The bills tab is the bills web page on the current country's web host.
        return WebTabFragment.newInstance(
            AbstractWebFragment.Companion.Arguments(
                "https://" + BridgeConfig.getInstance().country.webHost() + "/bills",
                uiTheme = "NATIVE_STYLE"
            )
        )
    }

    /**
     * The user agent passed in is ignored.
     */
    override fun setUserAgent(userAgent: String) {
    }

    override fun isTestEnvironment(): Boolean {
        return true
    }

    override fun init(application: Application) {
        // Stripe's PaymentConfiguration has to be initialised before
        // PaymentConfiguration.getInstance is called, and PaymentSDKHelper relies on that when it
        // builds its launcher and client.
        PaymentConfiguration.init(
            application,
            BridgeConfig.getInstance().country.stripePublishableKey()
        )
    }
}
