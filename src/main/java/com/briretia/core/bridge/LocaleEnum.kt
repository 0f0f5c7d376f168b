/*
 * Fixed locales by language and region. Indonesian uses the legacy code "in", JP_JP uses language
 * "ja", and EN has an empty country.
 */
package com.briretia.core.bridge

import java.util.Locale

@Suppress("EnumEntryName")
enum class LocaleEnum(val locale: Locale) {
    ZH_HK(Locale("zh", "HK")),
    ZH_TW(Locale("zh", "TW")),
    EN_TW(Locale("en", "TW")),
    EN_HK(Locale("en", "HK")),
    ID_ID(Locale("in", "ID")),
    EN_MY(Locale("en", "MY")),
    MS_MY(Locale("ms", "MY")),
    EN_ID(Locale("en", "ID")),
    EN_TH(Locale("en", "TH")),
    TH_TH(Locale("th", "TH")),
    EN_VN(Locale("en", "VN")),
    VI_VN(Locale("vi", "VN")),
    EN_JP(Locale("en","JP")),
    JP_JP(Locale("ja","JP")),
    EN(Locale("en", ""))
}
