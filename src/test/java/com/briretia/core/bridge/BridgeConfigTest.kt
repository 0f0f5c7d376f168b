/*
 * Sets up BridgeConfig with interface proxies built by part, where only CommonConfig.getLocale
 * answers, returning en-MY, and every other method returns null. It then checks that the country
 * config follows that locale: the country and currency codes, the phone prefix, a zero-amount
 * signature with two decimals, the FAQ address, and amount input cut to the currency's decimals.
 * It also checks that instance and getInstance() give the same object.
 */
package com.briretia.core.bridge

import android.text.SpannableStringBuilder
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.briretia.AppInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BridgeConfigTest {
    /**
     * part builds a dynamic proxy of interface T in which every method returns answer(method
     * name). With the null default, any method that returns a primitive would throw when called.
     */
    private inline fun <reified T> part(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun countryConfigFollowsTheAppLocale() {
        // The utility library is given the test application before BridgeConfig.init runs.
        Utils.init(RuntimeEnvironment.getApplication())
        BridgeConfig.init(
            false, AppInfoProvider, part<FormatBridge>(), part<TextInputHelper>(),
            part<CommonConfig> { if (it == "getLocale") Locale("en", "MY") else null },
            BridgeState(), part<GuideBridge> { part<ValidatorFactory>() }, part<ILocaleConfig>()
        )
        val country = BridgeConfig.instance.country
        assertSame(BridgeConfig.getInstance(), BridgeConfig.instance)
        assertEquals("MY", country.getCountryCode())
        assertEquals("MYR", country.getCurrencyCode())
        assertEquals("+60", country.getPhonePrefix())
        assertEquals("0.00", country.getSignature())
        assertEquals("https://api.example.com/faq", country.faqUrl())
        // The amount keeps no more decimals than the currency has.
        val amount = SpannableStringBuilder("12.345")
        country.updateInput(EditText(RuntimeEnvironment.getApplication()), amount)
        // "12.345" becomes "12.34", so the extra digit is dropped rather than rounded.
        assertEquals("12.34", amount.toString())
    }
}
