/*
 * A serializable, Parcelable dynamic currency conversion rate that adds nothing to
 * BaseExchangeRate.
 */
package com.garrovo.pgw.sdk.android.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class DynamicCurrencyConversion : BaseExchangeRate()
