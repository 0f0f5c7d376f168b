package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The merchant block of a transaction status's additional info; the SDK only carries it.
 */
@Parcelize
@Serializable
class MerchantAdditionalInfo : Parcelable
