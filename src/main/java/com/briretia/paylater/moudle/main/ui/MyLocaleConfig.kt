/*
 * Locale policy with exactly two supported locales: English resolves to EN_MY, and every other
 * language resolves to MS_MY.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.core.bridge.ILocaleConfig
import com.briretia.core.bridge.LocaleEnum
import java.util.Locale

object MyLocaleConfig : ILocaleConfig {
    override fun resolveLocale(locale: Locale): Locale {
        // Only the language is compared, so en_US and en_GB both map to EN_MY, while fr_FR maps to
        // MS_MY.
        return if (locale.language == Locale("en").language) {
            LocaleEnum.EN_MY.locale
        } else {
            LocaleEnum.MS_MY.locale
        }
    }

    override fun getSupportedLocales(): List<Locale> {
        return listOf(LocaleEnum.EN_MY.locale, LocaleEnum.MS_MY.locale)
    }
}
