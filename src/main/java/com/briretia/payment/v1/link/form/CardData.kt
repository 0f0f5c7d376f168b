/*
 * Holds mutable, serializable card form fields. restoreCache overwrites all five fields from
 * another instance, so a null in the source clears a value already set here.
 */
package com.briretia.payment.v1.link.form

import java.io.Serializable

data class CardData(
    var cardCvv: String? = null,
    var cardExpMonth: String? = null,
    var cardExpYear: String? = null,
    var cardNumber: String? = null,
    var nameOnCard: String? = null
) : Serializable {
    fun restoreCache(data: CardData) {
        cardCvv = data.cardCvv
        cardExpMonth = data.cardExpMonth
        cardExpYear = data.cardExpYear
        cardNumber = data.cardNumber
        nameOnCard = data.nameOnCard
    }
}
