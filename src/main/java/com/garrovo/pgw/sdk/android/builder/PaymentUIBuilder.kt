package com.garrovo.pgw.sdk.android.builder

import android.app.Activity
import com.garrovo.pgw.sdk.android.model.PaymentUIRequest

class PaymentUIBuilder
/**
 * Constructs a new instance of [PaymentUIBuilder].
 *
 * @param activity The activity used to initiate the payment process.
 */
constructor(activity: Activity?) {
    // Stored as given, null included, and handed unchanged to PaymentUIRequest by build().
    private var activity: Activity? = activity

    /**
     * Builds and returns a [PaymentUIRequest] object with the specified activity.
     *
     * @return A [PaymentUIRequest] for the given activity.
     */
    fun build(): PaymentUIRequest {
        return PaymentUIRequest(activity)
    }
}
