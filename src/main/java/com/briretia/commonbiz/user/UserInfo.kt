/*
 * Models the user profile that the user-info API returns, with fields mapped to JSON keys through
 * Gson. It can flatten itself into a nested map, where each sub-object supplies its own map. It
 * also derives one flag from the credit info level and the email status.
 */
package com.briretia.commonbiz.user

import com.briretia.commonbiz.network.DeviceBindingInfo
import com.briretia.commonbiz.network.PaymentConfig
import com.briretia.commonbiz.network.UserInfoSecurePasscode
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
    @SerializedName("creditInfoNewFlow")
    var creditInfoNewFlow: CreditInfoNewFlow? = null,
    @SerializedName("personalInfo")
    var personalInfo: PersonalInfo? = null,

    @SerializedName("paymentConfig")
    val paymentConfig: PaymentConfig? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("completed")
    var completed: Boolean = false,

    @SerializedName("paymentPassword")
    var paymentPassword: PaymentPassword,

    @SerializedName("cardInfoList")
    var cardInfoList: List<AtomeCardInfo>? = null,

    val securePasscode: UserInfoSecurePasscode?,

    val deviceBindingInfo: DeviceBindingInfo?
) : Serializable {

    /**
     * Every one of the nine keys is always present, because a null sub-object is stored as a null
     * value rather than left out.
     */
    fun convertToMap(): Map<String, Any?> {
        return buildMap {
            put("creditInfoNewFlow", creditInfoNewFlow?.convertToMap())
            put("personalInfo", personalInfo?.convertToMap())
            // Round-trip through JSON to turn the config into a plain map
            val paymentConfigMap: Map<*, *>? = paymentConfig?.let {
                val json = GsonUtils.getGson().toJson(paymentConfig)
                // The safe cast gives null instead of throwing when the JSON is not an object.
                // Gson reads numbers in a raw map as Double, so a value of 3 comes back as 3.0.
                GsonUtils.getGson().fromJson(json, Map::class.java) as? Map<*, *>
            }
            put("paymentConfig", paymentConfigMap)
            put("userId", userId)
            put("completed", completed)
            // paymentPassword is non-null, so it is converted without a safe call.
            put("paymentPassword", paymentPassword.convertToMap())
            put("securePasscode", securePasscode?.convertToMap())
            put("deviceBindingInfo", deviceBindingInfo?.convertToMap())
        }
    }

    /**
     * True only when the level is not NO_INFO and the email is UNVERIFIED. A null
     * creditInfoNewFlow also passes the level check.
     */
    fun emailDot(): Boolean {
        return creditInfoNewFlow?.currentUserInfoLevel != "NO_INFO"
                && personalInfo?.emailStatus == "UNVERIFIED"
    }
}
