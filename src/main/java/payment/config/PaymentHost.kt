package payment.config

import androidx.lifecycle.LifecycleOwner

/**
 * The page that a payment link runs on: its link id keys the channel's launcher box, and actions
 * run on its lifecycle.
 */
interface PaymentHost {
    fun getLinkId(): String

    fun getLifecycleOwner(): LifecycleOwner
}
