package app.payment.action

import android.os.Bundle
import com.briretia.payment.v1.link.form.CardData

/**
 * Supplies the extras a payment channel's action needs (per channel and scenario or intent), and
 * the card a bind page collected, when there is one.
 */
interface PaymentBindingHost {
    fun buildChannelExtras(channel: String, scenario: String?): Bundle

    val cardData: CardData?
        get() = null
}
