/*
 * A serializable, parcelable exchange-rate model that adds nothing to BaseExchangeRate's active
 * and terms fields.
 */
package com.garrovo.pgw.sdk.android.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class AlternativePaymentMethodMultipleCurrencyConversion : BaseExchangeRate()
