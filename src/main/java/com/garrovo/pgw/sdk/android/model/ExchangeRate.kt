/*
 * Groups the three kinds of exchange rate a response may carry, decoded from the JSON keys mcp,
 * dcc and apmMcc.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class ExchangeRate : Parcelable {
    /**
     * Each rate defaults to a new empty instance, so an absent key yields a non-null object
     * instead of a decoding error.
     */
    @SerialName("mcp")
    val multipleCurrencyPricing: MultipleCurrencyPricing = MultipleCurrencyPricing()

    @SerialName("dcc")
    val dynamicCurrencyConversion: DynamicCurrencyConversion = DynamicCurrencyConversion()

    @SerialName("apmMcc")
    val alternativePaymentMethodMultipleCurrencyConversion: AlternativePaymentMethodMultipleCurrencyConversion =
        AlternativePaymentMethodMultipleCurrencyConversion()
}
