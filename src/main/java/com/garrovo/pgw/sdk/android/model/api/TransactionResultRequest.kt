/*
 * Request model for a transaction result, built from a payment token and an optional payment. The
 * token is copied into the payment's data whenever a payment is assigned, and again by parse. The
 * return URL is derived from the payment code and token each time it is read rather than stored.
 * parse deserializes through JSONHelper and then re-reads card fields from the raw JSON with
 * org.json. Parceling carries only a marker int.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.helper.UtilHelper
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest
import com.garrovo.pgw.sdk.android.model.PaymentUIRequest
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

@Serializable
class TransactionResultRequest private constructor() : BaseRequest() {
    @SerialName("paymentToken")
    var paymentToken: String? = ""
        /**
         * Only code in the same module can set the token, and a null is stored as "", so later
         * reads see a non-null value.
         */
        internal set(value) { if (value != null) field = value else field = "" }

    @SerialName("payment")
    var payment: PaymentRequest? = null
        set(value) {
            field = value
            if(value != null && value.data != null) {
                value.data?.paymentToken = paymentToken
            }
        }

    /**
     * Excluded from serialization, so it is lost on a JSON round trip.
     */
    @Transient
    var paymentUI: PaymentUIRequest? = null

    // Always serialized from the current payment code and token.
    @SerialName("responseReturnUrl")
    private var paymentResponseReturnUrl: String? = null
        get() {
            // Each read overwrites the backing field: with a payment code it resolves the URL,
            // passing "" for a null token; with no payment or code it yields null.
            val paymentCode: PaymentCode? = this.payment?.code
            if(paymentCode != null) {
                field = UtilHelper.resolveReturnUrl(paymentCode, paymentToken ?: "")
            }
            else {
                field = null
            }
            return field
        }

    init {
        // A null token from JSON becomes empty.
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    /**
     * A null argument keeps the "" default.
     */
    constructor(_paymentToken: String?) : this() {
        if(_paymentToken != null) {
            this.paymentToken = _paymentToken
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun parse(json: String? = "{}"): TransactionResultRequest {
            // A null or empty input becomes "{}", so parse("") returns a request with token "" and
            // no payment.
            val _json: String = if(json == null || json.isEmpty()) "{}" else json
            val theTransactionResultRequest: TransactionResultRequest = JSONHelper.fromJson(_json, TransactionResultRequest::class.java)
            if(theTransactionResultRequest.payment != null && theTransactionResultRequest.payment?.data != null) {
                // The payment setter may not see the final token during deserialization, so it is
                // copied again here.
                theTransactionResultRequest.payment?.data?.paymentToken = theTransactionResultRequest.paymentToken
            }
            // Card fields are read from the raw JSON as well.
            theTransactionResultRequest.payment?.let {
                if(it.data != null) {
                    try {
                        // The string is parsed a second time here, and any exception keeps the
                        // values already deserialized.
                        val jsResultObj: JSONObject = JSONObject(_json)
                        val dataObj: JSONObject? = jsResultObj.optJSONObject("payment")?.optJSONObject("data")
                        if(dataObj != null) {
                            it.data?.let {data ->
                                data.cardNo = JSONHelper.optString(dataObj, "cardNo", "")
                                data.expiryMonth = dataObj.optInt("expiryMonth", 0)
                                data.expiryYear = dataObj.optInt("expiryYear", 0)
                                data.issuedMonth = dataObj.optInt("issuedMonth", 0)
                                data.issuedYear = dataObj.optInt("issuedYear", 0)
                                data.securityCode = JSONHelper.optString(dataObj, "securityCode", "")
                                data.pin = JSONHelper.optString(dataObj, "pin", "")
                            }
                        }
                    }
                    catch(e: Exception) { /* Ignore malformed payment data. */ }
                }
            }
            return theTransactionResultRequest
        }
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResultRequest> = object : Parcelable.Creator<TransactionResultRequest> {
            override fun createFromParcel(parcel: android.os.Parcel): TransactionResultRequest {
                parcel.readInt()
                // Reads the marker written by writeToParcel and returns a default instance with
                // token "".
                return TransactionResultRequest()
            }
            override fun newArray(size: Int): Array<TransactionResultRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
