/*
 * Fluent builder collecting card fields as nullable strings, with null meaning not set. Each
 * setter stores its argument unchecked and returns the same builder for chaining. build() passes
 * the builder to CardDetails, which reads it through the internal getters, so unset fields become
 * empty strings there.
 */
package payment.request

class CardDetailsBuilder {
    private var cardNumber: String? = null
    private var cardholderName: String? = null
    private var expiryMonth: String? = null
    private var expiryYear: String? = null
    private var cvv: String? = null


    fun setCvv(cvv: String): CardDetailsBuilder {
        this.cvv = cvv
        return this
    }

    fun setExpiryMonth(month: String): CardDetailsBuilder {
        this.expiryMonth = month
        return this
    }

    fun setExpiryYear(year: String): CardDetailsBuilder {
        this.expiryYear = year
        return this
    }

    fun setCardholderName(name: String): CardDetailsBuilder {
        this.cardholderName = name
        return this
    }

    fun setCardNumber(rNumber: String): CardDetailsBuilder {
        this.cardNumber = rNumber
        return this
    }

    /**
     * The return type is ActionArgs, so reading card fields needs a cast to CardDetails.
     */
    fun build(): ActionArgs {
        return CardDetails(this)
    }

    internal fun getCvv() = cvv

    internal fun getExpiryMonth() =  expiryMonth

    internal fun getExpiryYear() =  expiryYear

    internal fun getCardholderName() =  cardholderName

    internal fun getCardNumber() =  cardNumber

}
