/*
 * Maps the configured locale to a short region code. Any locale not listed gives "EN".
 */
package com.briretia.core.utils

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.LocaleEnum

fun getRegionCode(): String{
    return when (BridgeConfig.instance.commonConfig.getLocale()) {
        // Both Hong Kong and Taiwan Chinese map to the same code.
        LocaleEnum.ZH_HK.locale, LocaleEnum.ZH_TW.locale -> "ZH_HANT"
        LocaleEnum.ID_ID.locale -> "ID"
        LocaleEnum.TH_TH.locale -> "TH"
        LocaleEnum.MS_MY.locale -> "MY"
        LocaleEnum.VI_VN.locale -> "VN"
        LocaleEnum.JP_JP.locale -> "JP"
        else -> "EN"
    }
}
