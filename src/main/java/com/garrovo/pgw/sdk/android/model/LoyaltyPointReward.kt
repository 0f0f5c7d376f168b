package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One reward of a loyalty point provider; the responses sort their reward lists, and rewards hold no
 * ordering field the SDK reads, so all compare equal and keep the server's order (the sort is stable).
 */
@Parcelize
@Serializable
class LoyaltyPointReward : Parcelable, Comparable<LoyaltyPointReward> {
    override fun compareTo(other: LoyaltyPointReward): Int = 0
}
