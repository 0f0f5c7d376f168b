/*
 * Formats epoch-millisecond timestamps into display strings, most of them picking the pattern from
 * the locale held in BridgeConfig's common config. Each call builds a new SimpleDateFormat, so
 * calls share no formatter state. Only formatDate and formatDateWithSeparator catch failures.
 */
package com.briretia.paylater.utils

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.LocaleEnum
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtils {
    @JvmStatic
    fun formatMonthDay(timestamp: Long): String {
        // Uses the default locale and time zone, so month 3, day 5 prints as "03-05".
        return SimpleDateFormat("MM-dd").format(timestamp)
    }

    @JvmStatic
    fun formatDateTime(timestamp: Long): String {
        // The config locale only affects localized symbols here; the pattern gives zero-padded
        // fields and a 24-hour clock.
        return SimpleDateFormat("yyyy.MM.dd HH:mm", BridgeConfig.getInstance().commonConfig.getLocale())
            .format(timestamp)
    }

    /**
     * 根据flag 切换日期格式
     */
    @JvmStatic
    fun formatDate(timestamp: Long, slashFormat: Boolean = true): String {
        // Any exception, from the config lookup or from formatting, ends in getOrElse.
        return runCatching {
            val locale = BridgeConfig.getInstance().commonConfig.getLocale()
            // Matching uses Locale equality, so a locale that differs in country or variant falls
            // to the else branch.
            when (locale) {
                LocaleEnum.ZH_HK.locale, LocaleEnum.ZH_TW.locale -> {
                    // slashFormat changes the output only for ZH_HK and ZH_TW.
                    if (slashFormat)
                        SimpleDateFormat("dd/MM/yyyy").format(timestamp)
                    else
                        SimpleDateFormat("yyyy年MM月dd日").format(timestamp)
                }
                LocaleEnum.TH_TH.locale -> {
                    SimpleDateFormat("dd/MM/yyyy").format(timestamp)
                }
                LocaleEnum.JP_JP.locale -> {
                    SimpleDateFormat("yyyy/MM/dd").format(timestamp)
                }
                LocaleEnum.EN_ID.locale -> {
                    // EN_ID forces English month abbreviations, while the else branch takes MMM
                    // names from the default locale.
                    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(timestamp)
                }
                LocaleEnum.ID_ID.locale -> {
                    SimpleDateFormat("dd-MM-yyyy").format(timestamp)
                }
                else -> {
                    SimpleDateFormat("dd MMM yyyy").format(timestamp)
                }
            }
        }.getOrElse {
            // This return exits formatDate itself, giving the raw millisecond count as text.
            return timestamp.toString()
        }
    }

    /**
     * 日期
     */
    @JvmStatic
    fun formatDateTimeByLocale(timestamp: Long): String {
        // Only these three locales get all-numeric dates; every other locale gets a month
        // abbreviation in the default locale.
        val hkLocalList = arrayOf(LocaleEnum.ZH_HK.locale, LocaleEnum.ZH_TW.locale, LocaleEnum.TH_TH.locale)
        return if (hkLocalList.contains(BridgeConfig.getInstance().commonConfig.getLocale())) {
            SimpleDateFormat("dd/MM/yyyy HH:mm").format(timestamp)
        } else {
            SimpleDateFormat("dd MMM yyyy HH:mm").format(timestamp)
        }
    }

    @JvmStatic
    fun formatDateWithSeparator(timestamp: Long, separator: String): String? {
        return runCatching {
            // The separator goes into the pattern unquoted, so "-" gives "dd-MM-yyyy". Letters in
            // it are read as pattern letters, and an invalid pattern throws, which getOrNull turns
            // into null.
            SimpleDateFormat("dd${separator}MM${separator}yyyy").format(timestamp)
        }.getOrNull()
    }
}
