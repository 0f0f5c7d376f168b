/*
 * Builds a loyalty-point info request that is serialized with kotlinx.serialization. The card
 * number and expiry are kept out of the JSON. Instead they are combined with the payment token
 * into securePayToken, which is recomputed each time that property is read. parse fills the
 * serializable fields through JSONHelper, then reads the transient card fields from the same JSON
 * text. Parcel support writes only a marker int, so an unparcelled instance has default values.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.securepay.Payload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonNames
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Serializable
class LoyaltyPointInfoRequest private constructor() : BaseRequest() {

    @SerialName("paymentToken")
    var paymentToken: String? = ""
        private set

    @SerialName("providerID") // "providerId" is also accepted when decoding
    @JsonNames("providerID", "providerId")
    var providerId: String? = ""
        set(value) {
            // A null assignment is stored as an empty string, so reading the property after a set
            // never yields null.
            field = value ?: ""
        }

    @SerialName("referenceID") // "referenceId" is also accepted when decoding
    @JsonNames("referenceID", "referenceId")
    var referenceId: String? = ""
        set(value) {
            field = value ?: ""
        }

    // card no & expiry dates are not serialized directly,
    // they are sent inside `securePayToken`
    @Transient
    var cardNo: String? = ""
        set(value) {
            field = value ?: ""
        }

    @Transient
    var expiryMonth: Int = 0
    @Transient
    var expiryYear: Int = 0


    /**
     * token built from the card details and payment token,
     * empty string if it can not be generated
     */
    @SerialName("securePayToken")
    private var securePayToken: String = ""
        get() {
            // The token is rebuilt on every read from the current card, expiry and payment-token
            // values, so later changes to those fields show up in the next serialization.
            try {
                val payload = Payload()
                payload.cardNo = cardNo ?: ""
                payload.expiryMonth = expiryMonth
                payload.expiryYear = expiryYear
                payload.paymentToken = paymentToken ?: ""
                field = PGWSDK.instance.securePaySDK.token(payload)
            } catch (e: Exception) {
                field = ""
            }
            return field
        }

    constructor(paymentToken: String?) : this() {
        // A null argument keeps the empty-string default.
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }


    init {

        // Property initializers run before this block and set these fields to empty strings, so on
        // construction none of these branches run.
        if (paymentToken == null) {
            paymentToken = ""
        }

        if (providerId == null) {
            providerId = ""
        }

        if (referenceId == null) {
            referenceId = ""
        }

        if (cardNo == null) {
            cardNo = ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this int back and returns a fresh instance, so no field values
        // survive parcelling.
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointInfoRequest> = Creator()

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun parse(s: String? = "{}"): LoyaltyPointInfoRequest {
            var json = s
            // Null or empty input is treated as "{}", so parse("") returns an instance with all
            // defaults.
            if (json == null || json.isEmpty()) {
                json = "{}"
            }
            val obj = JSONHelper.fromJson(json!!, LoyaltyPointInfoRequest::class.java)

            // If the text cannot be parsed as a JSONObject, the exception is swallowed and the
            // card fields stay at their defaults.
            try {
                val mainObject = JSONObject(json!!)
                obj.cardNo = JSONHelper.optString(mainObject, "cardNo", "")
                // A missing expiry key gives 0.
                obj.expiryMonth = mainObject.optInt("expiryMonth", 0)
                obj.expiryYear = mainObject.optInt("expiryYear", 0)
            } catch (e: Exception) {
            }

            return obj
        }
    }

    class Creator : Parcelable.Creator<LoyaltyPointInfoRequest> {

        override fun createFromParcel(parcel: Parcel): LoyaltyPointInfoRequest {
            parcel.readInt()
            return LoyaltyPointInfoRequest()
        }

        override fun newArray(size: Int): Array<LoyaltyPointInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
