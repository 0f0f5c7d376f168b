/*
 * Holds payer, billing, shipping and instrument details for a payment. It is serialized with
 * kotlinx.serialization, where @SerialName sets the key written and @JsonNames also accepts the
 * property's own name when reading. Raw card fields are @Transient, so they are not written to
 * JSON. Instead the securePayToken getter copies them into a Payload and asks the SDK's
 * securePaySDK for a token, which is serialized under "securePayToken".
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.securepay.Payload
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonNames

@Parcelize
@Serializable
class PaymentData() : Parcelable {
    var name: String? = null
    var email: String? = null
    var mobileNo: String? = null
    var accountNo: String? = null
    @SerialName("cardBank") @JsonNames("cardBank", "bank") var bank: String? = null
    @SerialName("cardCountry") @JsonNames("cardCountry", "country") var country: String? = null
    @SerialName("accountTokenization") @JsonNames("accountTokenization", "tokenize") var tokenize: Boolean = false
    @SerialName("interestType") @JsonNames("interestType", "installmentInterestType") var installmentInterestType: String? = null
    /**
     * Starts at -1, not 0, until a period is set; installmentPayLaterPeriod uses the same default.
     */
    var installmentPeriod: Int = -1
    var token: String? = null
    @SerialName("qrType") var QRType: String? = null
    @SerialName("fxRateID") @JsonNames("fxRateID", "fxRateId") var FXRateId: String? = null
    var billingAddress1: String? = null
    var billingAddress2: String? = null
    var billingAddress3: String? = null
    var billingCity: String? = null
    var billingState: String? = null
    var billingPostalCode: String? = null
    var billingCountryCode: String? = null
    var shippingAddress1: String? = null
    var shippingAddress2: String? = null
    var shippingAddress3: String? = null
    var shippingCity: String? = null
    var shippingState: String? = null
    var shippingPostalCode: String? = null
    var shippingCountryCode: String? = null
    var paymentExpiry: String? = null
    var customerNote: String? = null
    @SerialName("payLaterPeriod") @JsonNames("payLaterPeriod", "installmentPayLaterPeriod") var installmentPayLaterPeriod: Int = -1
    var loyaltyPoints: ArrayList<LoyaltyPoint>? = null

    /**
     * The expiry and issue month and year fields default to 0 and are passed to the Payload
     * unchanged when unset.
     */
    @Transient
    var expiryMonth: Int = 0

    @Transient
    var expiryYear: Int = 0

    @Transient
    var issuedMonth: Int = 0

    @Transient
    var issuedYear: Int = 0

    @Transient
    var securityCode: String? = null

    @Transient
    var pin: String? = null

    @Transient
    var cardNo: String? = null

    /**
     * Only code in this module can set this; when it is null the Payload gets an empty string.
     */
    @Transient
    internal var paymentToken: String? = null

    // Rebuilt from the current card data on every read; null when tokenization fails.
    @SerialName("securePayToken")
    private var securePayToken: String? = null
        get() {
            field = try {
                val payload = Payload()
                // Null strings become empty strings, so every Payload string field receives a
                // non-null value.
                payload.cardNo = cardNo ?: ""
                payload.expiryMonth = expiryMonth
                payload.expiryYear = expiryYear
                payload.issuedMonth = issuedMonth
                payload.issuedYear = issuedYear
                payload.securityCode = securityCode ?: ""
                payload.pin = pin ?: ""
                payload.paymentToken = paymentToken ?: ""
                // The token comes from the shared PGWSDK instance, so it is computed again from
                // the current card fields each time.
                PGWSDK.instance.securePaySDK.token(payload)
            } catch (ex: Exception) {
                // Any exception from building the payload or from the token call is caught here,
                // and the value stays null.
                null
            }
            return field
        }
}
