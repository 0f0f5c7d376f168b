/*
 * Gathers card and merchant details and turns them into a JSON string, along with a creation
 * timestamp and fixed client tags. SecurePaySDK encrypts that string. maskedCardNo gives a display
 * form of the card number.
 */
package com.garrovo.pgw.sdk.android.securepay

import org.json.JSONObject

class Payload {
    /**
     * Set once when the object is built, so repeated build calls on one instance send the same
     * timestamp.
     */
    private val timestamp: Long = System.currentTimeMillis()
    private val clientVersion: String = "2.1.0"
    private val clientType: String = "ANDROID"
    var cardNo: String = ""
    /**
     * -1 means a month or year was not set, and build sends it unchanged.
     */
    var expiryMonth: Int = -1
    var expiryYear: Int = -1
    var issuedMonth: Int = -1
    var issuedYear: Int = -1
    var securityCode: String = ""
    var pin: String = ""
    var merchantId: String = ""
    var paymentToken: String = ""

    fun build(): String {
        // The JSON key is spelled merchantID even though the property is merchantId.
        val payloadMap = mapOf(
            "timestamp" to timestamp,
            "clientVersion" to clientVersion,
            "clientType" to clientType,
            "cardNo" to cardNo,
            "expiryMonth" to expiryMonth,
            "expiryYear" to expiryYear,
            "issuedMonth" to issuedMonth,
            "issuedYear" to issuedYear,
            "securityCode" to securityCode,
            "pin" to pin,
            "merchantID" to merchantId,
            "paymentToken" to paymentToken
        )
        return JSONObject(payloadMap).toString()
    }

    fun maskedCardNo(): String {
        var maskedString = ""
        // A number of 12 or fewer characters gives an empty string. A 16-digit number keeps its
        // first 8 and last 4 digits, with 4 X's between them.
        if (cardNo.isNotEmpty() && cardNo.length > 12) {
            val firstSubstring = cardNo.substring(0, 8)
            val lastSubstring = cardNo.substring(cardNo.length - 4, cardNo.length)

            val maskedCharacters = "X".repeat(cardNo.length - 12)
            maskedString = "$firstSubstring$maskedCharacters$lastSubstring"
        }
        return maskedString
    }
}
