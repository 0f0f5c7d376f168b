/*
 * Serializable, parcelable shipping address that adds no members to BaseUserAddress.
 */
package com.garrovo.pgw.sdk.android.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class UserShippingAddress : BaseUserAddress()
