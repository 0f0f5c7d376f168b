package com.briretia.paylater.utils

import com.briretia.core.bridge.BridgeConfig
import java.text.DecimalFormat
import java.text.NumberFormat

object CurrencyUtils {
    /**
     * Gets the currency symbol according to
     * specific currency codes.
     * @param currencyCode The currency code.
     * @return Currency symbol.
     */
    @JvmStatic
    fun currencySymbol(currencyCode: String?): String {
        // Unlisted or null codes get an empty symbol, so the formatted amount has no prefix.
        return when (currencyCode) {
            "SGD" -> "S$"
            "MYR" -> "RM"
            "IDR" -> "Rp"
            "THB" -> "\u0e3f"
            "HKD" -> "HK$"
            "JPY" -> "\u00a5"
            "TWD" -> "NT$"
            "VND" -> "\u20ab"
            "PHP" -> "\u20b1"
            else -> ""
        }
    }

    /**
     * Formats the amount, taken as a whole number, to local currency with symbol as prefix.
     * @param currencyStr The currency code.
     * @param amount The amount to be formatted.
     */
    @JvmStatic
    fun formatCurrency(currencyStr: String, amount: Number): String {
        // Any exception inside yields "". The return inside the block exits formatCurrency directly.
        return runCatching {
            val symbol = currencySymbol(currencyStr)
            val numberFormat = NumberFormat.getInstance(BridgeConfig.instance.commonConfig.getLocale())
            numberFormat.maximumFractionDigits = BridgeConfig.instance.commonConfig.fractionDigits
            numberFormat.minimumFractionDigits = BridgeConfig.instance.commonConfig.fractionDigits
            // toLong drops the fraction before formatting. With fractionDigits 2, 12.9 is printed as
            // the symbol plus "12.00".
            return "$symbol${numberFormat.format(amount.toLong())}"
        }.getOrDefault("")
    }

    /**
     * Formats the currency to local currency with symbol as prefix.
     * @param currencyStr The currency code.
     * @param amount The amount to be formatted.
     */
    @JvmStatic
    fun formatCurrencyDecimal(currencyStr: String, amount: Number): String {
        // Unlike formatCurrency, this keeps the fraction. With fractionDigits 2, 1234.5 gives
        // "1,234.50" after the symbol, with separators from DecimalFormat's default locale.
        return runCatching {
            val formatter = DecimalFormat()
            formatter.maximumFractionDigits = BridgeConfig.instance.commonConfig.fractionDigits
            formatter.minimumFractionDigits = BridgeConfig.instance.commonConfig.fractionDigits
            val symbol = currencySymbol(currencyStr)
            return symbol + formatter.format(amount)
        }.getOrDefault("")
    }
}
