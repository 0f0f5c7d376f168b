/*
 * Holds mutable, serializable card details; setCardData overwrites every field from another
 * instance, including nulls and the default flag.
 */
package com.briretia.thirdparty.data

import java.io.Serializable

/**
 * card data
 */
class CardData(var cardNumber: String? = null,
               var nameOnCard: String? = null,
               var cardExpMonth: String? = null,
               var cardExpYear: String? = null,
               var cardCvv: String? = null,
               var icNumber: String? = null,
               var bankCode: String? = null,
               var setAsDefault: Boolean = false): Serializable {


    /**
     * Copies field by field into this object, so anything holding a reference to it sees the new
     * values; a null in the source clears the matching field here.
     */
    fun setCardData(data: CardData) {
        cardNumber = data.cardNumber
        nameOnCard = data.nameOnCard
        cardExpMonth = data.cardExpMonth
        cardExpYear = data.cardExpYear
        cardCvv = data.cardCvv
        icNumber = data.icNumber
        bankCode = data.bankCode
        setAsDefault = data.setAsDefault
    }

}
