/*
 * Copies card fields from a CardDetailsBuilder when constructed, turning each unset field into an
 * empty string.
 */
package payment.request

class CardDetails(builder: CardDetailsBuilder) : ActionArgs {

    val cardNumber = builder.getCardNumber() ?: ""

    val cardholderName = builder.getCardholderName() ?: ""

    val expiryMonth = builder.getExpiryMonth() ?: ""

    val expiryYear = builder.getExpiryYear() ?: ""

    val cvv = builder.getCvv() ?: ""
}
