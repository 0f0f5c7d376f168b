package com.briretia.sdk.fpx

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.briretia.thirdparty.data.AtomePaymentResult

/**
 * The result launcher registered for one lifecycle owner, with the callback of the latest payment
 * started on it.
 */
class PaymentLauncher2(
    val lifecycleOwner: LifecycleOwner,
    val resultLauncher: ActivityResultLauncher<Bundle>
) {
    var callback: ((AtomePaymentResult) -> Unit)? = null
}

/** The launcher registered for [owner], if any. */
fun List<PaymentLauncher2>.lookup(owner: LifecycleOwner): PaymentLauncher2? =
    firstOrNull { it.lifecycleOwner == owner }
