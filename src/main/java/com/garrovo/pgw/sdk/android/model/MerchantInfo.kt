package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The merchant block of a payment option or provider response; the SDK only carries it.
 */
@Parcelize
@Serializable
class MerchantInfo : Parcelable
